// Stand-in for the Aliyun real-person face SDK (com.aliyun.aliyunface.api.ZIMFacade), which is not served here.
package com.aliyun.aliyunface.api;

import android.content.Context;

/**
 * Only the members the login SDK calls. There is no camera or face service here, so verify answers
 * that no front camera is found (code 1001, reason Z1018) and there are no device meta infos.
 */
public class ZIMFacade {

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return null;
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1001;
        response.reason = "Z1018";
        callback.response(response);
    }
}

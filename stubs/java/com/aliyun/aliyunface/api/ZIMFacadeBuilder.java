// Stand-in for the Aliyun real-person face SDK (com.aliyun.aliyunface.api.ZIMFacadeBuilder), which is not served here.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}

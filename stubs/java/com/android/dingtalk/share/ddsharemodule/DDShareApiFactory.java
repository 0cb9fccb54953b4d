// Stand-in for DingTalk's share SDK factory (com.android.dingtalk.share.ddsharemodule): the api hands a web page to DingTalk as plain shared text.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;

public class DDShareApiFactory {
    /** DingTalk's Android package. */
    public static final String DINGTALK = "com.alibaba.android.rimet";

    /**
     * appId and checkSignature are ignored, and the request goes to DingTalk as a plain-text share
     * intent instead of through DingTalk's SDK.
     */
    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return req -> {
            DDMediaMessage m = req.mMediaMessage;
            String url = m.mMediaObject instanceof DDWebpageMessage ? ((DDWebpageMessage) m.mMediaObject).mUrl : null;
            Intent send = new Intent(Intent.ACTION_SEND).setPackage(DINGTALK).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, m.mTitle)
                    .putExtra(Intent.EXTRA_TEXT, m.mTitle + "\n" + m.mContent + "\n" + url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (send.resolveActivity(app.getPackageManager()) == null) {
                return false;
            }
            app.startActivity(send);
            return true;
        };
    }
}

// Stand-in for DingTalk's DDMediaMessage (com.android.dingtalk.share.ddsharemodule.message).
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {
    public Object mMediaObject;
    public String mTitle;
    public String mContent;
    /**
     * Not shared in this stub.
     */
    public String mThumbUrl;
}

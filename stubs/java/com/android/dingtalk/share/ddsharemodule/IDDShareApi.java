// Stand-in for DingTalk's IDDShareApi (com.android.dingtalk.share.ddsharemodule).
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    /** False when DingTalk is not installed. */
    boolean sendReq(SendMessageToDD.Req req);
}

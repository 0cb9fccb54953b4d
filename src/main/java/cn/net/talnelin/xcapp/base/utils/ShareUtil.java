/*
 * Sends a web-page share to DingTalk through the caller's IDDShareApi, taking the link, title,
 * text and thumbnail from a ShareInfoEvent.
 */
package cn.net.talnelin.xcapp.base.utils;

import android.util.Log;

import cn.net.talnelin.xcapp.base.entity.ShareInfoEvent;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public class ShareUtil {

    /**
     * Any exception, such as one from a null event or api, is caught and only logged at debug
     * level, so callers get no sign that sharing failed.
     */
    public static void shareToDingding(IDDShareApi iddShareApi, ShareInfoEvent shareInfoEvent) {
        try {
            // 初始化一个URL对象
            DDWebpageMessage webPageObject = new DDWebpageMessage();
            webPageObject.mUrl = shareInfoEvent.getUrl();

            // 构造一个DDMediaMessage对象
            DDMediaMessage mediaMessage = new DDMediaMessage();
            // The webpage object is the media payload, while title, content and thumbnail url sit
            // on the wrapping message.
            mediaMessage.mMediaObject = webPageObject;
            mediaMessage.mTitle = shareInfoEvent.getTitle();
            mediaMessage.mContent = shareInfoEvent.getContent();
            mediaMessage.mThumbUrl = shareInfoEvent.getThumburl();
            // 构造一个Req
            SendMessageToDD.Req req = new SendMessageToDD.Req();
            req.mMediaMessage = mediaMessage;
            // 调用api接口发送消息到钉钉
            iddShareApi.sendReq(req);
        } catch (Exception e) {
            Log.d("ShareUtil", e.toString());
        }
    }
}

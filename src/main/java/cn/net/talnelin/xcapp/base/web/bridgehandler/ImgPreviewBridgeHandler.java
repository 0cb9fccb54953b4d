/*
 * Bridge handler that opens PictureSelector's full-screen preview for the image urls the page
 * sends, starting on the one named as current. It then replies with an empty BaseCallBackData.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.entity.ImgEntity;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class ImgPreviewBridgeHandler implements BridgeHandler {
    private final Activity activity;

    public ImgPreviewBridgeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        Gson gson = new Gson();
        // The page's JSON must contain a urls list, because the loop below reads it without a null
        // check.
        ImgEntity imgEntity = gson.fromJson(data, new TypeToken<ImgEntity>() {
        }.getType());


        ArrayList<LocalMedia> medias = new ArrayList<>();
        ArrayList<String> urls = imgEntity.getUrls();
        int position = 0;
        for (int i = 0; i < urls.size(); i++) {

            // If current matches several urls the last match wins, and with no match the preview
            // starts at 0. For example, urls [a, b, a] with current a gives position 2.
            if (StringUtils.equals(imgEntity.getCurrent(), urls.get(i))) {
                position = i;
            }

            medias.add(LocalMedia.generateHttpAsLocalMedia(urls.get(i)));
        }
        // An empty list opens nothing, but the reply below is still sent.
        if (medias.size() > 0) {
            PictureSelector.create(activity)
                    .openPreview()
                    .startActivityPreview(position, false, medias);
        }

        BaseCallBackData callBackData = new BaseCallBackData();
        function.onCallBack(new Gson().toJson(callBackData));
    }
}

/*
 * Bridge handler that fetches a tgc value from the server and returns it to the page. handler
 * prepares a success payload and calls queryYtOauth. That method creates the Retrofit ApiService
 * on first use and posts the header info with an empty body through RxUtils.netTransformer, bound
 * to the current activity. A non-null response data yields {"ytotgc": ...} as a JSON string in the
 * payload. A null data or a failed request shows a toast and replies "fail". With a callBackData
 * from the constructor, the handler echoes that object instead.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.network.ApiService;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取tgc信息
 */

public class GetYtoTgc implements BridgeHandler {
    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;
    /**
     * Created on the first query and reused by later calls on the same handler.
     */
    ApiService mApiService;

    public GetYtoTgc(Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }


    public GetYtoTgc(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }

        BaseCallBackData<String> baseCallBackData = new BaseCallBackData<>();
        baseCallBackData.setCode("ok");
        queryYtOauth(function, baseCallBackData);
    }

    /**
     * The passed payload is changed in place: its data is set on success, and its code becomes
     * "fail" on error.
     */
    public void queryYtOauth(CallBackFunction function, BaseCallBackData<String> baseCallBackData) {
        if (mApiService == null) mApiService = RetrofitManager.getInstance().create(ApiService.class);

        mApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty())
                .compose(RxUtils.netTransformer(AppManager.getAppManager().currentActivity())).doOnSubscribe(disposable ->
                        MyLog.d("" + disposable.toString())).doFinally(() -> {
                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {

                YtHeadNews data = response.data;
                if (data == null) {
                    // Sends an empty body through the failure branch, with a null throwable, so
                    // the page still receives a reply.
                    onResultFailed(null);
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    // If getYtoTgc returns null, org.json's put removes the key, so the page
                    // receives an empty object.
                    jsonObject.put("ytotgc",data.getYtoTgc());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                baseCallBackData.setData(jsonObject.toString());
                function.onCallBack(new Gson().toJson(baseCallBackData));
            }

            @Override
            public void onResultFailed(ResponseThrowable responseThrowable) {
                ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "获取tgc鉴权失败，返回重试！");
                baseCallBackData.setCode("fail");
                function.onCallBack(new Gson().toJson(baseCallBackData));

            }
        });
    }

}

/*
 * Sends a single quit report for the app to the training platform service. The request body comes
 * from PostMap.quitAppInfo(), and the service is built from MurlManager's training platform URL.
 * Both the success and the failure results are dropped, so callers get no feedback.
 */
package cn.net.talnelin.xcapp.web.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.xcapp.base.network.NetManager;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.web.http.WebApiService;

public class WebViewModel extends BaseViewModel {


    public WebViewModel(Application application) {
        super(application);
    }

    /**
     * 退出光华上报
     */
    public void queryQuit() {
        // A WebApiService client is built on the training platform base URL, and the call is only
        // sent once subscribe runs at the end of the chain.
        NetManager.getNetManager().getNetService(MurlManager.getInstance().getUrlTrainplatform(), WebApiService.class)
                .getQuitGuangHua(PostMap.quitAppInfo())
                .doOnSubscribe((disposable) -> {
                    // Logs the subscription's disposable when the request starts; nothing else
                    // runs on subscribe or in doFinally.
                    MyLog.d("" + disposable.toString());

                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    // Both callbacks are empty, so a failed report is neither retried nor
                    // surfaced.
                    @Override
                    public void onResultOk(BaseResponse<Object> response) {
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable e) {
                    }
                });
    }

}

/*
 * An ApiDisposableObserver is fed a code 0 reply, a code 500 reply and a stream error. The test
 * checks that each lands in onResultOk or onResultFailed with the expected code and message.
 */
package cn.net.talnelin.common.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ApiDisposableObserverTest {

    private static BaseResponse<String> reply(String json) {
        // The anonymous TypeToken keeps the String type argument, so Gson fills data as a String.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    @Test
    public void okReplyFailedReplyAndThrownErrorAreSplit() {
        List<String> results = new ArrayList<>();
        ApiDisposableObserver<BaseResponse<String>> observer = new ApiDisposableObserver<BaseResponse<String>>() {
            @Override
            public void onResultOk(BaseResponse<String> response) {
                results.add("ok " + response.data);
            }

            @Override
            public void onResultFailed(ResponseThrowable throwable) {
                results.add("failed " + throwable.code + " " + throwable.getMessage());
            }
        };

        observer.onNext(reply("{\"code\":0,\"message\":\"\",\"data\":\"x\"}"));
        observer.onNext(reply("{\"code\":500,\"message\":\"busy\",\"data\":null}"));
        // Subscribing to an error stream delivers the IOException through onError. The observer
        // reports it as NETWORK_ERROR with its fixed network message.
        Observable.<BaseResponse<String>>error(new IOException("reset")).subscribe(observer);

        assertEquals(List.of("ok x", "failed 500 busy",
                "failed " + ResponseThrowable.NETWORK_ERROR + " 网络连接失败，请检查网络"), results);
    }
}

/*
 * Retrofit API for the web module. Its one call posts the quit report as the request body and
 * emits the wrapped server response through an RxJava Observable.
 */
package cn.net.talnelin.xcapp.web.http;

import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.xcapp.base.network.ApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebApiService extends ApiService {

    /**
     * 退出光华上报：{paramJson: ClientDto, sign}
     */
    @POST("/trainplatform/client/quit")
    Observable<BaseResponse<Object>> getQuitGuangHua(@Body Map<String, Object> params);
}

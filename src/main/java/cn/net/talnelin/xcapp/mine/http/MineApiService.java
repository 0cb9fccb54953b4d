/*
 * Retrofit endpoint declarations for the user-centre screens, returned as RxJava Observables
 * wrapped in BaseResponse; it also inherits every call declared in ApiService.
 */
package cn.net.talnelin.xcapp.mine.http;

import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.xcapp.base.network.ApiService;
import cn.net.talnelin.xcapp.mine.entity.YtHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MineApiService extends ApiService {

    /**
     * Sends the params map as form-encoded fields alongside the caller's headers, and the response
     * data is read as a YtHelper.
     */
    @FormUrlEncoded
    @POST("/xc-server/portal/jwt/auth/create-inner-token")
    Observable<BaseResponse<YtHelper>> queryYtHelper(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Unlike the form call above, this one sends the params map as the request body through the
     * configured converter.
     */
    @POST("/xc-server/system/message/setAliasTags")
    Observable<BaseResponse<Object>> setAliasTags(@HeaderMap Map<String, String> headers, @Body Map<String, String> params);
}

/*
 * Declares the Retrofit endpoints the app calls for version checks, the logged-in user, encryption
 * strings, TGC info and inner tokens. Each endpoint returns an RxJava 3 Observable, so a request
 * is only made once something subscribes to it. Every method takes a header map from the caller
 * plus a body. The body goes out as JSON through @Body, as a query string for checkUpdate, or as
 * form fields for the inner-token call.
 */
package cn.net.talnelin.xcapp.base.network;

import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.XcBaseResponse;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;
import cn.net.talnelin.xcapp.base.entity.DeviceInfoEntity;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.XcCheckVersionEntity;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.entity.YtSchool;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The paths start with a slash, so Retrofit resolves them from the host root of the base URL and
 * drops any path the base URL carries. The xc-server endpoints use BaseResponse as their wrapper,
 * while checkUpdate uses XcBaseResponse, a different wrapper type.
 */
public interface ApiService {

    /**
     * 检查版本
     */
    @POST("/xc-server/system/update/check")
    Observable<BaseResponse<CheckVersionEntity>> checkVersion(@HeaderMap Map<String, String> headerMap, @Body DeviceInfoEntity deviceInfoEntity);

    /**
     * 检测升级
     *
     * @param header
     * @param body
     */
    @GET("/v1/info/sdk/")
    Observable<XcBaseResponse<XcCheckVersionEntity>> checkUpdate(@HeaderMap Map<String, String> header,
                                                                 @QueryMap Map<String, String> body
    );

    /**
     * 从鉴权服务拿当前登陆用户信息
     *
     * @param headerMap
     * @param deviceInfoEntity
     */
    @POST("/xc-server/system/app/getLoginUser")
    Observable<BaseResponse<LoginInfo>> getLoginUser(@HeaderMap Map<String, String> headerMap, @Body DeviceInfoEntity deviceInfoEntity);

    /**
     * 查询加密串
     */
    @POST("/xc-server/system/tools/encrypt")
    Observable<BaseResponse<String>> queryEncrypt(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> body);


    /**
     * 查询当前用户TGC信息
     */
    @POST("/xc-server/security/oauth/currentUserYtoTgc")
    Observable<BaseResponse<YtHeadNews>> queryOauthTgc(@HeaderMap Map<String, String> headerMap, @Body Map<String, String> body);


    /**
     * 获取内部令牌
     */
    @FormUrlEncoded
    @POST("/xc-server/portal/jwt/auth/create-inner-token")
    Observable<BaseResponse<YtSchool>> queryCreateInnerToken(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, String> body);


}

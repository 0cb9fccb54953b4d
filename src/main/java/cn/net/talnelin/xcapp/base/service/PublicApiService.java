package cn.net.talnelin.xcapp.base.service;

import cn.net.talnelin.common.http.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @desc [公共接口].
 */
public interface PublicApiService {

    /**
     * 推送清空标签别名
     *
     * @param headMap    请求头
     * @param bodyParams 请求体
     */
    @POST("/xc-server/system/message/clearAlias")
    Observable<BaseResponse<Object>> clearAliasTags(@HeaderMap Map<String, String> headMap, @Body Map<String, String> bodyParams);

}

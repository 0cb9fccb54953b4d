package cn.net.talnelin.xcapp.main.http;

import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.xcapp.base.network.ApiService;
import cn.net.talnelin.xcapp.main.entity.BottomOrderNew;
import cn.net.talnelin.xcapp.main.entity.StudentStateEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * api具体接口类
 */
public interface MainApiService extends ApiService {

    //查询学员状态
    @POST("/xc-server/lesson/getStudentState")
    Observable<BaseResponse<StudentStateEntity>> getStudentState(@HeaderMap Map<String, String> headMap, @Body Map<String, String> map);

    //查询底部导航
    @POST("/xc-server/agency/getCountData")
    Observable<BaseResponse<BottomOrderNew>> queryBottomNews(@HeaderMap Map<String, String> headMap, @Body Map<String, String> map);
}

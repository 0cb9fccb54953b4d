/*
 * Declares the Retrofit endpoints of the content package: home page menus and tools, news and
 * messages, monitor analysis panels, alarm queries and announcements. Each method takes the
 * caller's headers through @HeaderMap and sends its parameters as a query string for GET or as a
 * request body for POST. It returns an RxJava Observable of the shared BaseResponse wrapper.
 * Retrofit builds the implementation; no request is sent until the Observable is subscribed, and
 * each subscription sends a new request.
 */
package cn.net.talnelin.xcapp.content.http;

import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.xcapp.base.entity.ChartInfo;
import cn.net.talnelin.xcapp.base.entity.DeviceInfoEntity;
import cn.net.talnelin.xcapp.base.network.ApiService;
import cn.net.talnelin.xcapp.content.entity.HomeBottomTab;
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;
import cn.net.talnelin.xcapp.content.entity.HomeTopNumTwo;
import cn.net.talnelin.xcapp.content.entity.HomeTopRightNews;
import cn.net.talnelin.xcapp.content.entity.MonitorAppOutlineInfo;
import cn.net.talnelin.xcapp.content.entity.MonitorChartLine;
import cn.net.talnelin.xcapp.content.entity.MonitorChartPie;
import cn.net.talnelin.xcapp.content.entity.MonitorMidPage;
import cn.net.talnelin.xcapp.content.entity.MonitorPage;
import cn.net.talnelin.xcapp.content.entity.MonitorPanelData;
import cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtInfo;
import cn.net.talnelin.xcapp.content.entity.MonitorTopNum;
import cn.net.talnelin.xcapp.content.entity.NoticeInfo;
import cn.net.talnelin.xcapp.content.entity.PlatformEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ContentApiService extends ApiService {
    /**
     * @description:  提交工作平台
     */
    @POST("/xc-server/system/homepage/insertCustomerMenu")
    Observable<BaseResponse<Object>> submitWorkPlat(@HeaderMap Map<String, String> headers, @Body List<HomeTooEntity> dataJsonObj);

    /**
     * @description:  工作平台
     */
    @POST("/xc-server/user/listAppMenu")
    Observable<BaseResponse<List<PlatformEntity>>> getPlatForm2(@HeaderMap Map<String, String> headers,
                                                              @Body Map<String, String> params);

    /**
     * @description:  工作平台
     */
    @GET("/xc-server/portal/jwt/menu/queryNavMenuList")
    Observable<BaseResponse<List<PlatformEntity>>> getPlatForm(@HeaderMap Map<String, String> headers,
                                                              @QueryMap() Map<String, String> params);


    /**
     * @description:  日程安排
     */
    @GET("/xc-server/proxy/XC/workflow/create")
    Observable<BaseResponse<HomeTopNumTwo>> getSecheduleInfo(@HeaderMap Map<String, String> headers,
                                                                   @QueryMap() Map<String, String> params);

    /**
     * @description:  常用工具
     */
    @GET("/xc-server/system/homepage/regularMenu")
    Observable<BaseResponse<List<HomeTooEntity>>> getToolInfo(@HeaderMap Map<String, String> headers,
                                                                   @QueryMap() Map<String, String> params);

    /**
     * @description:  折线图
     */
    @GET("/xc-server/proxy/XC/itsm/app/homepage/stability_value_line_chart")
    Observable<BaseResponse<ChartInfo>> getChartInfo(@HeaderMap Map<String, String> headers,
                                                           @QueryMap() Map<String, String> params);

    /**
     * @description:  首页快报
     */

    @POST("/xc-server/proxy/ANN/announce/announceSurface/columns/announces")
    Observable<BaseResponse<List<HomeBottomTab>>> queryNews(@HeaderMap Map<String, String> headers,
                                                          @Body Map<String, String> params);
    /**
     * @description:  首页快报
     */

    @POST("/xc-server/system/message/getMessageList")
    Observable<BaseResponse<HomeTopRightNews>> queryHomeNews(@HeaderMap Map<String, String> headers,
                                                          @Body Map<String, String> params);


    /**
     * @description:  监控分析 头部接口
     */
    @POST("/xc-server/user/handleMonitorResponse")
    Observable<BaseResponse<MonitorTopNum>> queryMonitorTopNum(@HeaderMap Map<String, String> headers,
                                                               @Body Map<String, String> params);



    /**
     * The XT app report calls differ in typing: the outline comes back as MonitorAppOutlineInfo,
     * while the crash list below is left as Object, so its callers must read whatever untyped
     * structure the converter produces.
     */
    @POST("/xc-server/proxy/XT/appReport/getAppOutlineInfo")
    Observable<BaseResponse<MonitorAppOutlineInfo>> getAppOutlineInfo(@HeaderMap Map<String, String> headers,
                                                                             @Body Map<String, String> params);

    @POST("/xc-server/proxy/XT/appReport/getCrashList")
    Observable<BaseResponse<Object>> getCrashList(@HeaderMap Map<String, String> headers,
                                                                                      @Body Map<String, String> params);

    /**
     * The URL, SQL and exception reports follow one pattern: getAmount returns an untyped Object
     * and getTop returns MonitorTabTwoXtInfo, so the three top lists share one result type.
     */
    @POST("/xc-server/proxy/XT/urlReport/getAmount")
    Observable<BaseResponse<Object>> getUrlReportgetAmount(@HeaderMap Map<String, String> headers,
                                                          @Body Map<String, String> params);

    @POST("/xc-server/proxy/XT/urlReport/getTop")
    Observable<BaseResponse<MonitorTabTwoXtInfo>> getUrlReportgetTop(@HeaderMap Map<String, String> headers,
                                                           @Body Map<String, String> params);

    /**
     * SQL report counts and top lists take the same string-map body as the URL report pair.
     */
    @POST("/xc-server/proxy/XT/sqlReport/getAmount")
    Observable<BaseResponse<Object>> getSqlReportgetAmount(@HeaderMap Map<String, String> headers,
                                                                       @Body Map<String, String> params);

    @POST("/xc-server/proxy/XT/sqlReport/getTop")
    Observable<BaseResponse<MonitorTabTwoXtInfo>> getSqlReportgetTop(@HeaderMap Map<String, String> headers,
                                                                      @Body Map<String, String> params);

    @POST("/xc-server/proxy/XT/expReport/getAmount")
    Observable<BaseResponse<Object>> getExpReportgetAmount(@HeaderMap Map<String, String> headers,
                                                           @Body Map<String, String> params);

    @POST("/xc-server/proxy/XT/expReport/getTop")
    Observable<BaseResponse<MonitorTabTwoXtInfo>> getExpReportgetTop(@HeaderMap Map<String, String> headers,
                                                                      @Body Map<String, String> params);

    /**
     * The XC alarm endpoints take GET query parameters and return untyped payloads; the list path
     * keeps its trailing slash, and Retrofit sends paths exactly as written, so removing it
     * changes the requested URL.
     */
    @GET("/xc-server/proxy/XC/alarm/alarm_summary")
    Observable<BaseResponse<Object>> getSysAlarmTrend(@HeaderMap Map<String, String> headers,
                                                               @QueryMap Map<String, String> params);

    @GET("/xc-server/proxy/XC/alarm/get_alarm_list/")
    Observable<BaseResponse<Object>> getSysAlarmTrendList(@HeaderMap Map<String, String> headers,
                                                          @QueryMap Map<String, String> params);

    /**
     * getSysMonitor and getDbInfo below post to the same get_db path; one sends a string map and
     * the other a DeviceInfoEntity, both serialized by the configured converter, and both results
     * are untyped.
     */
    @POST("/xc-server/proxy/XC/zabbix/get_db")
    Observable<BaseResponse<Object>> getSysMonitor(@HeaderMap Map<String, String> headers,
                                                               @Body Map<String, String> params);

    @POST("/xc-server/proxy/XC/zabbix/get_db")
    Observable<BaseResponse<Object>> getDbInfo(@HeaderMap Map<String, String> headers,
                                                   @Body DeviceInfoEntity params);

    /**
     * Returns MonitorPanelData; the trailing slash in the path is sent as written.
     */
    @POST("/xc-server/proxy/XC/zabbix/get_panel_data/")
    Observable<BaseResponse<MonitorPanelData>> getPanel_data(@HeaderMap Map<String, String> headers,
                                                             @Body Map<String, String> params);

    /**
     * A POST to update_alarm_status with the parameters in the body; its reply is left untyped.
     */
    @POST("/xc-server/proxy/XC/alarm/update_alarm_status/")
    Observable<BaseResponse<Object>> getUpdateAlarm(@HeaderMap Map<String, String> headers,
                                                                     @Body Map<String, String> params);

    /**
     * The three zabbix chart calls return lists: get_alarm yields MonitorChartLine items, and the
     * two pie paths yield MonitorChartPie items, so getMonitorChat2 and getMonitorChat3 share one
     * element type.
     */
    @POST("/xc-server/proxy/XC/zabbix/get_alarm")
    Observable<BaseResponse<List<MonitorChartLine>>> getMonitorChat1(@HeaderMap Map<String, String> headers,
                                                     @Body Map<String, String> params);

    @POST("/xc-server/proxy/XC/zabbix/get_alarm_pie")
    Observable<BaseResponse<List<MonitorChartPie>>> getMonitorChat2(@HeaderMap Map<String, String> headers,
                                                                     @Body Map<String, String> params);

    @POST("/xc-server/proxy/XC/zabbix/get_alarm_pie2")
    Observable<BaseResponse<List<MonitorChartPie>>> getMonitorChat3(@HeaderMap Map<String, String> headers,
                                                                    @Body Map<String, String> params);

    /**
     * Unlike the chart calls, these alarm event and list queries are GETs, so the parameter map
     * becomes URL-encoded query parameters; get_alarm_list here has no trailing slash, while the
     * XC alarm list above has one.
     */
    @GET("/xc-server/proxy/XC/zabbix/get_alarm_event")
    Observable<BaseResponse<MonitorMidPage>> get_alarm_event(@HeaderMap Map<String, String> headers,
                                                                                           @QueryMap Map<String, String> params);

    @GET("/xc-server/proxy/XC/zabbix/get_alarm_list")
    Observable<BaseResponse<MonitorPage>> getalarm_list(@HeaderMap Map<String, String> headers,
                                                                    @QueryMap Map<String, String> params);

    /**
     * Fetches announcements as one NoticeInfo object rather than a list, with the filters sent as
     * a request body.
     */
    @POST("/xc-server/system/announcement/listXcAnnouncement")
    Observable<BaseResponse<NoticeInfo>> getNotice(@HeaderMap Map<String, String> headers, @Body Map<String, String> params);
}

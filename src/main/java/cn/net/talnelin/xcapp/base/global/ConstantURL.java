/*
 * Builds every service address from one host, read at class load from the servers resource bundle
 * under the key app. The other addresses append fixed paths to that host, so changing app in
 * servers.properties moves them all at once.
 */
package cn.net.talnelin.xcapp.base.global;

import java.util.ResourceBundle;

/**
 * 服务地址。主机取自 servers.properties 的 app 键（应用服务端），其余为该主机上的路径。
 * 作为 NetManager/Retrofit 基址的地址不带路径；拼进 String.format 的地址不含 "%"。
 */
public class ConstantURL {

    /**
     * Loaded during class initialization; if the bundle or the app key is missing, initialization
     * throws and none of these constants can be used.
     */
    private static final ResourceBundle SERVERS = ResourceBundle.getBundle("servers");

    /** 应用服务端，接口与 H5 页面的基址（不以 "/" 结尾） */
    public static final String BASE_URL_SIT_l = SERVERS.getString("app");
    /** 同上，以 "/" 结尾，后接相对路径 */
    public static final String BASE_URL_SIT = BASE_URL_SIT_l + "/";
    /** 运维监控 H5 */
    public static final String BASE_URL_SIT_h5 = BASE_URL_SIT_l + "/h5";
    /** 准点保 */
    public static final String BASE_URL_ORDER_SIT = BASE_URL_SIT_l + "/order";
    /** 工作任务平台（NetManager 基址） */
    public static final String BASE_URL_trainplatform_SIT = BASE_URL_SIT_l;
    /** 日监控 */
    public static final String BASE_MONITOR_SIT_l = BASE_URL_SIT_l + "/monitor";
    /** 头条视频 */
    public static final String const_VIDEO_url = BASE_URL_SIT_l + "/news/video";
    /** 企业公告 */
    public static final String const_ANNOUNCEMENT_Url = BASE_URL_SIT_l + "/news/announcement";
    /** 圆通帮忙 */
    public static final String YTHELPER = BASE_URL_SIT_l + "/helper";
    /** 圆通课堂 */
    public static final String YTCLASS_SIT_NEW = BASE_URL_SIT_l + "/class";
    /** 公告详情，%s 为公告 id */
    public static final String URL_HOME_NOTICEDEATIL = BASE_URL_SIT_l + "/pages/notice/detail?id=%s";

    /** 升级服务（GET /v1/info/sdk/ 的基址）与其请求头 token */
    public static final String UpDateUrl = BASE_URL_SIT_l;
    /**
     * Unlike the addresses, it is not read from servers.properties.
     */
    public static final String TOKEN = "YOUR_UPDATE_TOKEN";

    /** 桌面小组件：数据（后接工号）、日程、任务、新建日程、日程详情（4 个 %s） */
    public static final String mUrls_widget = BASE_URL_SIT_l + "/smartOA/pc/card/data/";
    /**
     * The widget pages share the host; with app set to h, this is h/h5/meeting/index.
     */
    public static final String richen_widget = BASE_URL_SIT_l + "/h5/meeting/index";
    public static final String renwu_widget = BASE_URL_SIT_l + "/h5/task/index";
    public static final String addRichen_widget = BASE_URL_SIT_l + "/h5/meeting/add";
    /**
     * String.format fills the placeholders in the order meeting id, template id, start stamp and
     * end stamp; fewer than four arguments throws MissingFormatArgumentException. For example, ids
     * 7 and 2 with stamps 100 and 200 end in
     * meetingId=7&templateId=2&startTimeStamp=100&endTimeStamp=200, and the arguments are not
     * URL-encoded.
     */
    public static final String itemDetail_widget = BASE_URL_SIT_l + "/h5/meeting/detail?meetingId=%s&templateId=%s&startTimeStamp=%s&endTimeStamp=%s";
}

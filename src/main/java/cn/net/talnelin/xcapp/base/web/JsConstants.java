/*
 * Holds the strings that the web page and the native app share over the JS bridge. These are the
 * result codes put in callback payloads, the handler names the page calls (Js2Native) and the
 * handler names the app calls on the page (Native2Js). The page script must use each value exactly
 * as written, so changing a string breaks that call.
 */
package cn.net.talnelin.xcapp.base.web;

public class JsConstants {
    /** js 调用回调处理 */
    public static final String CALL_BACK_SUCCESS = "ok";
    /**
     * Result code for a failed request. GetReferToken and GetYtoTgc write the same literal "fail"
     * directly instead of using this constant.
     */
    public static final String CALL_BACK_FAIL = "fail";
    public static final String CALL_BACK_CANCEL = "cancel";

    /** js 事件名 */
    public static class Js2Native {
        /**
         * Names the page uses to reach a native handler. Each value is matched as an exact,
         * case-sensitive string.
         */
        public static final String CALL_PHONE_HANDLER_NAME = "callPhone";

        public static final String GET_DEVICE_HANDLER_NAME = "TPToGetDeviceInfo";//设备信息

        public static final String SHARE_HANDLER_NAME = "share";//分享

        public static final String SHOW_SEARCH = "TPXShowSearch";//跳转统一检索

        public static final String GET_INTENT_JUMPURL = "TPXCAppJumpSubinterface";//通用跳转

        public static final String GET_APP_BOTTOM_UNREAD = "TPXCPendUnreadApplication";//h5更新待办未读消息
        public static final String GET_APP_BOTTOM_ORDERUNREAD = "TPXCTicketUnreadCount";//h5更新通知公告未读消息

        public static final String GET_APP_REFRESH_TOKEN = "TPXCAppRefreshToken";//h5刷新token
        public static final String GET_APP_YTO_TGC = "TPToGetYtoTgc";//h5获取tgc
        public static final String NEW_WEB_VIEW_LOGIN_OUT = "TPXCAppLoginOut";//h5请求登出


        public static final String NEW_WEB_VIEW_HANDLER_NAME = "newWebView";
        public static final String PREVIEW_IMAGES_HANDLER_NAME = "previewImages";
        public static final String GET_LOCATION_HANDLER_NAME = "getLocation";
        public static final String GET_DEVICE_ID_HANDLER_NAME = "getDeviceID";
        public static final String CHOSE_FILE_HANDLER_NAME = "choseFile";
        public static final String PREVIEW_DOC_HANDLER_NAME = "previewDoc";
        public static final String DOWNLOAD_FILE_HANDLER_NAME = "downloadFile";
        public static final String UPLOAD_FILE_HANDLER_NAME = "uploadFile";
        public static final String PLAY_AUDIO_HANDLER_NAME = "playAudio";
        public static final String PLAY_VIDEO_HANDLER_NAME = "playVideo";
        public static final String DOWNLOAD_VIDEO_HANDLER_NAME = "downloadVideo";
        public static final String NAV_BAR_VISIBILITY_HANDLER_NAME = "navBarVisibility";
        public static final String SET_TITLE_HANDLER_NAME = "setTitle";
        public static final String SCAN_QR_CODE_HANDLER_NAME = "scanQRCode";
        public static final String SCREEN_ORIENTATION_HANDLER_NAME = "screenOrientation";
        public static final String SPEECH_SYNTHESIS_HANDLER_NAME = "speechSynthesis";
        public static final String CLOSE_HANDLER_NAME = "close";
        public static final String REFRESH_HANDLER_NAME = "refresh";
        public static final String BACK_HANDLER_NAME = "back";
        public static final String GETNEWAPPINFO = "getNewAppInfo";
        /**
         * The same "TPXCEvent" text also appears in Native2Js, so one event name serves calls from
         * the page and calls to it.
         */
        public static final String GET_TPXC_EVENT = "TPXCEvent";
        public static final String DDING_SHARE = "ShareVideo";

        //系统跳转
        public static final String YT_CLASS_INTENT ="TPXCAppBackArrowYKT";
        //返回事件
        public static final String GET_BACK_CKICK_FINISH = "TPXCAppBackArrow";

    }

    /**
     * Names of page-side handlers that native code invokes, for example to report a selected image
     * or a video playback event.
     */
    public static class Native2Js {
        public static final String ON_IMAGE_SELECTED_HANDLER_NAME = "onImageSelected";
        public static final String ON_VIDEO_PLAY_EVENT_HANDLER_NAME = "onVideoPlayEvent";


        public static final String GET_TPXC_EVENT = "TPXCEvent";
    }
}

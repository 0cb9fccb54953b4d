/*
 * Holds status and error codes and the login service endpoint URLs as static state. The URL fields
 * stay null until one setHOST overload runs. Each overload sets HOST and rebuilds every URL from
 * it, so all URLs share the latest host.
 */
package cn.net.talnelin.unify.login;

public class Constant {

    /**
     * 状态码
     */
    public static final int STATUS_TOKEN_EXPIRED = 401;
    public static final int STATUS_SUCCESS = 0;
    /**
     * 错误码
     */
    public interface ErrCode {
        int REQUEST_FAILED = -1; // 请求失败
        int PARSE_JSON = -2;    // 解析JSON 失败
        int INTERNAL_ERROR = -3;// 内部错误
    }

    public static final float ACCESS_TOKEN_TIME_DISCOUNT = 0.75f; // 刷新accessToken 的时机

    private static final String HOST_PRO = "https://sso-gateway.example:2443/ulp-auth-server";
    private static final String HOST_UAT = "http://sso-uat.example/ulp-auth-server";
    public static String HOST;

    /**
     * 接口地址
     */
    public static String SEND_SMS_CODE;
    public static String SMS_CODE_LOGIN;
    public static String USERCODE_LOGIN;
    public static String GPS_UPLOAD;
    public static String GET_CERTIFY_ID;
    public static String CHECK_ACCESS_TOKEN;
    public static String REFRESH_TOKEN;
    public static String FACE_LOGIN;
    public static String CHECK_DEVICE;
    public static String DEVICE_STATUS;
    public static String FACE_DESC;
    public static String BIND_DEVICE;

    public static void setHOST(boolean isDebug) {
        HOST = isDebug ? HOST_UAT : HOST_PRO;
        buildUpURL();
    }

    /**
     * The url is used as given, so it should not end with a slash: every path adds its own, and
     * "h/" would give "h//oauth/token".
     */
    public static void setHOST(String url) {
        HOST = url;
        buildUpURL();
    }

    private static void buildUpURL() {
        SEND_SMS_CODE = HOST + "/oauth/getSmsCodeByUserCodeAndMobile";
        SMS_CODE_LOGIN = HOST + "/oauth/token";
        // User-code login and token refresh reuse the same token endpoint as SMS-code login.
        USERCODE_LOGIN = SMS_CODE_LOGIN;
        GPS_UPLOAD = HOST + "/device/gpsUpload";
        GET_CERTIFY_ID = HOST + "/face/getCertifyId";
        CHECK_ACCESS_TOKEN = HOST + "/oauth/checkAccessToken";
        REFRESH_TOKEN = SMS_CODE_LOGIN;
        FACE_LOGIN = HOST + "/oauth/faceLogin";
        CHECK_DEVICE = HOST + "/xz/sdk/check";
        FACE_DESC = HOST + "/xz/sdk/faceDesc";
        BIND_DEVICE = HOST + "/xz/sdk/bind";
        DEVICE_STATUS = HOST + "/xz/sdk/deviceStatus";
    }
}

/*
 * Builds the header and parameter maps passed to the ApiService calls and to related endpoints.
 * Several builders read the current session from the UserInfoSeriable singleton: the token entity
 * for headers, or LoginInfo for the user code and name. Those builders therefore depend on that
 * state having been stored first. Numbers are turned into strings by concatenation because the
 * maps hold String values. Only quitAppInfo returns Object values, so the ClientDto itself sits
 * beside its signature. Many builders log their keys under Log.e, and some log the values too.
 */
package cn.net.talnelin.xcapp.base.network;

import android.util.Log;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.SystemUtil;
import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.xcapp.base.entity.ClientDto;
import cn.net.talnelin.xcapp.base.entity.ClientEnum;
import cn.net.talnelin.xcapp.base.entity.DeviceInfoEntity;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.OperateSystemEntity;
import cn.net.talnelin.xcapp.base.entity.ResourceEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.ylog.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static builders, and each call returns a new HashMap, so a caller can change its
 * result without touching maps built for other requests.
 */
public class PostMap {
    /**
     * When no user entity is stored, the map comes back empty rather than failing here. Otherwise
     * access-token, refresh-token and expires-at are copied from the entity, with expires-at
     * turned into a String by concatenation.
     */
    public static Map<String, String> getHeaderInfo() {
        Map<String, String> headers = new HashMap<>();
        UserInfoEntity userInfoEntity = UserInfoSeriable.getInstance().getmUserInfo();
        if (null != userInfoEntity) {
            headers.put("access-token", userInfoEntity.getAccess_token());
            headers.put("refresh-token", userInfoEntity.getRefresh_token());
            headers.put("expires-at", userInfoEntity.getExpires_in() + "");
        }
        // 只记录键名，不记录令牌值
        for (String postKey : headers.keySet()) {
            Log.e("请求入参", "values:" + postKey);
        }
        return headers;
    }

    /**
     * 统一的header
     */
    public static Map<String, String> getHeaderJSON() {
        // Only Content-Type is set, to application/json.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        for (String postKey : headers.keySet()) {
            Log.e("请求入参", "values:" + postKey + ":" + headers.get(postKey));
        }
        return headers;
    }

    /**
     * Builds the DeviceInfoEntity that checkVersion and getLoginUser send as their JSON body. It
     * has an operating-system part from SystemUtil, with the name fixed to android, and a resource
     * part from AppUtils, whose versionCode is turned into a string.
     */
    public static DeviceInfoEntity getDeviceInfo() {
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        OperateSystemEntity operateSystemEntity = new OperateSystemEntity();
        operateSystemEntity.setLanguage(SystemUtil.getSystemLanguage());
        operateSystemEntity.setName("android");
        operateSystemEntity.setVendor(SystemUtil.getDeviceBrand());
        operateSystemEntity.setVersion(SystemUtil.getSystemVersion());
        ResourceEntity resourceEntity = new ResourceEntity();
        resourceEntity.setDescription(AppUtils.getAppName());
        resourceEntity.setName("星辰");
        resourceEntity.setVersion(AppUtils.getVersionName());
        resourceEntity.setVersionCode(AppUtils.getVersionCode() + "");
        deviceInfoEntity.setOperateSystem(operateSystemEntity);
        deviceInfoEntity.setResource(resourceEntity);
        return deviceInfoEntity;
    }

    /**
     * 升级通用头
     */
    public static Map<String, String> getUpdateHeader() {
        // Headers for checkUpdate: the token comes from ConstantURL.TOKEN, while deviceID and
        // system are fixed literals.
        Map<String, String> headers = new HashMap<>();
        headers.put("token", ConstantURL.TOKEN);
        headers.put("deviceID", "867672057358994");
        headers.put("system", "Android");
        // 只记录键名，不记录令牌值
        for (String postKey : headers.keySet()) {
            Log.e("请求入参", "values:" + postKey);
        }
        return headers;
    }

    /**
     * 更新的body
     */
    public static Map<String, String> getUpdateBody() {
        // Despite the local variable's name, these entries are query parameters for checkUpdate's
        // @QueryMap, not headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("function", "1");
        headers.put("system", "XcApp");
        for (String postKey : headers.keySet()) {
            Log.e("请求入参", "values:" + postKey + ":" + headers.get(postKey));
        }
        return headers;
    }

    /**
     * Values are stored as given, so a null registrationId or alias becomes a null entry in the
     * map.
     */
    public static Map<String, String> jpushinit(String registrationId, String alias) {
        Map<String, String> param = new HashMap<>();
        param.put("registrationId", registrationId);
        param.put("alias", alias);
        return param;
    }

    public static Map<String, String> clearAlias(String registrationId) {
        Map<String, String> param = new HashMap<>();
        param.put("registrationId", registrationId);
        return param;
    }

    /**
     * Needs a stored LoginInfo; if getmLoginInfo returns null, the first getter call throws a
     * NullPointerException. source and agencyType are always the literal 1.
     */
    public static Map<String, String> queryBottomNews() {
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        Map<String, String> param = new HashMap<>();
        param.put("empCode", loginInfo.getUserCode());
        param.put("empName", loginInfo.getUserName());
        param.put("source", "1");
        param.put("agencyType", "1");

        return param;
    }

    /**
     * The page number and size go out as page and limit, so (2, 20) gives page=2 and limit=20. No
     * range check is made, so zero or negative values pass through unchanged.
     */
    public static Map<String, String> qurePageInfo(int pageNumber, int pageSize) {
        Map<String, String> param = new HashMap<>();
        param.put("page", pageNumber + "");
        param.put("limit", pageSize + "");
        for (String postKey : param.keySet()) {
            Log.e("xxx", "values:" + postKey + ":" + param.get(postKey));
        }
        return param;
    }

    /**
     * staffCode comes from the stored LoginInfo, which must be present, and ainternetEnum is fixed
     * to XINGCHEN_MOBILE.
     */
    public static Map<String, String> getStudentState() {
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        Map<String, String> param = new HashMap<>();
        param.put("staffCode", loginInfo.getUserCode());
        param.put("ainternetEnum", "XINGCHEN_MOBILE");
        for (String postKey : param.keySet()) {
            Log.e("xxx", "values:" + postKey + ":" + param.get(postKey));
        }
        return param;
    }


    /**
     * Marks the client as not a PC, with ClientEnum.XING_CHEN and the logged-in staff code, which
     * again requires a stored LoginInfo.
     */
    public static Map<String, Object> quitAppInfo() {
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        ClientDto clientDto = new ClientDto();
        clientDto.setPc(false);
        clientDto.setAinternetEnum(ClientEnum.XING_CHEN);
        clientDto.setStaffCode(loginInfo.getUserCode());
        Map<String, Object> params = new HashMap();
        params.put("paramJson", clientDto);
        // The sign is the MD5 of clientDto's fastjson text with a fixed suffix appended, so it
        // must be computed after every field is set. Changing a field afterwards would leave the
        // sign describing different text from the final object.
        params.put("sign", Md5Utils.getMD5(JSONObject.toJSONString(clientDto) + "YOUR_SIGN_SALT"));//加密串
        return params;
    }

    /**
     * Same paging as qurePageInfo, but under the names currentPage and pageSize.
     */
    public static Map<String, String> qureNotice(int pageNumber, int pageSize) {
        Map<String, String> param = new HashMap<>();
        param.put("currentPage", pageNumber + "");
        param.put("pageSize", pageSize + "");
        for (String postKey : param.keySet()) {
            Log.e("xxx", "values:" + postKey + ":" + param.get(postKey));
        }
        return param;
    }

    /**
     * Sends page and size plus the logged-in userCode, so LoginInfo must be present.
     */
    public static Map<String, String> queryNew(int pageNumber, int pageSize) {
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        Map<String, String> param = new HashMap<>();
        param.put("page", pageNumber + "");
        param.put("size", pageSize + "");
        param.put("userCode", loginInfo.getUserCode());
        return param;
    }


    /**
     * Returns a new, mutable, empty map for requests that take no parameters, so callers can still
     * add entries.
     */
    public static Map<String, String> empty() {
        Map<String, String> param = new HashMap<>();
        return param;
    }

    public static Map<String, String> SysAlarmTrend(String alarm_type) {
        Map<String, String> param = new HashMap<>();
        param.put("alarm_type", alarm_type);
        return param;
    }

    /**
     * category is added only when StringUtil.isEmpty reports it as non-empty. For example, (1, 10,
     * "x", "") yields only page_num=1, page_size=10 and alarm_type=x.
     */
    public static Map<String, String> SysAlarmTrendList(int page_num, int page_size, String alarm_type, String category) {
        Map<String, String> param = new HashMap<>();
        param.put("page_num", page_num + "");
        param.put("page_size", page_size + "");
        param.put("alarm_type", alarm_type);
        if (!StringUtil.isEmpty(category))
            param.put("category", category);
        return param;
    }

    /**
     * alarm_type + "" turns a null alarm_type into the text "null" rather than a null entry.
     */
    public static Map<String, String> UpdateAlarm(int id, String alarm_type, int is_ack) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id + "");
        param.put("alarm_type", alarm_type + "");
        param.put("is_ack", is_ack + "");
        return param;
    }

    /**
     * is_ack is sent only when type is 0, and then with the value 0. Any other type, such as 1,
     * leaves only page and limit.
     */
    public static Map<String, String> queryListByPage(int page, int limit, int type) {
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("limit", limit + "");
        if (type == 0)
            param.put("is_ack", type + "");
        return param;
    }

    /**
     * content is "ds=" followed by today's date, formatted with TimeUtils.yyyyMMdd.
     * ApiService.queryEncrypt sends it as the JSON body. The value changes with the date, so the
     * map should be rebuilt for each request rather than kept across days.
     */
    public static Map<String, String> queryEncrypt() {
        Map<String, String> params = new HashMap<>();
        //content：ds=yyyyMMdd,对当前日期进行加密操作
        String nowString = TimeUtils.getNowString(TimeUtils.yyyyMMdd.get());
        params.put("content", "ds=" + nowString);
        return params;
    }

    public static Map<String, String> queryCreateInnerTokenBody(String to, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("to", to);
        params.put("url", url);
        return params;
    }

    /**
     * Asks for a single unread item: readStatus false, currentPage 1 and pageSize 1.
     */
    public static Map<String, String> queryHomeNews() {
        Map<String, String> params = new HashMap<>();
        params.put("readStatus", "false");
        params.put("currentPage", "1");
        params.put("pageSize", "1");
        return params;
    }

    public static Map<String, String> queryDateRange(String dateRange) {
        Map<String, String> params = new HashMap<>();
        params.put("dateRange", dateRange);
        return params;
    }

    /**
     * Same shape as queryCreateInnerTokenBody, with the target fixed to HRBI.
     */
    public static Map<String, String> queryHelper(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("to", "HRBI");
        params.put("url", url);
        return params;
    }

    /**
     * data_type is always stability_value, and end_time is always getDayBefore(0). type picks the
     * granularity: 0 gives from=day with start getDayBefore(1), 1 gives month with
     * getDayBefore(2), and 2 gives year with getDayBefore(3). Any other type leaves only data_type
     * and sends no time range.
     */
    public static Map<String, String> qurechartInfo(int type) {
        Map<String, String> param = new HashMap<>();
        param.put("data_type", "stability_value");
        if (type == 0) {
            param.put("from", "day");
            param.put("start_time", TimeUtils.getDayBefore(1));
            param.put("end_time", TimeUtils.getDayBefore(0));
        } else if (type == 1) {
            param.put("from", "month");
            param.put("start_time", TimeUtils.getDayBefore(2));
            param.put("end_time", TimeUtils.getDayBefore(0));
        } else if (type == 2) {
            param.put("from", "year");
            param.put("start_time", TimeUtils.getDayBefore(3));
            param.put("end_time", TimeUtils.getDayBefore(0));
        }
        for (String postKey : param.keySet()) {
            Log.e("xxx", "values:" + postKey + ":" + param.get(postKey));
        }
        return param;
    }

}

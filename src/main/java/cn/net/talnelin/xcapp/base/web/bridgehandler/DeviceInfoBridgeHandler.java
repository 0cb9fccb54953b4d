/*
 * Bridge handler that reports device and app details to the page. It fills an OperateSystemEntity
 * from SystemUtil (language, brand and OS version, with the fixed name "android"). It fills a
 * ResourceEntity with a fixed app name and description plus the version name and code from
 * AppUtils. Both are nested in a DeviceInfoEntity and sent as the data of a success
 * BaseCallBackData. Passing a callBackData to the constructor replaces all of this with an echo of
 * that object.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.SystemUtil;
import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.entity.DeviceInfoEntity;
import cn.net.talnelin.xcapp.base.web.entity.OperateSystemEntity;
import cn.net.talnelin.xcapp.base.web.entity.ResourceEntity;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

public class DeviceInfoBridgeHandler implements BridgeHandler {

    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;

    public DeviceInfoBridgeHandler(Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }


    public DeviceInfoBridgeHandler(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }
        // This local shadows the field, which the early return guarantees is null here.
        BaseCallBackData callBackData = new BaseCallBackData();
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        OperateSystemEntity operateSystemEntity = new OperateSystemEntity();
        operateSystemEntity.setLanguage(SystemUtil.getSystemLanguage());
        operateSystemEntity.setName("android");
        operateSystemEntity.setVendor(SystemUtil.getDeviceBrand());
        operateSystemEntity.setVersion(SystemUtil.getSystemVersion());
        ResourceEntity resourceEntity = new ResourceEntity();
        resourceEntity.setDescription("星辰APP");
        resourceEntity.setName("星辰");
        resourceEntity.setVersion(AppUtils.getVersionName());
        // Appending "" turns the version code into its string form, so 12 becomes "12".
        resourceEntity.setVersionCode(AppUtils.getVersionCode() + "");
        deviceInfoEntity.setOperateSystem(operateSystemEntity);
        deviceInfoEntity.setResource(resourceEntity);
        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        callBackData.setData(deviceInfoEntity);

        function.onCallBack(new Gson().toJson(callBackData));
    }
}

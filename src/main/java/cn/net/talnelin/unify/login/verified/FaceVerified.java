/*
 * Wraps the Aliyun ZIM face verification SDK behind a Callback. The constructor checks by
 * reflection whether ZIMFacade can be loaded, and only then installs the SDK and fills a table of
 * localized error messages. startVerified runs verification for a certify id and turns the
 * ZIMResponse into onSuccess or onFailure, with messages looked up through getErrMsg. getMetaInfos
 * returns the SDK's meta info string. When the class is missing, the flag set in the constructor
 * makes both public methods return early instead of touching ZIM classes.
 */
package cn.net.talnelin.unify.login.verified;

import android.content.Context;

import cn.net.talnelin.unify.login.Constant;
import cn.net.talnelin.unify.login.callback.Callback;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.utils.SDKLog;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;

import java.util.HashMap;

public class FaceVerified {
    public static final String TAG = "FaceVerified";
    /**
     * Set only in the constructor; true when ZIMFacade cannot be loaded, and checked first by both
     * public methods.
     */
    private boolean isNotAliFace = false;
    private final Context context;
    /**
     * Outer key is ZIMResponse.code and inner key is ZIMResponse.reason; it is filled only by
     * initErrMsg and stays empty when the library is absent.
     */
    private HashMap<Integer, HashMap<String,String>> errMsgs = new HashMap<>();

    public FaceVerified(Context context){
        this.context = context;
        try {
            // Class.forName reports a missing class with ClassNotFoundException, which the catch
            // below turns into the flag.
            if (Class.forName("com.aliyun.aliyunface.api.ZIMFacade") == null) {
                isNotAliFace = true;
            }
        } catch (ClassNotFoundException e) {
            isNotAliFace = true;
            e.printStackTrace();
        }
        if (!isNotAliFace){
            ZIMFacade.install(context);
            initErrMsg();
        }
    }

    public void startVerified(String certifyId, final Callback callback) {
        if (isNotAliFace){
            // -1001 is a local code for the missing library and is separate from the ZIM codes
            // kept in errMsgs.
            callback.onFailure(new ErrorResult<>(-1001, "未引用阿里实名包"));
            return;
        }
        // The outcome reaches the caller only through the supplied Callback, never as a return
        // value.
        ZIMFacadeBuilder.create(context).verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // Code 1000 is the only success; a null response becomes INTERNAL_ERROR, and any
                // other code passes through as the error code.
                if (zimResponse != null && zimResponse.code == 1000 /* 1000 表示认证通过 */) {
                    SDKLog.i(TAG,"人脸实名认证成功:" + zimResponse);
                    callback.onSuccess(zimResponse);
                } else if (zimResponse == null) {
                    callback.onFailure(new ErrorResult<>(Constant.ErrCode.INTERNAL_ERROR, "人脸实名认证失败：无返回结果"));
                } else {
                    SDKLog.i(TAG,"人脸实名认证失败：" + zimResponse.code + zimResponse.reason);
                    callback.onFailure(new ErrorResult<>(zimResponse.code, getErrMsg(zimResponse)));
                }
                // Returns true for every outcome, failures included.
                return true;
            }
        });
    }

    /**
     * Returns null when the library is absent, so callers must handle null.
     */
    public String getMetaInfos(){
        if (isNotAliFace){
            return null;
        }
        return ZIMFacade.getMetaInfos(context);
    }

    /**
     * Looks up by code, then by reason, and falls back to the raw reason when either lookup
     * misses. Example: code 1003 with reason Z1008 gives the user-exit message, while code 1003
     * with reason Z1001 finds the 1003 table but no entry, so Z1001 itself is returned.
     */
    private String getErrMsg(ZIMResponse zimResponse) {
        HashMap<String,String> typeErrMsgs = errMsgs.get(zimResponse.code);
        String msg = null;
        if (typeErrMsgs != null) {
            msg = typeErrMsgs.get(zimResponse.reason);
        }
        return msg != null ? msg : zimResponse.reason;
    }

    /**
     * Each inner map is stored in errMsgs before its entries are added, and the later puts show
     * through because the same map object is held. Under code 2003 the key is the string 2003, so
     * that entry matches only when the reason equals it.
     */
    private void initErrMsg(){
        HashMap<String,String> msgs1000 = new HashMap<>();//人脸实名认证成功
        errMsgs.put(1000,msgs1000);
        msgs1000.put("Z5120", "刷脸成功，认证通过。可通过服务端查询接口获取认证详细资料信息。");
        HashMap<String,String> msgs1001 = new HashMap<>();//认证过程错误提示
        errMsgs.put(1001,msgs1001);
        msgs1001.put("Z1000", "其他异常。");
        msgs1001.put("Z1001", "人脸识别算法初始化失败。");
        msgs1001.put("Z1003", "不支持的CPU架构。");
        msgs1001.put("Z1004", "Android系统版本过低。");
        msgs1001.put("Z1005", "刷脸超时(单次)。");
        msgs1001.put("Z1006", "多次刷脸超时。");
        msgs1001.put("Z1018", "无前置摄像头。");
        msgs1001.put("Z1019", "摄像头权限未赋予。");
        msgs1001.put("Z1020", "打开摄像头失败。");
        msgs1001.put("Z1024", "SDK认证流程正在进行中，请等待本地认证流程完成后再发起新调用。");
        msgs1001.put("Z5112", "上传炫彩Meta信息失败。");
        msgs1001.put("Z5113", "上传炫彩视频失败。");
        msgs1001.put("Z5114", "认证视频上传失败");
        msgs1001.put("Z6001","OCR识别次数超限");
        msgs1001.put("Z6002","OCR图片上传网络超时");
        msgs1001.put("Z6003","OSS Token过期");
        msgs1001.put("Z6004","人脸照片处理失败");
        msgs1001.put("NET_RESPONSE_INVALID","网络响应无效，请稍后重试！");

        HashMap<String,String> msgs1003 = new HashMap<>();//用户取消错误提示
        errMsgs.put(1003,msgs1003);
        msgs1003.put("Z1008", "用户主动退出认证。");

        HashMap<String,String> msgs2002 = new HashMap<>();//客户端网络错误
        errMsgs.put(2002,msgs2002);
        msgs2002.put("Z1011", "客户端初始化网络错误。");
        msgs2002.put("Z1012", "客户端网络访问异常");
        msgs2002.put("Z1025", "客户端初始化接口返回网络错误。");
        msgs2002.put("Z1026", "信息上传网络错误。");
        msgs2002.put("Z1027", "服务端认证接口网络错误。");

        HashMap<String,String> msgs2003 = new HashMap<>();//客户端时间错误
        errMsgs.put(2003,msgs2003);
        msgs2003.put("2003", "客户端设备时间错误。");

        HashMap<String,String> msgs2006 = new HashMap<>();//认证未通过
        errMsgs.put(2006,msgs2006);
        msgs2006.put("Z5128", "刷脸失败，认证未通过。可通过服务端查询接口获取认证未通过具体原因。");
    }
}

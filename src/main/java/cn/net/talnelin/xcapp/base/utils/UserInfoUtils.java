/*
 * Keeps the signed-in user's data in a private SharedPreferences file, accessed through one lazily
 * created instance. Plain strings such as account, job number, password, phone and permission
 * result are stored directly, and a whole user object is stored as Base64 text of its Java
 * serialization. Each write goes through the same editor and calls commit, so it reaches storage
 * synchronously before returning. isLogin combines state from UserInfoSeriable and LoginUnite, and
 * logOut tears that state down, clears stored user data and sends the app to the login route.
 */
package cn.net.talnelin.xcapp.base.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;
import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.NetManager;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.service.PublicApiService;
import cn.net.talnelin.xcapp.base.web.webview.WebViewPool;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class UserInfoUtils {
    /**
     * volatile is needed by the double-checked locking in getInstance, so that another thread
     * never sees a partly built instance.
     */
    private static volatile UserInfoUtils instance;
    private SharedPreferences share;
    private SharedPreferences.Editor editor;
    /**
     * Name of the preferences file; changing it would leave all previously stored values
     * unreachable.
     */
    private String SHARED_NAME = "spname";

    /**
     * This flag is held only in memory and is not written to preferences, so it resets to false in
     * each new process.
     */
    private boolean firstInit = false;

    public boolean isFirstInit() {
        return firstInit;
    }

    public void setFirstInit(boolean firstInit) {
        this.firstInit = firstInit;
    }

    private UserInfoUtils() {
        share = AppUtils.getContext().getSharedPreferences(SHARED_NAME, Activity.MODE_PRIVATE);
        // One editor is kept and reused by every setter and remover; each call commits its own
        // change.
        editor = share.edit();
    }


    public static UserInfoUtils getInstance() {
        if (instance == null) {
            synchronized (UserInfoUtils.class) {
                if (instance == null) {
                    instance = new UserInfoUtils();
                }
            }
        }
        return instance;
    }

    private void setUserInfo(String key, Object obj) {
        byte[] userData = null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bout);
            oos.writeObject(obj);
            userData = bout.toByteArray();
            // Base64 turns the serialized bytes into text because SharedPreferences stores
            // strings, not byte arrays. A non-Serializable object makes writeObject throw an
            // IOException, which is caught, so nothing is stored.
            String base64encode = new String(Base64.encode(userData, Base64.DEFAULT));
            editor.putString(key, base64encode);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bout.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 单独存储用户的信息
     *
     * @param obj
     */
    public void setUserInfo(Object obj) {
        setUserInfo("user_info", obj);
    }

    /**
     * 获取用户的信息
     *
     * @return
     */
    public Object getUserInfo() {
        return getUserInfo("user_info");
    }

    /**
     * Removes only the serialized user object; account, password and the other keys stay.
     */
    public void removeUserInfo() {
        editor.remove("user_info");
        editor.commit();
    }


    /**
     * 获取用户的信息
     *
     * @return
     */
    private Object getUserInfo(String key) {
        // Returns null when the key is absent, or when the bytes cannot be deserialized, for
        // example after the stored class has changed incompatibly.
        if (share.contains(key)) {
            String base64string = share.getString(key, null);
            // Base64.decode throws IllegalArgumentException on malformed text, and that exception
            // is not among those caught below.
            byte[] myBase64Bytes = Base64.decode(base64string, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(myBase64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                Object object = ois.readObject();
                return object;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 存储账号
     *
     * @param account 账号
     */
    public void setAccount(String account) {
        editor.putString("account", account);
        editor.commit();
    }

    /**
     * 取出用户账号
     *
     * @return
     */
    public String getAccount() {
        return share.getString("account", null);
    }

    /**
     * 存储工号
     *
     * @param jobNumber 工号
     */
    public void setJobNumber(String jobNumber) {
        editor.putString("Job_number", jobNumber);
        editor.commit();
    }

    /**
     * 取出用户工号
     *
     * @return
     */
    public String getJobNumber() {
        return share.getString("Job_number", null);
    }

    /**
     * 存储账号密码
     *
     * @param pwd 密码
     */
    public void setPwd(String pwd) {
        editor.putString("pwd", pwd);
        editor.commit();
    }

    /**
     * 取出用户密码
     *
     * @return
     */
    public String getPwd() {
        return share.getString("pwd", null);
    }

    /**
     * 取出用户手机号
     *
     * @return
     */
    public String getPhone() {
        return share.getString("phone", null);
    }

    /**
     * 存储手机号
     *
     * @param phone 手机号
     */
    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }


    /**
     * 将权限结果存进去
     *
     * @param result
     */
    public void setAuth(String result) {
        editor.putString("auth", result);
        editor.commit();
    }

    /**
     * 获取权限
     *
     * @return
     */
    public String getAuth() {
        // Unlike the other string getters, this one defaults to an empty string instead of null.
        return share.getString("auth", "");
    }

    /**
     * 删除
     *
     * @param key
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 判断是否已经登录
     *
     * @return
     */
    public boolean isLogin() {
        // Both an in-memory user object and a non-empty device id from LoginUnite are required; if
        // either is missing, the user counts as logged out.
        if (UserInfoSeriable.getInstance().getmUserInfo() != null && !StringUtils.isEmpty(LoginUnite.getInstance().getLoginInfo().getDeviceId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 退出登陆
     */
    public void logOut() {
        // 已经登录才会触发
        if (UserInfoSeriable.getInstance().getmLoginInfo()!=null){
            JPushInterface.setBadgeNumber(AppUtils.getContext(), -1);
            JPushInterface.clearAllNotifications(AppUtils.getContext());//清除所有通知

            // The clear-alias request runs asynchronously and its result is ignored. Its header
            // map and push registration id are read here, before the user data below is cleared.
            NetManager.getNetManager()
                    .getNetService(ConstantURL.BASE_URL_SIT_l, PublicApiService.class)
                    .clearAliasTags(PostMap.getHeaderInfo(), PostMap.clearAlias(JPushInterface.getRegistrationID(AppUtils.getContext())))
                    .doOnSubscribe(disposable -> {
                        MyLog.d(disposable.toString());
                    })
                    .doFinally(() -> {

                    })
                    .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                        @Override
                        public void onResultOk(BaseResponse<Object> response) {
                        }

                        @Override
                        public void onResultFailed(ResponseThrowable error) {
                        }
                    });
        }

        // This cleanup runs whether or not login info was present. It clears stored prefs, then
        // the in-memory user and login info (then persisted), then the shared login state, then
        // open screens and web views, and finally navigates to the login route.
        remove("user_info");
        remove("auth");
        UserInfoSeriable.getInstance().setmUserInfo(null);
        UserInfoSeriable.getInstance().setmLoginInfo(null);
        UserInfoSeriable.SaveShareUSERObject();
        LoginUnite.getInstance().logout();
        AppManager.getAppManager().cleanTask();//关闭所有界面
        WebViewPool.getInstance().cleartask();//清除所有webview
        ARouter.getInstance().build("/mine/Login").navigation();
    }
}

/*
 * Keeps one process-wide instance holding user and login info that is persisted through
 * SerializabelUtil. getInstance reads it lazily from the user-info path under the name
 * "logioninfo" followed by the current job number. SaveShareUSERObject writes it back under the
 * name built the same way, and SetShareUSERObject replaces it. All three use the class monitor as
 * their lock. After the first load, the cached instance stays the same even if the job number
 * changes, until SetShareUSERObject replaces it.
 */
package cn.net.talnelin.xcapp.base.entity;

import cn.net.talnelin.xcapp.base.utils.CommPathUtil;
import cn.net.talnelin.xcapp.base.utils.SerializabelUtil;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;

import java.io.Serializable;

public class UserInfoSeriable implements Serializable {

    private UserInfoEntity mUserInfo; //用户基本信息

    private LoginInfo mLoginInfo; //用户登入信息

    /**
     * Static fields are not serialized, so this cache is never part of the saved file.
     */
    private static UserInfoSeriable instance;

    private static final long serialVersionUID = 4057025948468780110L;

    /**
     * When the file read returns null or throws, this falls back to an empty instance, so it never
     * returns null.
     */
    public static UserInfoSeriable getInstance() {
        synchronized (UserInfoSeriable.class) {
            if (instance == null) {
                try {
                    Object o = SerializabelUtil.ReadObject(CommPathUtil.getUserInfoPath(), "logioninfo" + UserInfoUtils.getInstance().getJobNumber());
                    if (o != null) {
                        instance = (UserInfoSeriable) o;
                        // Assigns instance a second time to the same object; this is harmless,
                        // because the non-null check inside passes.
                        SetShareUSERObject((UserInfoSeriable) o);
                    } else {
                        instance = new UserInfoSeriable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    instance = new UserInfoSeriable();
                }
            }
            return instance;
        }
    }


    public UserInfoEntity getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfoEntity mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public LoginInfo getmLoginInfo() {
        return mLoginInfo;
    }

    public void setmLoginInfo(LoginInfo mLoginInfo) {
        this.mLoginInfo = mLoginInfo;
    }

    /**
     * Does nothing before getInstance or SetShareUSERObject has set instance; write failures are
     * only printed.
     */
    public synchronized static void SaveShareUSERObject() {
        if (instance != null) {
            try {
                SerializabelUtil.SaveObject(CommPathUtil.getUserInfoPath(), "logioninfo" + UserInfoUtils.getInstance().getJobNumber(), instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null argument is ignored, so the current instance cannot be cleared through this method.
     */
    public synchronized static void SetShareUSERObject(UserInfoSeriable mobj) {
        if (mobj != null) {
            instance = mobj;
        }
    }
}

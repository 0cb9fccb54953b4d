/*
 * Per-user, file-backed singleton holding workbench lists: home tabs, recently used entries and
 * other platform entries. getInstance creates the single instance once, loading it through
 * SerializabelUtil from the work-platform path under the logged-in user's code. It falls back to
 * an empty object when nothing is stored or reading fails, including when login info is missing.
 * SaveShareWorkPlObject writes the current instance back under the same user code, and resetData
 * reloads it from there.
 */
package cn.net.talnelin.xcapp.content.entity;

import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.utils.CommPathUtil;
import cn.net.talnelin.xcapp.base.utils.SerializabelUtil;

import java.io.Serializable;
import java.util.List;

public class WorkPlantSeriable implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -8871650512111084760L;


    private static WorkPlantSeriable instance = null;

    public static WorkPlantSeriable getInstance() {
        // Locking on the class object is the same lock the static synchronized save and set
        // methods take, so the null check, load and assignment cannot interleave with them.
        synchronized (WorkPlantSeriable.class) {
            if (instance == null) {
                try {
                    LoginInfo info = UserInfoSeriable.getInstance().getmLoginInfo();
                    Object o = SerializabelUtil.ReadObject(CommPathUtil.getWorkPlatInfoPath(), info.getUserCode());
                    if (o != null) {
                        instance = (WorkPlantSeriable) o;
                        SetShareWorkPObject((WorkPlantSeriable) o);
                    } else {
                        instance = new WorkPlantSeriable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    instance = new WorkPlantSeriable();
                }
            }
            return instance;
        }

    }

    /**
     * Reloads the stored object for the current user and makes it the shared instance; the
     * receiver's own lists are not touched. If the read yields null, SetShareWorkPObject ignores
     * it and the old instance stays. A read or cast failure is only printed.
     */
    public void resetData() {
        try {
            LoginInfo info = UserInfoSeriable.getInstance().getmLoginInfo();
            Object o = SerializabelUtil.ReadObject(CommPathUtil.getWorkPlatInfoPath(), info.getUserCode());
            SetShareWorkPObject((WorkPlantSeriable) o);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //个人首页标签
    private List<HomeTooEntity> mHomeToo;

    //最近使用
    private List<Object> mReCent;

    public List<HomeTooEntity> getmHomeToo() {
        return mHomeToo;
    }

    public void setmHomeToo(List<HomeTooEntity> mHomeToo) {
        this.mHomeToo = mHomeToo;
    }

    public List<Object> getmReCent() {
        return mReCent;
    }

    public void setmReCent(List<Object> mReCent) {
        this.mReCent = mReCent;
    }

    /**
     * 其他使用
     */
    private List<PlatformInfo> otherInfo;

    public List<PlatformInfo> getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(List<PlatformInfo> otherInfo) {
        this.otherInfo = otherInfo;
    }

    //保存
    public synchronized static void SaveShareWorkPlObject() {
        if (instance != null) {
            try {
                LoginInfo info = UserInfoSeriable.getInstance().getmLoginInfo();
                SerializabelUtil.SaveObject(CommPathUtil.getWorkPlatInfoPath(), info.getUserCode(), instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Set
    public synchronized static void SetShareWorkPObject(WorkPlantSeriable obj) {
        if (obj != null) {
            instance = obj;
        }
    }

}

/*
 * Copies the logged-in user's name, code, cellphone, department and title into observable fields
 * for data binding when initData runs.
 */
package cn.net.talnelin.xcapp.mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;

public class UserInfoModel extends BaseViewModel {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> userCode = new ObservableField<>();
    public ObservableField<String> cellphone = new ObservableField<>();
    public ObservableField<String> deptName = new ObservableField<>();
    public ObservableField<String> post = new ObservableField<>();

    public UserInfoModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        // With no login info, every field keeps its initial null value.
        if(loginInfo!=null) {
            name.set(loginInfo.getUserName());
            userCode.set(loginInfo.getUserCode());
            cellphone.set(loginInfo.getCellphone());
            deptName.set(loginInfo.getDeptName());
            post.set(loginInfo.getTitle());
        }

    }
}

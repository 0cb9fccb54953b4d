package cn.net.talnelin.xcapp.mine.activity;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.xcapp.mine.BR;
import cn.net.talnelin.xcapp.mine.R;
import cn.net.talnelin.xcapp.mine.databinding.FragmentUserinfoBinding;
import cn.net.talnelin.xcapp.mine.viewmodel.UserInfoModel;

/**
 * 描述: 个人信息界面，显示已保存用户的姓名、工号、手机号、部门和岗位
 */
public class UserInfoActivity extends BaseActivity<FragmentUserinfoBinding, UserInfoModel> {
    /**
     * Like AboutActivity, the activity uses a fragment_* layout as its content.
     */
    @Override
    public int initContentView() {
        return R.layout.fragment_userinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

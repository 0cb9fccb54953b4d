/*
 * User center screen opened by its router path. It inflates activity_user_center, binds the view
 * model to the viewModel variable, copies the view model's presser into the binding and sets the
 * title bar text.
 */
package cn.net.talnelin.xcapp.mine.activity;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.mine.BR;
import cn.net.talnelin.xcapp.mine.R;
import cn.net.talnelin.xcapp.mine.databinding.ActivityUserCenterBinding;
import cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.bar.TitleBar;

@Route(path = RouterActivityPath.Mine.PAGER_USER_CENTER)
public class UserCenterActivity extends BaseActivity<ActivityUserCenterBinding, UserCenterViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_user_center;
    }
    
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    
    @Override
    public void initData() {
        super.initData();
        // The presser variable is set by hand after super.initData, separately from the viewModel
        // variable that initVariableId names.
        binding.setPresser(viewModel.getPresser());
    }
    
    @Override
    public void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle("用户中心");
    }
    
}

/*
 * About screen: an activity that reuses the fragment_about layout and binds its AboutViewModel to
 * the viewModel variable.
 */
package cn.net.talnelin.xcapp.mine.activity;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.xcapp.mine.BR;
import cn.net.talnelin.xcapp.mine.R;
import cn.net.talnelin.xcapp.mine.databinding.FragmentAboutBinding;
import cn.net.talnelin.xcapp.mine.viewmodel.AboutViewModel;

/**
 *
 * 描述: 关于界面
 *
 *
 */
public class AboutActivity extends BaseActivity<FragmentAboutBinding, AboutViewModel>{
    @Override
    public int initContentView() {
        return R.layout.fragment_about;
    }
    
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

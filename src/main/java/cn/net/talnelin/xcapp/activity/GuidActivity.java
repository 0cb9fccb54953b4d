/*
 * Shows the first-run guide: GuidPagerAdapter supplies the pages, the indicator follows the pager,
 * and the guide cards report taps back through onAction. A tap at position 3 stores CURRENT_NUMBER
 * under "guid_version" and opens the login route, and SplashActivity reads that value to skip the
 * guide on later launches.
 */
package cn.net.talnelin.xcapp.activity;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.common.widget.GuidCardFragment;
import cn.net.talnelin.common.widget.GuidPagerAdapter;
import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.databinding.ActivityGuidBinding;
import cn.net.talnelin.xcapp.viewmodel.GuidVideModel;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 启动页相关
 */
public class GuidActivity extends BaseActivity<ActivityGuidBinding,GuidVideModel> implements GuidCardFragment.OnActionListener {

    /**
     * SplashActivity shows the guide whenever the stored "guid_version" differs from this value,
     * so changing it shows the guide again on every install.
     */
    public final static int CURRENT_NUMBER = 1;

    public int initContentView() {
        return R.layout.activity_guid;
    }

    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        createFullScreen().init();
        binding.viewPager.setAdapter(new GuidPagerAdapter(this,getSupportFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(2);
        binding.indicator.setViewPager(binding.viewPager);
    }

    @Override
    public void onAction(int position) {
        if (position==3) {
            SPUtils.getInstance().put("guid_version",CURRENT_NUMBER);
            ARouter.getInstance().build("/mine/Login")
                    .withTransition(R.anim.anim_slide_to_left, R.anim.anim_slide_from_right)
                    .navigation(this);
            finish();
        }
    }
}

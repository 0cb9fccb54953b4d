/*
 * Forwards the Application to BaseViewModel and adds no fields or methods of its own.
 */
package cn.net.talnelin.xcapp.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;

/**
 * 引导页的 ViewModel：页面由 GuidPagerAdapter 驱动，这里不持有数据。
 */
public class GuidVideModel extends BaseViewModel {

    public GuidVideModel(Application application) {
        super(application);
    }
}

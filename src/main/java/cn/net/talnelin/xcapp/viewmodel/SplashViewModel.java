/*
 * Only passes the Application through to BaseViewModel; the class defines nothing else.
 */
package cn.net.talnelin.xcapp.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;

/**
 * 闪屏页的 ViewModel：页面逻辑都在 SplashActivity 中，这里不持有数据。
 */
public class SplashViewModel extends BaseViewModel {

    public SplashViewModel(Application application) {
        super(application);
    }
}

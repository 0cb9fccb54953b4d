package cn.net.talnelin.common.base;

import android.app.Application;
import android.content.Context;

import cn.net.talnelin.common.utils.AppUtils;

/**
 * Application base. The set-up is done in attachBaseContext, before the manifest's content
 * providers (androidx.startup initializers) run, since these already use AppUtils and AppManager.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // AppUtils gives SPUtils and ToastUtils their context too.
        AppUtils.init(this);
        registerActivityLifecycleCallbacks(new YTActivityLifecycleCallbacks());
    }

    /**
     * The running application.
     */
    public static BaseApplication getInstance() {
        return instance;
    }
}

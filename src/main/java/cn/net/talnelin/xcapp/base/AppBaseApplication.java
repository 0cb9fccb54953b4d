package cn.net.talnelin.xcapp.base;

import android.content.ContextWrapper;

import cn.net.talnelin.common.base.BaseApplication;
import cn.net.talnelin.common.io.MyLog;

public class AppBaseApplication extends BaseApplication {



    @Override
    public void onCreate() {
        super.onCreate();

        MyLog.v("Application onCreate()");

    }

    // -------------- 通过holder方式获取实例 --------------

    private static class InstanceHolder {
        /**
         * Created lazily on the first getInstance() call; JVM class initialization guarantees this
         * runs once, even across threads.
         */
        private static AppBaseApplication INSTANCE = new AppBaseApplication();
    }

    public static AppBaseApplication getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * application context
     */
    public static ContextWrapper get() {
        return getInstance();
    }
}

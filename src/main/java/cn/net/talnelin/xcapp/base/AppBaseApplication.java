/*
 * Keeps the Application object the system creates, storing it in a static holder during onCreate
 * so any code can reach it through getInstance or get; both return null until onCreate has run.
 */
package cn.net.talnelin.xcapp.base;

import android.content.ContextWrapper;

import cn.net.talnelin.common.base.BaseApplication;
import cn.net.talnelin.common.io.MyLog;

public class AppBaseApplication extends BaseApplication {



    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after the base class's onCreate, so code run from inside super.onCreate()
        // still gets null from getInstance().
        InstanceHolder.INSTANCE = this;

        MyLog.v("Application onCreate()");

    }

    // -------------- 通过holder方式获取实例 --------------

    private static class InstanceHolder {
        /**
         * Set in onCreate() to the instance created by the system.
         */
        private static AppBaseApplication INSTANCE;
    }

    public static AppBaseApplication getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * application context
     */
    public static ContextWrapper get() {
        // Returns the same object as getInstance(), typed as a ContextWrapper.
        return getInstance();
    }
}

/*
 * Application subclass whose startup only runs the inherited BaseApplication onCreate.
 */
package cn.net.talnelin.xcapp.base.debug;

import cn.net.talnelin.common.base.BaseApplication;

public class DebugApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}

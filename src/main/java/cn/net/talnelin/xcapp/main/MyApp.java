/*
 * Application class for this module; all of its behaviour comes from BaseApplication.
 */
package cn.net.talnelin.xcapp.main;

import cn.net.talnelin.common.base.BaseApplication;

public class MyApp extends BaseApplication {
}

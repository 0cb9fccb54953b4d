/*
 * Rejects clicks arriving under one second after the last accepted one, with a single timestamp
 * shared by all callers.
 */
package cn.net.talnelin.xcapp.base.utils;

/**
 * 功能类
 */
public class FunctionUtils {

    //<editor-fold desc="防止快速点击">
	private static long lastClickTime;
	public static boolean isFastDoubleClick() {
		long   time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if ( 0 < timeD && timeD < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
    //</editor-fold>
}

/*
 * Gives the absolute path of the app's private internal files directory, found through the context
 * stored by AppUtils.init.
 */
package cn.net.talnelin.common.utils.file;

import cn.net.talnelin.common.utils.AppUtils;

public final class AndroidPathUtils {

    private AndroidPathUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The app's internal files directory.
     */
    public static String getAppIntFilesPath() {
        // Needs AppUtils.init to have run, or the context is null.
        return AppUtils.getContext().getFilesDir().getAbsolutePath();
    }
}

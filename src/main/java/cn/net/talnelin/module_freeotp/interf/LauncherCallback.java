/*
 * Callback with a single method that receives a Uri to act on.
 */
package cn.net.talnelin.module_freeotp.interf;

import android.net.Uri;

public interface LauncherCallback {
    void execute(Uri uri);
}

/*
 * Decides whether a Context can still be used for a request. It returns false when the context is,
 * or directly wraps, an Activity that is finishing or destroyed, and true for any other context.
 */
package cn.net.talnelin.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoadUtil {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one level of wrapping is examined; a wrapper whose base is another wrapper
            // gives true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        } else
            return mActivity.isFinishing() || mActivity.isDestroyed();
    }
}

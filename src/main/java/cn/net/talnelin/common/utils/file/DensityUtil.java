/*
 * Converts density-independent pixels to screen pixels for the context's display.
 */
package cn.net.talnelin.common.utils.file;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        // The added 0.5 makes truncation round: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

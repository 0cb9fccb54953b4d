/*
 * Shows toasts from any thread by routing each one through AppUtils.runOnUiThread. Plain toasts
 * take text; the custom ones show a view and placement kept in static fields, which setView and
 * setGravity set beforehand and which are read when a custom toast is requested.
 */
package cn.net.talnelin.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whatever thread asks. The custom toast shows the view and
 * gravity last given to setView and setGravity.
 */
public final class ToastUtils {

    private static View customView;
    /**
     * Bottom with zero offsets until setGravity is called.
     */
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A short toast; a null context means the application's.
     */
    public static void showToastTipsShort(Context context, String message) {
        // Chosen on the calling thread before posting; the lambda captures the result.
        final Context ctx = context != null ? context : AppUtils.getApplicationContext();
        AppUtils.runOnUiThread(() -> Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show());
    }

    public static void showLong(String message) {
        // Uses the application context, so it works without an activity.
        AppUtils.runOnUiThread(() -> Toast.makeText(AppUtils.getApplicationContext(), message, Toast.LENGTH_LONG).show());
    }

    public static void setView(View view) {
        customView = view;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showCustomLongSafe() {
        showCustom(Toast.LENGTH_LONG);
    }

    public static void showCustomShortSafe() {
        showCustom(Toast.LENGTH_SHORT);
    }

    private static void showCustom(final int duration) {
        final View view = customView;
        // Copied before posting, so a setView or setGravity call made while the toast waits in the
        // main queue does not change it.
        final int g = gravity, x = xOffset, y = yOffset;
        AppUtils.runOnUiThread(() -> {
            Toast toast = new Toast(AppUtils.getApplicationContext());
            toast.setView(view);
            toast.setGravity(g, x, y);
            toast.setDuration(duration);
            toast.show();
        });
    }
}

/*
 * Shows centred custom toasts. Each public method fills a fresh toast layout with text and an
 * optional status icon through setToast, then asks ToastUtils to show it long or short.
 * String-resource ids are turned into text with the application context first, so every variant
 * ends in setToast(String, int). setToast must run before the show call because it installs the
 * view and gravity that ToastUtils then displays. Only the plain showShort variants use the short
 * length; warning, success and fail always show long.
 */
package cn.net.talnelin.common.utils;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.talnelin.common.R;

/**
 * 功能描述：封装公共Toast
 */
public final class ToastPatternUtils {
    /**
     * Throwing here means the class cannot be built even through reflection; it only offers static
     * methods.
     */
    private ToastPatternUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 通用样式
     */
    public static void showLong(String message) {
        setToast(message);
        ToastUtils.showCustomLongSafe();
    }
    public static void showShort( String message) {
        setToast(message);
        ToastUtils.showCustomShortSafe();
    }
    public static void showLong( int message) {
        setToast(message);
        ToastUtils.showCustomLongSafe();
    }
    public static void showShort( int message) {
        setToast(message);
        ToastUtils.showCustomShortSafe();
    }

    public static void showWaring( String message) {
        setToast(message, R.drawable.icon_common_toast_waring);
        ToastUtils.showCustomLongSafe();
    }
    public static void showWaring( int message) {
        setToast(message, R.drawable.icon_common_toast_waring);
        ToastUtils.showCustomLongSafe();
    }

    public static void showSuccess( String message) {
        setToast(message, R.drawable.icon_common_toast_success);
        ToastUtils.showCustomLongSafe();

    }

    public static void showSuccess( int message) {
        setToast(message, R.drawable.icon_common_toast_success);
        ToastUtils.showCustomLongSafe();
    }

    public static void showFail( String message) {
        setToast(message, R.drawable.icon_common_toast_fail);
        ToastUtils.showCustomLongSafe();
    }

    public static void showFail( int message) {
        setToast(message, R.drawable.icon_common_toast_fail);
        ToastUtils.showCustomLongSafe();
    }


    private static void setToast(int messageRes) {
        // getString throws Resources.NotFoundException if the id does not name a string.
        setToast(AppUtils.getApplicationContext().getResources().getString(messageRes), -1);
    }

    private static void setToast( String message) {
        setToast(message, -1);
    }

    private static void setToast(int messageRes, int imgRes) {
        setToast(AppUtils.getApplicationContext().getResources().getString(messageRes),imgRes);
    }

    /**
     * A new view is inflated with no parent on every call, so each toast gets its own views. Here
     * -1 means no icon.
     */
    private static void setToast(String message, int imgRes) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(AppUtils.getApplicationContext()).inflate(
                R.layout.toast_commtips, null);
        ((TextView) view.findViewById(R.id.tv_info)).setText(message);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);

        // -1 表示不显示图标
        if (imgRes == -1){
            // GONE instead of INVISIBLE, so the icon takes no space and the text stands alone.
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imgRes);
        }
        ToastUtils.setView(view);
        // Centres the toast on screen with no x or y offset.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }
}

package cn.net.talnelin.common.binding.viewadapter.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * View bindings.
 */
public class ViewAdapter {

    /**
     * True shows the view; false or null hides it (GONE).
     */
    @BindingAdapter("isVisible")
    public static void isVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Text colour chosen from a count: red when there is something (count above 0), dark grey
     * otherwise.
     */
    @BindingAdapter("textColor")
    public static void textColor(TextView textView, int count) {
        textView.setTextColor(count > 0 ? Color.parseColor("#F56C6C") : Color.parseColor("#303133"));
    }
}

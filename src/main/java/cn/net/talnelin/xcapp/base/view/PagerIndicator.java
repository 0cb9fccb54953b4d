/*
 * Horizontal row of dot views that mirrors a ViewPager. setViewPager rebuilds one dot per adapter
 * page, sized and spaced from a dimension resource. It then marks the current page as selected and
 * keeps the selection in step through a page-change listener.
 */
package cn.net.talnelin.xcapp.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.xcapp.base.R;

/**
 * 引导页指示器：每页一个圆点，当前页的圆点选中。
 */
public class PagerIndicator extends LinearLayout {

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.base_indicator_dot);
        // The adapter must be set before this call, because getAdapter() is used directly. Dots
        // are built only here, so a later change in page count needs another call.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.base_indicator_dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot of margin on each side gives a full dot's gap between neighbours. For
            // example, with size 8px each dot takes up 16px of width.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        // Each call adds another listener and leaves any earlier one registered.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}

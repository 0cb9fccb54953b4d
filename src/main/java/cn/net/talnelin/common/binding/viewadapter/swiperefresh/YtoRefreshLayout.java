/*
 * Refresh layout that installs a MyHeadView header built from the view_type attribute, which
 * defaults to 1, and can swap that header later by type. It fixes the header height at 60, turns
 * off overscroll bounce, and ties overscroll dragging to whether refresh is enabled. Finishing a
 * refresh uses a 1 ms delay, and both auto-refresh entry points end in one fixed call.
 */
package cn.net.talnelin.common.binding.viewadapter.swiperefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.net.talnelin.common.R;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.header.MyHeadView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class YtoRefreshLayout extends SmartRefreshLayout {
    private SmartRefreshState mOnRefreshStateListener;
    /**
     * Header variant handed to MyHeadView: 2 selects its white layout, and any other value selects
     * the default one.
     */
    int type = 1;
    /**
     * Latest header built by getHeadView, kept so that setLoadingBg reaches the header that is
     * installed now.
     */
    RefreshHeader refreshHeadView = null;

    public YtoRefreshLayout(Context context) {
        this(context, null);
    }

    public YtoRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.loadingView);
        type = mTypedArray.getInt(R.styleable.loadingView_view_type, 1);
        mTypedArray.recycle();
        addHeadView(type);
    }

    private void addHeadView(int type) {
        RefreshHeader refreshHeader = getHeadView(type); //设置 Header
        setRefreshHeader(refreshHeader);
        setHeaderHeight(60);
        setEnableOverScrollBounce(false);//是否启用越界回弹
        setEnableOverScrollDrag(false);//禁止越界拖动（仿苹果效果）
    }

    private RefreshHeader getHeadView(int type) {
        refreshHeadView = new MyHeadView(getContext(), type);
        return refreshHeadView;
    }

    public void setLoadingBg(int color) {
        if (null != refreshHeadView && refreshHeadView instanceof MyHeadView) {
            ((MyHeadView) refreshHeadView).setLoadingBg(color);
        }
    }

    public void setRefreshType(int type) {
        RefreshHeader oldHead = this.getRefreshHeader();
        // Rebuilds only when no header is installed or the type differs; calling with the current
        // type does nothing.
        if (oldHead != null && this.type == type) {
            return;
        }
        this.type = type;
        RefreshHeader newHead = getHeadView(type);
        setRefreshHeader(newHead);

    }

    /**
     * 保存刷新加载状态
     */
    public void setOnRefreshStateListener(final SmartRefreshState listener) {
        mOnRefreshStateListener = listener;
        getRefreshHeader();
    }

    @Override
    public RefreshLayout finishRefresh() {
        return super.finishRefresh(1);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        // Disabling refresh also stops overscroll drag, so the content cannot be pulled past its
        // edge while refresh is off.
        setEnableOverScrollDrag(enable);
        return super.setEnableRefresh(enable);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(400);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        // Every auto refresh uses a 300 ms delay, a 250 ms animation, drag rate 1.19 and
        // animationOnly false, whatever delay is passed in.
        return autoRefresh(300, 250, 1.19f, false);
    }
}

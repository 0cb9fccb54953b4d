package cn.net.talnelin.common.binding.viewadapter.swiperefresh;

import androidx.databinding.BindingAdapter;

import cn.net.talnelin.common.binding.command.BindingCommand;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh and load-more bindings for SmartRefreshLayout (and YtoRefreshLayout).
 */
public class ViewAdapter {

    /**
     * A null value leaves the layout's setting as it is.
     */
    @BindingAdapter("enableRefresh")
    public static void setEnableRefresh(SmartRefreshLayout layout, Boolean enable) {
        if (enable != null) {
            layout.setEnableRefresh(enable);
        }
    }

    /**
     * Pulling down runs the command without argument.
     */
    @BindingAdapter("onRefreshCommand")
    public static void onRefreshCommand(SmartRefreshLayout layout, final BindingCommand onRefreshCommand) {
        if (onRefreshCommand != null) {
            layout.setOnRefreshListener(refreshLayout -> onRefreshCommand.execute());
        }
    }

    /**
     * Turns load-more on or off (a null value leaves it to the layout, which turns it on with a
     * command); pulling up runs the command without argument.
     */
    @BindingAdapter(value = {"onLoadMoreCommand", "enableLoadMore"}, requireAll = false)
    public static void onLoadMoreCommand(SmartRefreshLayout layout, final BindingCommand onLoadMoreCommand, Boolean enableLoadMore) {
        if (enableLoadMore != null) {
            layout.setEnableLoadMore(enableLoadMore);
        }
        if (onLoadMoreCommand != null) {
            layout.setOnLoadMoreListener(refreshLayout -> onLoadMoreCommand.execute());
        }
    }

    /**
     * Shows the refresh header (without running the refresh command) or ends the refresh or the
     * load-more, as the view model's state says. A null state does nothing.
     */
    @BindingAdapter("smartRefreshState")
    public static void smartRefreshState(SmartRefreshLayout layout, SmartRefreshState state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case REFRESH_SHOW:
                layout.autoRefreshAnimationOnly();
                break;
            case REFRESH_FINISH:
                layout.finishRefresh();
                break;
            case LOAD_FINISH:
                layout.finishLoadMore();
                break;
            case LOAD_FINISH_NOMOREDATA:
                layout.finishLoadMoreWithNoMoreData();
                break;
        }
    }
}

package cn.net.talnelin.common.binding.viewadapter.swiperefresh;

/**
 * 下拉刷新、上拉加载
 * REFRESH_SHOW=0	下拉刷新
 * REFRESH_FINISH=1	下拉刷新完成
 * LOAD_FINISH=2	上啦加载更多完成，有数据
 * LOAD_FINISH_NOMOREDATA=3	上啦加载更多完成，没有数据
 */
public enum SmartRefreshState {
    /**
     * Ordinals follow the numbers listed above, so reordering these constants changes them.
     */
    REFRESH_SHOW, REFRESH_FINISH, LOAD_FINISH, LOAD_FINISH_NOMOREDATA;
}

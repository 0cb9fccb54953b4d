/*
 * Binds the leader_detail layout to a LeaderDetailModel and an enableRefresh flag, tracking
 * changes as bits in mDirtyFlags so that executeBindings applies only the affected view updates.
 * The setters and four LiveData observers (showChart, mChartData, smartRefreshState and show_mess,
 * in local slots 0 to 3) OR their bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, reads the model, re-registers each LiveData slot and pushes values
 * to a chart container, a LineChart, an inner refresh layout with a RecyclerView, a message
 * TextView and the outer YtoRefreshLayout. Bit 0x40, set by invalidateAll, forces every update,
 * including fixed settings such as the layout manager and divider.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class LeaderDetailBindingImpl extends LeaderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 hold views found by id only, while slots 0 to 6 come from the layout's
        // binding tags, which is why mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.re_titlebar, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ll_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView3;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public LeaderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LeaderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.github.mikephil.charting.charts.LineChart) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // smartRefreshLayout (slot 1) is the outer refresh layout; mboundView4 (slot 4) is a
        // different refresh layout with its own commands.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests, so the next pass
                // reapplies all bindings, and it is the only bit that reaches the block of fixed
                // settings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // enableRefresh and viewModel are the only accepted ids and anything else returns false; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.LeaderDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            // Bit 0x10 reaches only the 0x50 block, so setting this flag updates nothing but the
            // outer layout's refresh switch.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        // The bit is set before the rebind request so that the scheduled pass sees it.
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.LeaderDetailModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every model-dependent mask, so a new model re-reads all of its fields
            // and moves all four LiveData registrations to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is showChart, 1
        // mChartData, 2 smartRefreshState and 3 show_mess. A true result tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowChart((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMChartData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>>) object, fieldId);
            case 2 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowChart(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowChart, int fieldId) {
        // Only BR._all, the id used for a whole-value change, marks the bit; any other id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>> ViewModelMChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enableRefresh = mEnableRefresh;
        cn.net.talnelin.xcapp.content.viewmodel.LeaderDetailModel viewModel = mViewModel;
        int viewModelShowChartViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowChart = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>> viewModelMChartData = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo> viewModelMChartDataGetValue = null;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelReTryLoad = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMess = null;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelLoadMore = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter<cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail, ItemMonitorCommDetailBinding> viewModelCommAdapter = null;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        java.lang.Boolean viewModelShowChartGetValue = null;
        boolean viewModelShowChartGetValueViewModelShowChartViewVISIBLEViewGONE = false;
        java.lang.Boolean viewModelShowMessGetValue = null;

        // 0x6f is every bit except 0x10, so the model reads are skipped when only enableRefresh
        // changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            // For example, a showChart change sets 0x1: 0x1 & 0x61 is nonzero, so the value is
            // re-read, while 0x1 & 0x62 is zero, so the chart data is left alone.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showChart
                        viewModelShowChart = viewModel.showChart;
                    }
                    // Re-subscribes slot 0 to the current model's LiveData, and a null model
                    // passes null, which drops the observer. LiveData updates arrive only while
                    // the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelShowChart);


                    if (viewModelShowChart != null) {
                        // read viewModel.showChart.getValue()
                        viewModelShowChartGetValue = viewModelShowChart.getValue();
                    }

                    // safeUnbox turns a null value into false, so a missing or unset showChart
                    // hides the chart container with GONE.
                    viewModelShowChartGetValueViewModelShowChartViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowChartGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowChartGetValueViewModelShowChartViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showChart.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowChartViewVISIBLEViewGONE = ((viewModelShowChartGetValueViewModelShowChartViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // mChartData values go straight to the LineChart adapter, and a null list is passed on
            // as null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mChartData
                        viewModelMChartData = viewModel.mChartData;
                    }
                    updateLiveDataRegistration(1, viewModelMChartData);


                    if (viewModelMChartData != null) {
                        // read viewModel.mChartData.getValue()
                        viewModelMChartDataGetValue = viewModelMChartData.getValue();
                    }
            }
            // The commands and the adapter are plain fields and are not observed, so they are
            // refreshed only when the model is replaced or all bindings are invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reTryLoad
                        viewModelReTryLoad = viewModel.reTryLoad;
                        // read viewModel.loadMore
                        viewModelLoadMore = viewModel.loadMore;
                        // read viewModel.commAdapter
                        viewModelCommAdapter = viewModel.commAdapter;
                    }
                }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartRefreshState
                        viewModelSmartRefreshState = viewModel.smartRefreshState;
                    }
                    updateLiveDataRegistration(2, viewModelSmartRefreshState);


                    if (viewModelSmartRefreshState != null) {
                        // read viewModel.smartRefreshState.getValue()
                        viewModelSmartRefreshStateGetValue = viewModelSmartRefreshState.getValue();
                    }
                }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMess
                        viewModelShowMess = viewModel.show_mess;
                    }
                    updateLiveDataRegistration(3, viewModelShowMess);


                    if (viewModelShowMess != null) {
                        // read viewModel.showMess.getValue()
                        viewModelShowMessGetValue = viewModelShowMess.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setVisibility(viewModelShowChartViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setAlarmtrend(this.mboundView3, viewModelMChartDataGetValue);
        }
        // These are fixed settings applied once per invalidateAll. The inner layout's refresh is
        // turned off, the RecyclerView gets a linear layout manager and a divider using the
        // color_F5F5F5 resource with size 10, and the outer layout gets no load-more command.
        if ((dirtyFlags & 0x40L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.mboundView4, false);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.mboundView5, cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers.linear());
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.mboundView5, cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.commDivider(getColorFromResource(this.mboundView5, R.color.color_F5F5F5), (float)10));
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand)null, androidx.databinding.ViewDataBinding.safeUnbox(false));


            // Nested scrolling is enabled only on API level 21 and above; on lower levels the call
            // is skipped.
            if (getBuildSdkInt() >= 21) {

                this.mboundView5.setNestedScrollingEnabled(true);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The same refresh state drives both refresh layouts, so one state change updates the
            // inner and the outer layout together.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.mboundView4, viewModelSmartRefreshStateGetValue);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
        // Load-more goes to the inner layout and pull-to-refresh (reTryLoad) goes to the outer
        // one. A null model passes null commands and a null adapter.
        if ((dirtyFlags & 0x60L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.mboundView4, viewModelLoadMore, true);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapterMonitor(this.mboundView5, viewModelCommAdapter, (cn.net.talnelin.common.binding.command.BindingCommand)null);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoad);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // isVisible receives the raw Boolean, which is null when show_mess holds no value or
            // the model is null.
            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, viewModelShowMessGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Passes the Boolean as it was set, possibly null, and only to the outer layout; the
            // inner layout stays disabled from the 0x40 block.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showChart
        flag 1 (0x2L): viewModel.mChartData
        flag 2 (0x4L): viewModel.smartRefreshState
        flag 3 (0x8L): viewModel.showMess
        flag 4 (0x10L): enableRefresh
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showChart.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showChart.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

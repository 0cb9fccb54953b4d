/*
 * Binds the monitor tab layout to a MonitorTabOneNewModel, a Presser and an enableRefresh flag,
 * and pushes alarm counts, trend chart data, refresh state and list adapters into the views.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of those bits and updates only the views whose inputs
 * changed. Bits 0x1 to 0x8 track the four observed LiveData fields, 0x10 to 0x40 track the three
 * variables, and 0x80 means a full refresh; higher bits are worked out from viewModel.leader()
 * during a pass and exist only in the local copy. Clicks on six views come back through numbered
 * listeners to _internalCallbackOnClick, which reads the Presser at the moment of the click.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

/**
 * Implements the generated click-listener callback interface so the six numbered listener objects
 * can route each click back here by its source id.
 */
public class FragmentMonotorTaboneNewBindingImpl extends FragmentMonotorTaboneNewBinding implements cn.net.talnelin.xcapp.content.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container has an id without a binding expression, so it gets fixed index 17 in
        // the bindings array, which the constructor passes to the parent class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView10;
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView11;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView14;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView9;
    /**
     * Each listener carries the source id it reports to _internalCallbackOnClick: ids 1 to 4 come
     * from the four count tiles, 5 from mboundView10 and 6 from mboundView11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Scans the inflated tree for 18 views (indexes 0 to 17) and hands the resulting array to the
     * private constructor.
     */
    public FragmentMonotorTaboneNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root refresh layout and index 17 is the container; the 4 given to the parent
     * is the number of observed LiveData slots, matching ids 0 to 3 in onFieldChange.
     */
    private FragmentMonotorTaboneNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[17]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[0]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ruffian.library.widget.RLinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ruffian.library.widget.RLinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.github.mikephil.charting.charts.LineChart) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[9];
        this.mboundView9.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Attaches this binding to the root so that later binding lookups on the root view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 6);
        // The listeners are built once here, but they are attached to views only during the first
        // full bind, under bit 0x80.
        mCallback2 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 2);
        mCallback5 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 5);
        mCallback1 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every mask that
                // executeBindings tests includes 0x80, so each update block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is stale, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored.
        boolean variableSet = true;
        if (BR.presser == variableId) {
            setPresser((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser) variable);
        }
        else if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresser(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser Presser) {
        this.mPresser = Presser;
        synchronized(this) {
            // Bit 0x10 is not tested in executeBindings; clicks read mPresser when they happen, so
            // a new Presser takes effect without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presser);
        super.requestRebind();
    }
    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            // Bit 0x20 drives only the setEnableRefresh call on the root refresh layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 reruns every block that reads the view model, which also re-registers all
            // four LiveData observers against the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the refresh state, 1
        // alarm info, 2 chart data and 3 show_mess. Unknown slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 1 :
                return onChangeViewModelMalarmInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MAlarmInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelMChartData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        // LiveData changes arrive as BR._all; returning true after setting the bit tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMalarmInfo(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MAlarmInfo> ViewModelMalarmInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>> ViewModelMChartData, int fieldId) {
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
        // Takes the snapshot and clears it under the lock, so a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;
        java.lang.Boolean enableRefresh = mEnableRefresh;
        // These locals keep their defaults of 0, false or null when the view model or a LiveData
        // value is null, and the views are then bound to those defaults.
        int viewModelLeaderViewVISIBLEViewGONE = 0;
        int viewModelMalarmInfoAverage = 0;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel viewModel = mViewModel;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory mboundView15AndroidxRecyclerviewWidgetRecyclerViewLineManagerCommDividerRColorColor_F5F5F5F10DpViewModelLeaderViewFloat0Float10 = null;
        int viewModelMalarmInfoHigh = 0;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelReTryLoad = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>> viewModelMChartData = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo> viewModelMChartDataGetValue = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter viewModelCommAdapter = null;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelMLeaderItemClick = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter viewModelLeaderAdapter = null;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelLoadMore = null;
        int viewModelMalarmInfoWarning = 0;
        boolean viewModelLeader = false;
        boolean viewModelLeaderNot = false;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MAlarmInfo> viewModelMalarmInfo = null;
        cn.net.talnelin.xcapp.content.entity.MAlarmInfo viewModelMalarmInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMess = null;
        java.lang.Boolean viewModelShowMessGetValue = null;
        int viewModelMalarmInfoDisaster = 0;

        // 0xcf covers full refresh, viewModel and the four LiveData bits; a change to only presser
        // or enableRefresh skips every view-model read.
        if ((dirtyFlags & 0xcfL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                // With a null view model, leader stays false and both commands stay null, so the
                // non-leader branch below is taken.
                if(viewModel != null) {
                    // read viewModel.leader()
                    viewModelLeader = viewModel.leader();
                    // read viewModel.reTryLoad
                    viewModelReTryLoad = viewModel.reTryLoad;
                    // read viewModel.loadMore
                    viewModelLoadMore = viewModel.loadMore;
                }
            // These bits choose which leader-dependent fields are read in the next batch; only
            // 0x200, 0x400 and 0x800 are tested later.
            if((dirtyFlags & 0xc0L) != 0) {
                // Example: setViewModel with a leader model gives dirtyFlags 0x40. Here 0x200 and
                // 0x800 are set, so the item-click command and leaderAdapter are read,
                // mboundView13 becomes VISIBLE, the divider size is 0 and load-more is off.
                if(viewModelLeader) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // read viewModel.leader() ? View.VISIBLE : View.GONE
                viewModelLeaderViewVISIBLEViewGONE = (viewModelLeader) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read LineManagers.commDivider(R.color.color_F5F5F5, viewModel.leader() ? 0 : 10)
                mboundView15AndroidxRecyclerviewWidgetRecyclerViewLineManagerCommDividerRColorColor_F5F5F5F10DpViewModelLeaderViewFloat0Float10 = cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.commDivider(getColorFromResource(mboundView15, R.color.color_F5F5F5), (viewModelLeader) ? 0.0f : 10);
                // read !viewModel.leader()
                viewModelLeaderNot = !viewModelLeader;
            }

            // Runs on its own bit and also on a view-model or full refresh, because a new view
            // model means a different LiveData to observe.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smartRefreshState
                    viewModelSmartRefreshState = viewModel.smartRefreshState;
                }
                // Moves slot 0's observer to the current LiveData, or drops it when null, so later
                // value changes call onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelSmartRefreshState);


                if (viewModelSmartRefreshState != null) {
                    // read viewModel.smartRefreshState.getValue()
                    viewModelSmartRefreshStateGetValue = viewModelSmartRefreshState.getValue();
                }
            }
            // Same pattern for alarm info in slot 1, so a new MAlarmInfo value refreshes the four
            // counters.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.malarmInfo
                    viewModelMalarmInfo = viewModel.malarmInfo;
                }
                updateLiveDataRegistration(1, viewModelMalarmInfo);


                if (viewModelMalarmInfo != null) {
                    // read viewModel.malarmInfo.getValue()
                    viewModelMalarmInfoGetValue = viewModelMalarmInfo.getValue();
                }

                // When alarm info has no value, all four counts stay 0.
                if (viewModelMalarmInfoGetValue != null) {
                    // read viewModel.malarmInfo.getValue().getDisaster()
                    viewModelMalarmInfoDisaster = viewModelMalarmInfoGetValue.getDisaster();
                    // read viewModel.malarmInfo.getValue().getHigh()
                    viewModelMalarmInfoHigh = viewModelMalarmInfoGetValue.getHigh();
                    // read viewModel.malarmInfo.getValue().getAverage()
                    viewModelMalarmInfoAverage = viewModelMalarmInfoGetValue.getAverage();
                    // read viewModel.malarmInfo.getValue().getWarning()
                    viewModelMalarmInfoWarning = viewModelMalarmInfoGetValue.getWarning();
                }
            }
            // Chart data in slot 2; a null LiveData or value leaves the list null.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mChartData
                    viewModelMChartData = viewModel.mChartData;
                }
                updateLiveDataRegistration(2, viewModelMChartData);


                if (viewModelMChartData != null) {
                    // read viewModel.mChartData.getValue()
                    viewModelMChartDataGetValue = viewModelMChartData.getValue();
                }
            }
            // show_mess in slot 3; the Boolean may stay null and is passed to the visibility
            // adapter as it is.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.show_mess
                    viewModelShowMess = viewModel.show_mess;
                }
                updateLiveDataRegistration(3, viewModelShowMess);


                if (viewModelShowMess != null) {
                    // read viewModel.show_mess.getValue()
                    viewModelShowMessGetValue = viewModelShowMess.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // read viewModel != null ? viewModel.mLeaderItemClick : null
            viewModelMLeaderItemClick = ((viewModel) != null) ? viewModel.mLeaderItemClick : null;
        }
        // Only the non-leader path sets 0x400, so commAdapter is read only when it will be used.
        if ((dirtyFlags & 0x400L) != 0) {
            // read viewModel != null ? viewModel.commAdapter : null
            viewModelCommAdapter = ((viewModel) != null) ? viewModel.commAdapter : null;
        }
        // Only the leader path sets 0x800; the leader adapter and the item-click command (0x200)
        // are read together.
        if ((dirtyFlags & 0x800L) != 0) {
            // read viewModel != null ? viewModel.leaderAdapter : null
            viewModelLeaderAdapter = ((viewModel) != null) ? viewModel.leaderAdapter : null;
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // read viewModel.leader() ? viewModel.mLeaderItemClick : null
            viewModelMLeaderItemClick = (viewModelLeader) ? viewModelMLeaderItemClick : null;
            // read viewModel.leader() ? viewModel.leaderAdapter : viewModel.commAdapter
            viewModelCommAdapter = (viewModelLeader) ? viewModelLeaderAdapter : viewModelCommAdapter;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // One-time setup on a full bind: listeners 5 and 6 go on the two rounded rows, and 1
            // to 4 go on the count tiles below.
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback6);
            com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView14 = this.mboundView14;
            // The inner refresh layout never pulls to refresh; it only handles load-more, enabled
            // later for non-leader models, and shows the shared refresh state.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(mboundView14, false);
            androidx.recyclerview.widget.RecyclerView mboundView15 = this.mboundView15;
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(mboundView15, cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers.linear());
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout smartRefreshLayout2 = this.smartRefreshLayout;
            // Load-more is switched off on the root refresh layout, which keeps only
            // pull-to-refresh.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(smartRefreshLayout2, (cn.net.talnelin.common.binding.command.BindingCommand)null, false);
            // setNestedScrollingEnabled exists only from API 21, so older devices skip the call.
            if(getBuildSdkInt() >= 21) {

                    this.mboundView15.setNestedScrollingEnabled(true);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The chart is redrawn whenever chart data or the view model changes, with the list
            // value passed as is.
            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setAlarmtrend(this.mboundView12, viewModelMChartDataGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView13.setVisibility(viewModelLeaderViewVISIBLEViewGONE);
            // Load-more on the inner layout runs viewModel.loadMore and is enabled only when
            // leader() is false.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.mboundView14, viewModelLoadMore, viewModelLeaderNot);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.mboundView15, mboundView15AndroidxRecyclerviewWidgetRecyclerViewLineManagerCommDividerRColorColor_F5F5F5F10DpViewModelLeaderViewFloat0Float10);
            // Leader models get leaderAdapter with the item-click command; other models get
            // commAdapter with a null command.
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapterMonitor(this.mboundView15, viewModelCommAdapter, viewModelMLeaderItemClick);
            // Pull-to-refresh on the root layout runs reTryLoad, which is null when there is no
            // view model.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoad);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both refresh layouts receive the same SmartRefreshState value, which is null when
            // the LiveData or its value is missing.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.mboundView14, viewModelSmartRefreshStateGetValue);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelShowMessGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Each tile shows its count through setTexts, which gets 0 when alarm info is missing.
            this.mboundView3.setTexts(viewModelMalarmInfoDisaster);
            this.mboundView5.setTexts(viewModelMalarmInfoHigh);
            this.mboundView7.setTexts(viewModelMalarmInfoAverage);
            this.mboundView9.setTexts(viewModelMalarmInfoWarning);
        }
        // 0xa0 is a full refresh or the enableRefresh bit; a null Boolean is passed through to the
        // adapter unchanged.
        if ((dirtyFlags & 0xa0L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresser into a local and skips the call when it is null, so clicks
        // before setPresser do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presser
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;
                // presser != null
                boolean presserJavaLangObjectNull = false;

                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {

                    presser.topClick1();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presser
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;
                // presser != null
                boolean presserJavaLangObjectNull = false;

                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {

                    presser.topClick2();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presser
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;
                // presser != null
                boolean presserJavaLangObjectNull = false;

                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {

                    presser.topClick3();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presser
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;
                // presser != null
                boolean presserJavaLangObjectNull = false;

                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {

                    presser.topClick4();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presser != null
                boolean presserJavaLangObjectNull = false;
                // presser
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;

                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {

                    // Source id 5 is the listener attached to mboundView10.
                    presser.statistics();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presser
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel.Presser presser = mPresser;
                // presser != null
                boolean presserJavaLangObjectNull = false;

                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {

                    // Source id 6 is the listener attached to mboundView11.
                    presser.overview();
                }
                break;
            }
        }
    }
}

/*
 * Binds a fragment layout's views to a MonitorTabThreeModel and an enableRefresh flag, using the
 * long mDirtyFlags as a bit set of pending changes. Setters and LiveData callbacks only set bits
 * under the object lock and request a rebind, and executeBindings later takes and clears the bits
 * and writes just the affected values into the views. Bits 0x1 to 0x10 stand for the five observed
 * LiveData fields, 0x20 for enableRefresh, 0x40 for viewModel and 0x80 for a full refresh. Whether
 * viewModel.leader() is true picks the list adapter, item click, divider spacing, load-more flag
 * and one container's visibility.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class FragmentMonotorTabthreeBindingImpl extends FragmentMonotorTabthreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_container is looked up by id, in slot 13 of the bindings array; the other bound
        // views come by slot and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView2;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView3;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView4;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView5;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView6;
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView7;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentMonotorTabthreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13: slot 13 holds ll_container per
        // sViewsWithIds and slot 0 the refresh layout handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMonotorTabthreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of LiveData observer slots, matching cases 0 to 4 in onFieldChange
        // and the indexes passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[13]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[0]
            );
        // Each slot is cast to the view type this class expects, so a layout whose views differ
        // fails here with ClassCastException.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.github.mikephil.charting.charts.LineChart) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the scheduled pass writes into
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the initial all-ones value, or any pending bits, with 0x80 alone, which is
        // enough: every top-level mask in executeBindings contains 0x80, and the leader bits it
        // leads to cover the remaining blocks.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter, LiveData change or invalidateAll has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known variable ids; any other id leaves the binding
        // unchanged and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabThreeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x20, which only the last block of executeBindings tests besides the model reads'
     * 0xdf mask excluding it, so changing this flag rebinds just the outer refresh layout's enable
     * state; null is stored and passed on as is.
     */
    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    /**
     * Marks bit 0x40, which every section of executeBindings except the enableRefresh one tests,
     * so a new model rereads all five LiveData fields, moves their observers and recomputes the
     * leader branch.
     */
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabThreeModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 smartRefreshState, 1
        // mResourceInfo, 2 malarmInfo, 3 mChartData, 4 show_mess; other slots return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 1 :
                return onChangeViewModelMResourceInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MResourceInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelMalarmInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelMChartData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>>) object, fieldId);
            case 4 :
                return onChangeViewModelShowMess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the slot's bit and returns true so a rebind
     * follows; any other field id is ignored, and the four helpers below follow the same rule with
     * bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMResourceInfo(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MResourceInfo> ViewModelMResourceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMalarmInfo(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo> ViewModelMalarmInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>> ViewModelMChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a change arriving
        // while this pass runs sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so every block of this pass uses the same viewModel and
        // flag.
        java.lang.Boolean enableRefresh0 = mEnableRefresh;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabThreeModel viewModel = mViewModel;
        // Locals start at 0, null or false, and these defaults reach the views when viewModel or a
        // LiveData value is null, e.g. all six counters show 0.
        int integerMResourceInfoMyql = 0;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        boolean viewModelLeader = false;
        java.lang.Boolean viewModelShowMessGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMess = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory viewModelLeaderLineManagerFactoryViewModelCommLineManagerFactory = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        float miscCalc1 = 0f;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelLeaderItemClick = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MTrendInfo>> viewModelMChartData = null;
        cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo viewModelMalarmInfoGetValue = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter viewModelLeaderDataBindingAdapterViewModelCommAdapter = null;
        int integerMalarmInfoOracle = 0;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo> viewModelMalarmInfo = null;
        cn.net.talnelin.xcapp.content.entity.MResourceInfo viewModelMResourceInfoGetValue = null;
        int visibilityViewModelLeaderMiscCalcViewModelLeaderInt81 = 0;
        boolean viewModelLeaderNot = false;
        java.util.List viewModelMChartDataGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MResourceInfo> viewModelMResourceInfo = null;
        int integerMalarmInfoMyql = 0;
        int integerMResourceInfoOracle = 0;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelReTryLoad = null;
        int integerMalarmInfoMongo = 0;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelLoadMore = null;
        int integerMResourceInfoMongo = 0;

        // 0xdf is every bit from 0x1 to 0x80 except 0x20, so the model is read for any change
        // other than an enableRefresh-only one.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc0L) != 0) {
                    // read viewModel.leader()
                    viewModelLeader = false;
                // A null viewModel leaves leader false, so the non-leader settings apply and
                // reTryLoad and loadMore stay null.
                if (viewModel != null) {
                    viewModelLeader = viewModel.leader();
                    // read viewModel.reTryLoad
                    viewModelReTryLoad = viewModel.reTryLoad;
                    // read viewModel.loadMore
                    viewModelLoadMore = viewModel.loadMore;
                }
                // The leader result is recorded as extra bits in the local dirtyFlags so later
                // blocks know which reads to do: 0x200 reads the leader click and 0x2000
                // leaderAdapter when true, 0x1000 reads commAdapter when false.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelLeader) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.leader() ? 0 : 10
                    miscCalc1 = ((viewModelLeader) ? (0f) : (10f));
                    // read viewModel.leader() ? 0 : 8
                    visibilityViewModelLeaderMiscCalcViewModelLeaderInt81 = ((viewModelLeader) ? (0) : (8));
                    // divider in the list background colour, no spacing for leaders
                    viewModelLeaderLineManagerFactoryViewModelCommLineManagerFactory = cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.commDivider(getColorFromResource(this.mboundView11, R.color.color_F5F5F5), miscCalc1);
                // Passed as the flag to onLoadMoreCommand on mboundView10, so it is true exactly
                // when the model is null or not a leader.
                viewModelLeaderNot = !viewModelLeader;
                    // read !viewModel.leader()
            }

            // Rereads the LiveData field on its own change or a model change;
            // updateLiveDataRegistration(0, ...) points slot 0's observer at the current LiveData
            // so later changes arrive through onFieldChange case 0.
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read viewModel.smartRefreshState
                    viewModelSmartRefreshState = null;
                if (viewModel != null) {
                    viewModelSmartRefreshState = viewModel.smartRefreshState;
                }
                    // read viewModel.smartRefreshState.getValue()
                    updateLiveDataRegistration(0, viewModelSmartRefreshState);
                    viewModelSmartRefreshStateGetValue = viewModelSmartRefreshState != null ? viewModelSmartRefreshState.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewModel.mResourceInfo
                    viewModelMResourceInfo = null;
                if (viewModel != null) {
                    viewModelMResourceInfo = viewModel.mResourceInfo;
                }
                    // read viewModel.mResourceInfo.getValue()
                    updateLiveDataRegistration(1, viewModelMResourceInfo);
                    viewModelMResourceInfoGetValue = viewModelMResourceInfo != null ? viewModelMResourceInfo.getValue() : null;


                // With a null value the three resource counters keep 0.
                if (viewModelMResourceInfoGetValue != null) {
                    // read viewModel.mResourceInfo.getValue().Myql
                    integerMResourceInfoMyql = viewModelMResourceInfoGetValue.getMyql();
                    // read viewModel.mResourceInfo.getValue().Oracle
                    integerMResourceInfoOracle = viewModelMResourceInfoGetValue.getOracle();
                    // read viewModel.mResourceInfo.getValue().Mongo
                    integerMResourceInfoMongo = viewModelMResourceInfoGetValue.getMongo();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.malarmInfo
                    viewModelMalarmInfo = null;
                if (viewModel != null) {
                    viewModelMalarmInfo = viewModel.malarmInfo;
                }
                    // read viewModel.malarmInfo.getValue()
                    updateLiveDataRegistration(2, viewModelMalarmInfo);
                    viewModelMalarmInfoGetValue = viewModelMalarmInfo != null ? viewModelMalarmInfo.getValue() : null;


                if (viewModelMalarmInfoGetValue != null) {
                    // read viewModel.malarmInfo.getValue().Oracle
                    integerMalarmInfoOracle = viewModelMalarmInfoGetValue.getOracle();
                    // read viewModel.malarmInfo.getValue().Mongo
                    integerMalarmInfoMongo = viewModelMalarmInfoGetValue.getMongo();
                    // read viewModel.malarmInfo.getValue().Myql
                    integerMalarmInfoMyql = viewModelMalarmInfoGetValue.getMyql();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel.mChartData
                    viewModelMChartData = null;
                if (viewModel != null) {
                    viewModelMChartData = viewModel.mChartData;
                }
                    // read viewModel.mChartData.getValue()
                    updateLiveDataRegistration(3, viewModelMChartData);
                    // The chart list may be null and is passed to the chart adapter unchanged.
                    viewModelMChartDataGetValue = viewModelMChartData != null ? viewModelMChartData.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewModel.show_mess
                    viewModelShowMess = null;
                if (viewModel != null) {
                    viewModelShowMess = viewModel.show_mess;
                }
                    // read viewModel.show_mess.getValue()
                    updateLiveDataRegistration(4, viewModelShowMess);
                    // A null LiveData or value gives a null Boolean to isVisible.
                    viewModelShowMessGetValue = viewModelShowMess != null ? viewModelShowMess.getValue() : null;
            }
        }
        // Set only when leader() was true, so the leader click command is read only then.
        if ((dirtyFlags & 0x200L) != 0) {


                // read viewModel.mLeaderItemClick
                viewModelLeaderItemClick = null;
            if (viewModel != null) {
                viewModelLeaderItemClick = viewModel.mLeaderItemClick;
            }
        }
        // 0x1000 and 0x2000 come from opposite branches, so the shared adapter local ends as
        // commAdapter for non-leaders, leaderAdapter for leaders, and null when viewModel is null.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read viewModel.commAdapter
                viewModelLeaderDataBindingAdapterViewModelCommAdapter = null;
            if (viewModel != null) {
                viewModelLeaderDataBindingAdapterViewModelCommAdapter = viewModel.commAdapter;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {


                // read viewModel.leaderAdapter
                viewModelLeaderDataBindingAdapterViewModelCommAdapter = null;
            if (viewModel != null) {
                viewModelLeaderDataBindingAdapterViewModelCommAdapter = viewModel.leaderAdapter;
            }
        }

        // Non-leaders get a null item click; leaders keep mLeaderItemClick.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read viewModel.leader() ? viewModel.mLeaderItemClick : null
                viewModelLeaderItemClick = ((viewModelLeader) ? viewModelLeaderItemClick : null);
        }
        // Full refresh only: settings that depend on no variable, namely the inner refresh layout
        // disabled, a linear layout manager, and a null load-more command with false on the outer
        // layout.
        if ((dirtyFlags & 0x80L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.mboundView10, false);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.mboundView11, cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers.linear());
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand)null, false);
            // setNestedScrollingEnabled is called only from API level 21, the level at which View
            // gained that method.
            if (getBuildSdkInt() >= 21) {
                this.mboundView11.setNestedScrollingEnabled(true);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // One refresh state drives both the inner SmartRefreshLayout and the outer
            // YtoRefreshLayout.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.mboundView10, viewModelSmartRefreshStateGetValue);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.mboundView10, viewModelLoadMore, viewModelLeaderNot);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.mboundView11, viewModelLeaderLineManagerFactoryViewModelCommLineManagerFactory);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapterMonitor(this.mboundView11, viewModelLeaderDataBindingAdapterViewModelCommAdapter, viewModelLeaderItemClick);
            // 0 is View.VISIBLE and 8 is View.GONE, so mboundView9 shows only for leaders; for
            // example a model with leader() false also gets divider spacing 10 and commAdapter.
            this.mboundView9.setVisibility(visibilityViewModelLeaderMiscCalcViewModelLeaderInt81);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoad);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelShowMessGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Alarm counters go to views 2 to 4 and resource counters to 5 to 7, each in Myql,
            // Oracle, Mongo order.
            this.mboundView2.setTexts(integerMalarmInfoMyql);
            this.mboundView3.setTexts(integerMalarmInfoOracle);
            this.mboundView4.setTexts(integerMalarmInfoMongo);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView5.setTexts(integerMResourceInfoMyql);
            this.mboundView6.setTexts(integerMResourceInfoOracle);
            this.mboundView7.setTexts(integerMResourceInfoMongo);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setAlarmtrend(this.mboundView8, viewModelMChartDataGetValue);
        }
        // 0xa0 is 0x20 or 0x80: the outer layout's enable state follows enableRefresh or a full
        // refresh, never a model change, and a null value is passed through.
        if ((dirtyFlags & 0xa0L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_monotor_tabone that tracks pending work in a 64-bit dirty mask
 * with one bit per input. The inputs are five LiveData fields of the view model, the three
 * variables, and one bit for the first full bind. Setters and LiveData change callbacks only set
 * bits and request a rebind. executeBindings later snapshots and clears the mask, re-reads just
 * the inputs whose bits are set, re-registers LiveData observers under local ids 0–4, and pushes
 * values into the two pie charts, the line chart, the refresh layout and five counters. Five click
 * listeners share one dispatcher keyed by source id 1–5, which forwards each tap to the current
 * Presser.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MonitorChartLine;
import cn.net.talnelin.xcapp.content.entity.MonitorChartPie;
import cn.net.talnelin.xcapp.content.entity.MonitorTop;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

/**
 * Implements the click Listener interface so that every row's listener calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentMonotorTaboneBindingImpl extends FragmentMonotorTaboneBinding implements cn.net.talnelin.xcapp.content.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no sub-layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.bottom_tablayout, 16);
        sViewsWithIds.put(R.id.bottom_viewpager, 17);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout esLayout;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout zabbixLayout;
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout middleLayout;
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout redisLayout;
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mqLayout;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback14;

    /**
     * mapBindings walks root and fills an 18-slot array with the tagged views and the id-only
     * views; the private constructor then picks views out of it by index.
     */
    public FragmentMonotorTaboneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMonotorTaboneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields and matches local ids 0–4 in onFieldChange.
        // Slot 0 is the root itself, which is the YtoRefreshLayout.
        super(bindingComponent, root, 5
            , (SlidingTabLayout) bindings[16]
            , (ViewPager) bindings[17]
            , (com.github.mikephil.charting.charts.PieChart) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[14]
            , (CollapsingToolbarLayout) bindings[15]
            , (YtoRefreshLayout) bindings[0]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[11]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[5]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[9]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[7]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[3]
            );
        // Tags were used only to locate each view during mapBindings; clearing them leaves those
        // views with no tag.
        this.chart1.setTag(null);
        this.llContainer.setTag(null);
        this.mChartMiddleWare.setTag(null);
        this.esLayout = (com.ruffian.library.widget.RLinearLayout) bindings[10];
        this.esLayout.setTag(null);
        this.lineChart = (com.github.mikephil.charting.charts.LineChart) bindings[12];
        this.lineChart.setTag(null);
        this.zabbixLayout = (com.ruffian.library.widget.RLinearLayout) bindings[2];
        this.zabbixLayout.setTag(null);
        this.middleLayout = (com.ruffian.library.widget.RLinearLayout) bindings[4];
        this.middleLayout.setTag(null);
        this.redisLayout = (com.ruffian.library.widget.RLinearLayout) bindings[6];
        this.redisLayout.setTag(null);
        this.mqLayout = (com.ruffian.library.widget.RLinearLayout) bindings[8];
        this.mqLayout.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvEs.setTag(null);
        this.tvMid.setTag(null);
        this.tvMq.setTag(null);
        this.tvRedis.setTag(null);
        this.tvZab.setTag(null);
        // Associates this binding with root, so that a later lookup of the binding from the view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback16 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 5);
        mCallback12 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 1);
        mCallback13 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 2);
        mCallback15 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 4);
        mCallback14 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 3);
        // Sets only the initial-bind flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x100 instead of OR-ing into it. Every mask tested in
     * executeBindings contains 0x100 (0x181, 0x182, 0x180, 0x184, 0x188, 0x190, 0x120, 0x100), so
     * this single bit refreshes every output and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        // The mask is also written by setters and LiveData callbacks, so every access to it is
        // made under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or LiveData change sets a bit until the next executeBindings
     * clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for ids this layout does not declare, so a caller can
     * tell the variable was ignored. A wrong object type for a known id fails at the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((Boolean) variable);
        }
        else if (BR.presser == variableId) {
            setPresser((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel.Presser) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 5 (0x20), which appears only in mask 0x120, so the next pass updates just the
     * refresh toggle.
     */
    public void setEnableRefresh(@Nullable Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    /**
     * Sets flag 6 (0x40), but no mask in executeBindings tests 0x40, so no view is rebound. Clicks
     * read mPresser when the tap happens, so a new presser takes effect on the next tap.
     */
    public void setPresser(@Nullable MonitorTabOneModel.Presser Presser) {
        this.mPresser = Presser;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presser);
        super.requestRebind();
    }
    /**
     * Sets flag 7 (0x80), which is part of every view-model mask (0x181, 0x182, 0x180, 0x184,
     * 0x188, 0x190). A new model therefore causes all five LiveData fields and reTryLoad to be
     * re-read, and the observers to be moved onto the new model's LiveData.
     */
    public void setViewModel(@Nullable MonitorTabOneModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered under local id 0–4 changes. Id n sets bit 1<<n, and a true
     * return tells the base class that a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMChartGrade2Data((androidx.lifecycle.MutableLiveData<java.util.List<MonitorChartPie>>) object, fieldId);
            case 1 :
                return onChangeViewModelMChartData((androidx.lifecycle.MutableLiveData<java.util.List<MonitorChartLine>>) object, fieldId);
            case 2 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 3 :
                return onChangeViewModelMonitorTop((androidx.lifecycle.MutableLiveData<MonitorTop>) object, fieldId);
            case 4 :
                return onChangeViewModelMChartGradeData((androidx.lifecycle.MutableLiveData<java.util.List<MonitorChartPie>>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports only BR._all, so only that id sets the bit; any other field id
     * leaves the mask as it is. The four handlers below follow the same pattern with bits 0x2,
     * 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelMChartGrade2Data(androidx.lifecycle.MutableLiveData<java.util.List<MonitorChartPie>> ViewModelMChartGrade2Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartData(androidx.lifecycle.MutableLiveData<java.util.List<MonitorChartLine>> ViewModelMChartData, int fieldId) {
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
    private boolean onChangeViewModelMonitorTop(androidx.lifecycle.MutableLiveData<MonitorTop> ViewModelMonitorTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartGradeData(androidx.lifecycle.MutableLiveData<java.util.List<MonitorChartPie>> ViewModelMChartGradeData, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from consistent values
        // even if a setter runs at the same time.
        java.lang.Boolean enableRefresh = mEnableRefresh;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel.Presser presser = mPresser;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel viewModel = mViewModel;
        // Defaults that stay in place when the model, a LiveData or its value is null: null lists
        // and state, and zero counts.
        java.util.List<MonitorChartPie> viewModelMChartGrade2DataGetValue = null;
        cn.net.talnelin.common.binding.command.BindingCommand ViewModelReTryLoadGetCommand = null;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState ViewModelSmartRefreshStateGetValue = null;
        int ViewModelMonitorTopMidSum = 0;
        java.util.List<MonitorChartLine> viewModelMChartDataGetValue = null;
        java.util.List<MonitorChartPie> viewModelMChartGradeDataGetValue = null;
        int ViewModelMonitorTopRedisSum = 0;
        int ViewModelMonitorTopMqSum = 0;
        MonitorTop ViewModelMonitorTopGetValue = null;
        int ViewModelMonitorTopAlarmSum = 0;
        int ViewModelMonitorTopEsSum = 0;

        // 0x19f is the union of flags 0–4, 7 and 8, which covers everything that reads the view
        // model. A change to only enableRefresh (0x20) or presser (0x40) skips all of these reads.
        if ((dirtyFlags & 0x19fL) != 0) {


            // Example: after mChartGrade2Data changes, the mask is 0x1. Since 0x1 & 0x181 is
            // non-zero this block runs, while 0x1 & 0x182 is 0, so the line chart is not touched.
            if ((dirtyFlags & 0x181L) != 0) {
                    MutableLiveData<List<MonitorChartPie>> viewModelMChartGrade2Data = null;

                    if (viewModel != null) {
                        // read viewModel.mChartGrade2Data
                        viewModelMChartGrade2Data = viewModel.mChartGrade2Data;
                    }
                    // Registration runs even when the LiveData is null, which drops any observer
                    // left on a previous model's field at id 0; ids 1–4 below behave the same way.
                    updateLiveDataRegistration(0, viewModelMChartGrade2Data);

                    if (viewModelMChartGrade2Data != null) {
                        viewModelMChartGrade2DataGetValue = viewModelMChartGrade2Data.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    MutableLiveData<List<MonitorChartLine>> viewModelMChartData = null;

                    if (viewModel != null) {
                        // read viewModel.mChartData
                        viewModelMChartData = viewModel.mChartData;
                    }
                    updateLiveDataRegistration(1, viewModelMChartData);

                    if (viewModelMChartData != null) {
                        viewModelMChartDataGetValue = viewModelMChartData.getValue();
                    }
            }
            // reTryLoad is a plain field rather than LiveData, so it is re-read only on the first
            // bind or when the view model is replaced.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reTryLoad
                        ViewModelReTryLoadGetCommand = viewModel.reTryLoad;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    MutableLiveData<SmartRefreshState> viewModelSmartRefreshState = null;

                    if (viewModel != null) {
                        // read viewModel.smartRefreshState
                        viewModelSmartRefreshState = viewModel.smartRefreshState;
                    }
                    updateLiveDataRegistration(2, viewModelSmartRefreshState);

                    if (viewModelSmartRefreshState != null) {
                        ViewModelSmartRefreshStateGetValue = viewModelSmartRefreshState.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    MutableLiveData<MonitorTop> viewModelMonitorTop = null;

                    if (viewModel != null) {
                        // read viewModel.monitorTop
                        viewModelMonitorTop = viewModel.monitorTop;
                    }
                    updateLiveDataRegistration(3, viewModelMonitorTop);

                    if (viewModelMonitorTop != null) {
                        ViewModelMonitorTopGetValue = viewModelMonitorTop.getValue();
                    }


                    // When there is no MonitorTop value, all five counts stay 0, so the counters
                    // receive 0 instead of keeping their old numbers.
                    if (ViewModelMonitorTopGetValue != null) {
                        // read viewModel.monitorTop.redis_sum
                        ViewModelMonitorTopRedisSum = ViewModelMonitorTopGetValue.getRedis_sum();
                        // read viewModel.monitorTop.alarm_sum
                        ViewModelMonitorTopAlarmSum = ViewModelMonitorTopGetValue.getAlarm_sum();
                        // read viewModel.monitorTop.mid_sum
                        ViewModelMonitorTopMidSum = ViewModelMonitorTopGetValue.getMid_sum();
                        // read viewModel.monitorTop.es_sum
                        ViewModelMonitorTopEsSum = ViewModelMonitorTopGetValue.getEs_sum();
                        // read viewModel.monitorTop.mq_sum
                        ViewModelMonitorTopMqSum = ViewModelMonitorTopGetValue.getMq_sum();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    MutableLiveData<List<MonitorChartPie>> viewModelMChartGradeData = null;

                    if (viewModel != null) {
                        // read viewModel.mChartGradeData
                        viewModelMChartGradeData = viewModel.mChartGradeData;
                    }
                    updateLiveDataRegistration(4, viewModelMChartGradeData);

                    if (viewModelMChartGradeData != null) {
                        viewModelMChartGradeDataGetValue = viewModelMChartGradeData.getValue();
                    }
            }
        }
        // Outputs are applied only after all reads, and each output uses the same mask as its read
        // block, so a value is pushed only when its source was refreshed.
        if ((dirtyFlags & 0x190L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setMonitormpchar1Value(this.chart1, viewModelMChartGradeDataGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setmonitormpchar2Value(this.mChartMiddleWare, viewModelMChartGrade2DataGetValue);
        }
        // Runs only on the initial bind: it attaches the five click listeners and passes a null
        // load-more command with false to the refresh layout.
        if ((dirtyFlags & 0x100L) != 0) {

            this.esLayout.setOnClickListener(mCallback16);
            this.zabbixLayout.setOnClickListener(mCallback12);
            this.middleLayout.setOnClickListener(mCallback13);
            this.redisLayout.setOnClickListener(mCallback14);
            this.mqLayout.setOnClickListener(mCallback15);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand)null, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setMonitormpChart1(this.lineChart, viewModelMChartDataGetValue);
        }
        // The only output driven by enableRefresh; a null value is passed through unchanged.
        if ((dirtyFlags & 0x120L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Pull-to-refresh is wired to the view model's reTryLoad command, which is null when
            // there is no model.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, ViewModelReTryLoadGetCommand);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Passes the current refresh state, which is null when the model or its value is
            // absent.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, ViewModelSmartRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.tvEs.setTexts(ViewModelMonitorTopEsSum);
            this.tvMid.setTexts(ViewModelMonitorTopMidSum);
            this.tvMq.setTexts(ViewModelMonitorTopMqSum);
            this.tvRedis.setTexts(ViewModelMonitorTopRedisSum);
            // tvZab is fed alarm_sum; every other counter gets the count with the matching prefix.
            this.tvZab.setTexts(ViewModelMonitorTopAlarmSum);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener created in the constructor. mPresser is copied to a
        // local so a concurrent setPresser cannot null it between the check and the call. A tap
        // before any presser is set, or an unknown id, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MonitorTabOneModel.Presser presser = mPresser;
                boolean mPresserZabbixBoolean = false;
                // presser != null
                mPresserZabbixBoolean = (presser) != (null);
                // presser != null
                if (mPresserZabbixBoolean) {



                    presser.zabbix();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MonitorTabOneModel.Presser presser = mPresser;
                boolean mPresserMiddleBoolean = false;
                // presser != null
                mPresserMiddleBoolean = (presser) != (null);
                // presser != null
                if (mPresserMiddleBoolean) {



                    presser.middle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MonitorTabOneModel.Presser presser = mPresser;
                boolean mPresserRedisBoolean = false;
                // presser != null
                mPresserRedisBoolean = (presser) != (null);
                // presser != null
                if (mPresserRedisBoolean) {



                    presser.redis();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MonitorTabOneModel.Presser presser = mPresser;
                boolean mPresserMqgroupBoolean = false;
                // presser != null
                mPresserMqgroupBoolean = (presser) != (null);
                // presser != null
                if (mPresserMqgroupBoolean) {



                    presser.mqgroup();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MonitorTabOneModel.Presser presser = mPresser;
                boolean mPresserEsgroupBoolean = false;
                // presser != null
                mPresserEsgroupBoolean = (presser) != (null);
                // presser != null
                if (mPresserEsgroupBoolean) {



                    presser.esgroup();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x100 before any
     * pass runs; only bits 0–8 are ever set afterwards.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mChartGrade2Data
        flag 1 (0x2L): viewModel.mChartData
        flag 2 (0x4L): viewModel.smartRefreshState
        flag 3 (0x8L): viewModel.monitorTop
        flag 4 (0x10L): viewModel.mChartGradeData
        flag 5 (0x20L): enableRefresh
        flag 6 (0x40L): presser
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

/*
 * Connects the views of a monitoring fragment layout to a MonitorTabOneModel and an enableRefresh
 * flag, using one long bit mask to track which inputs have changed. The two setters and the
 * LiveData change callbacks in onFieldChange only OR bits into mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears that mask, reads only the viewModel fields
 * whose bits are set, and re-registers observers on the current LiveData objects. It then pushes
 * the values into three chart views, the refresh layout and five counter text views.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

/**
 * Concrete binding whose base class declares the view fields and the mEnableRefresh and mViewModel
 * variables that this class writes and reads.
 */
public class FragmentMonotorTabonebackBindingImpl extends FragmentMonotorTabonebackBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, so mapBindings can find them by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 follow the tagged views in slots 0 to 9, which together fill the
        // 12-entry array that mapBindings builds.
        sViewsWithIds.put(R.id.bottom_tablayout, 10);
        sViewsWithIds.put(R.id.bottom_viewpager, 11);
    }

    public FragmentMonotorTabonebackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMonotorTabonebackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching local field ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration; each bindings index must match the view's
        // position in the layout.
        super(bindingComponent, root, 5
            , (com.flyco.tablayout.SlidingTabLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView) bindings[8]
            , (cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView) bindings[9]
            , (cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView) bindings[7]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[0]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[6]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[3]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[5]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[4]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.llContainer.setTag(null);
        this.mChartGreeView.setTag(null);
        this.mChartMiddleWare.setTag(null);
        this.mChartView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvEs.setTag(null);
        this.tvMid.setTag(null);
        this.tvMq.setTag(null);
        this.tvRedis.setTag(null);
        this.tvZab.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is part of every mask tested in
                // executeBindings (0xdf, 0xc1, 0xc2, 0xc0, 0xc4, 0xc8, 0xd0, 0xa0, 0x80), so this
                // one bit already forces every branch to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some input has changed and has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            // Bit 0x20 appears only in masks 0xa0 and 0x80-free tests fail, so a change to
            // enableRefresh alone reaches only the setEnableRefresh adapter call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every viewModel-dependent mask, so a new model re-reads all five
            // LiveData fields and reTryLoad.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, and each slot sets
        // its own bit from 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMChartGrade2Data((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie>>) object, fieldId);
            case 1 :
                return onChangeViewModelMChartData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartLine>>) object, fieldId);
            case 2 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 3 :
                return onChangeViewModelMonitorTop((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MonitorTop>) object, fieldId);
            case 4 :
                return onChangeViewModelMChartGradeData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMChartGrade2Data(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie>> ViewModelMChartGrade2Data, int fieldId) {
        // Only a BR._all notification, which a LiveData value change produces, marks the field
        // dirty; other ids return false and leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartLine>> ViewModelMChartData, int fieldId) {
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
    /**
     * For example, when monitorTop emits, bit 0x8 is set, and in executeBindings 0x8 & 0xdf and
     * 0x8 & 0xc8 are nonzero but 0x8 & 0xc1 is 0, so only the counter text views get updated.
     */
    private boolean onChangeViewModelMonitorTop(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MonitorTop> ViewModelMonitorTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartGradeData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie>> ViewModelMChartGradeData, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enableRefresh = mEnableRefresh;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie> viewModelMChartGrade2DataGetValue = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartLine> viewModelMChartDataGetValue = null;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel viewModel = mViewModel;
        int alarm_sum = 0;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie> viewModelMChartGradeDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie>> viewModelMChartGrade2Data = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartPie>> viewModelMChartGradeData = null;
        cn.net.talnelin.xcapp.content.entity.MonitorTop viewModelMonitorTopGetValue = null;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        int mid_sum = 0;
        int redis_sum = 0;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MonitorTop> viewModelMonitorTop_ = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorChartLine>> viewModelMChartData = null;
        int es_sum = 0;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelReTryLoad = null;
        int mq_sum = 0;

        // 0xdf leaves out 0x20, so a pass caused only by enableRefresh skips every viewModel read.
        if ((dirtyFlags & 0xdfL) != 0) {



                if ((dirtyFlags & 0xc1L) != 0) {
                        // read viewModel.mChartGrade2Data
                        viewModelMChartGrade2Data = null;
                        if (viewModel != null) {
                            // read viewModel.mChartGrade2Data
                            viewModelMChartGrade2Data = viewModel.mChartGrade2Data;
                        }
                        // Re-registering on each pass keeps observer slot 0 pointed at the
                        // LiveData of the current model, including after setViewModel swaps it.
                        updateLiveDataRegistration(0, viewModelMChartGrade2Data);


                        // If the model or its LiveData is null, the value stays null and that null
                        // is what the chart adapter receives.
                        if (viewModelMChartGrade2Data != null) {
                            // read viewModel.mChartGrade2Data.getValue()
                            viewModelMChartGrade2DataGetValue = viewModelMChartGrade2Data.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        // read viewModel.mChartData
                        viewModelMChartData = null;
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
                // reTryLoad is read as a plain field with no observer, so only a model change or a
                // full invalidate picks up a new command.
                if ((dirtyFlags & 0xc0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.reTryLoad
                            viewModelReTryLoad = viewModel.reTryLoad;
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        // read viewModel.smartRefreshState
                        viewModelSmartRefreshState = null;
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
                if ((dirtyFlags & 0xc8L) != 0) {
                        // read viewModel.monitorTop
                        viewModelMonitorTop_ = null;
                        if (viewModel != null) {
                            // read viewModel.monitorTop
                            viewModelMonitorTop_ = viewModel.monitorTop;
                        }
                        updateLiveDataRegistration(3, viewModelMonitorTop_);


                        if (viewModelMonitorTop_ != null) {
                            // read viewModel.monitorTop.getValue()
                            viewModelMonitorTopGetValue = viewModelMonitorTop_.getValue();
                        }


                        // If monitorTop holds no value, all five counts keep their initial 0 and
                        // the text views show 0.
                        if (viewModelMonitorTopGetValue != null) {
                            // read viewModel.monitorTop.getValue().redis_sum
                            redis_sum = viewModelMonitorTopGetValue.getRedis_sum();
                            // read viewModel.monitorTop.getValue().alarm_sum
                            alarm_sum = viewModelMonitorTopGetValue.getAlarm_sum();
                            // read viewModel.monitorTop.getValue().mid_sum
                            mid_sum = viewModelMonitorTopGetValue.getMid_sum();
                            // read viewModel.monitorTop.getValue().es_sum
                            es_sum = viewModelMonitorTopGetValue.getEs_sum();
                            // read viewModel.monitorTop.getValue().mq_sum
                            mq_sum = viewModelMonitorTopGetValue.getMq_sum();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read viewModel.mChartGradeData
                        viewModelMChartGradeData = null;
                        if (viewModel != null) {
                            // read viewModel.mChartGradeData
                            viewModelMChartGradeData = viewModel.mChartGradeData;
                        }
                        updateLiveDataRegistration(4, viewModelMChartGradeData);


                        if (viewModelMChartGradeData != null) {
                            // read viewModel.mChartGradeData.getValue()
                            viewModelMChartGradeDataGetValue = viewModelMChartGradeData.getValue();
                        }
                }
        }
        // The first pie data (mChartGradeData) goes to mChartGreeView, the second
        // (mChartGrade2Data) to mChartMiddleWare, and the line data to mChartView.
        if ((dirtyFlags & 0xd0L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setMonitorChart2(this.mChartGreeView, viewModelMChartGradeDataGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setMonitorChart3(this.mChartMiddleWare, viewModelMChartGrade2DataGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setMonitorChart1(this.mChartView, viewModelMChartDataGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // enableRefresh is passed as it stands and may be null if it was never set.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoad);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
        // A fixed null command and false, applied only on a full invalidate, since no input maps
        // to bit 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand)null, (boolean)false);
        }
        // alarm_sum is shown in tvZab; the other four counts go to the views whose names match
        // them.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tvEs.setTexts(es_sum);
            this.tvMid.setTexts(mid_sum);
            this.tvMq.setTexts(mq_sum);
            this.tvRedis.setTexts(redis_sum);
            this.tvZab.setTexts(alarm_sum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mChartGrade2Data
        flag 1 (0x2L): viewModel.mChartData
        flag 2 (0x4L): viewModel.smartRefreshState
        flag 3 (0x8L): viewModel.monitorTop
        flag 4 (0x10L): viewModel.mChartGradeData
        flag 5 (0x20L): enableRefresh
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

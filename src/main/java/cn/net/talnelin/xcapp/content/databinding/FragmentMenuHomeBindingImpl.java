/*
 * Connects the home menu fragment's layout to a HomePageModel, a Presser click handler and an
 * enableRefresh flag. The constructor collects views through mapBindings, clears their lookup
 * tags, builds nineteen click listeners that each carry a fixed source id, and ends with
 * invalidateAll. Setters and LiveData change callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the values whose bit is set
 * (or bit 10 for a new viewModel, or bit 11 for a full refresh), re-registers LiveData observers
 * and pushes the values into views. Clicks reach _internalCallbackOnClick, which maps the source
 * id to a Presser method.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class FragmentMenuHomeBindingImpl extends FragmentMenuHomeBinding implements cn.net.talnelin.xcapp.content.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 25–40 of the bindings array, for views that have an id but no binding
     * expression; the tagged views fill slots 0–24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives mapBindings the array index where it stores the view with that id, and
        // the constructor reads the view back from that index, so the two must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 25);
        sViewsWithIds.put(R.id.btn_jump, 26);
        sViewsWithIds.put(R.id.btn_token, 27);
        sViewsWithIds.put(R.id.refer_token, 28);
        sViewsWithIds.put(R.id.tv_num1, 29);
        sViewsWithIds.put(R.id.tv_num2, 30);
        sViewsWithIds.put(R.id.tv_num3, 31);
        sViewsWithIds.put(R.id.tv_num4, 32);
        sViewsWithIds.put(R.id.tv_num5, 33);
        sViewsWithIds.put(R.id.tv_num6, 34);
        sViewsWithIds.put(R.id.line1, 35);
        sViewsWithIds.put(R.id.line2, 36);
        sViewsWithIds.put(R.id.line3, 37);
        sViewsWithIds.put(R.id.iv_notice, 38);
        sViewsWithIds.put(R.id.bottom_tablayout, 39);
        sViewsWithIds.put(R.id.bottom_viewpager, 40);
    }
    // views
    @NonNull
    private final TextView mboundView10;
    /**
     * Like the other mboundView fields, holds a view from slots 0–24 that the base class has no
     * field for, kept here so executeBindings can attach a listener or a value to it.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView mboundView15;
    @NonNull
    private final cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView mboundView18;
    /**
     * Receives the grid layout manager, divider, adapter and item click from executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView mboundView24;
    /**
     * Clicking this view reports source id 3, which calls presser.message().
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Its visibility follows viewModel.show_mess through ViewAdapter.isVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Like every mCallback field, holds a listener built once in the constructor with a fixed
     * source id (17 here). Because the listener never changes, it is attached only on the
     * full-refresh pass, when bit 11 is set.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the view tree once and fills a 41-slot array (indexes 0–40), using layout
     * tags for slots 0–24 and sViewsWithIds for slots 25–40. The private constructor then takes
     * its views from that array.
     */
    public FragmentMenuHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the base class is the number of observable slots, which matches localFieldId
     * 0–7 in onFieldChange and the ids given to updateLiveDataRegistration.
     */
    private FragmentMenuHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.flyco.tablayout.SlidingTabLayout) bindings[39]
            , (androidx.viewpager.widget.ViewPager) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[13]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[16]
            , (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[14]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView) bindings[17]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[0]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[7]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[9]
            , (cn.net.talnelin.xcapp.content.widget.MarqueeTextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[5]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[11]
            );
        // Clearing the tag removes the marker that mapBindings used to find each bound view, now
        // that the view is held in a field.
        this.btnCalendar.setTag(null);
        this.btnNoticeMore.setTag(null);
        this.chaTips.setTag(null);
        this.charBtnTab.setTag(null);
        this.dwsTips.setTag(null);
        this.mChartView.setTag(null);
        // Views without a base-class field are cast from their slot and stored here, then their
        // lookup tags are cleared the same way.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.muser.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvAlarm.setTag(null);
        this.tvApply.setTag(null);
        this.tvFlit.setTag(null);
        this.tvService.setTag(null);
        this.tvSth.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 9);
        mCallback23 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 17);
        mCallback11 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 5);
        mCallback19 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 13);
        mCallback16 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 10);
        mCallback12 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 6);
        mCallback24 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 18);
        mCallback9 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 3);
        mCallback17 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 11);
        mCallback25 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 19);
        mCallback13 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 7);
        mCallback21 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 15);
        mCallback8 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 2);
        mCallback20 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 14);
        mCallback14 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 8);
        mCallback10 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 4);
        mCallback22 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 16);
        mCallback18 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 12);
        mCallback7 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view field and listener exists before the first executeBindings
        // pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 11 (0x800) instead of OR-ing it in, which also replaces the all-ones
        // starting value. Every mask in executeBindings includes 0x800, for example 0xc01 =
        // 0x800|0x400|0x1, so this single bit forces a full re-read, observer re-registration and
        // listener setup.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work; this layout has no included bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id to the matching setter. Unknown ids return false and change nothing. A
        // value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.presser == variableId) {
            setPresser((cn.net.talnelin.xcapp.content.viewmodel.HomePageModel.Presser) variable);
        }
        else if (BR.enableRefresh == variableId) {
            setEnableRefresh((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.HomePageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresser(@Nullable cn.net.talnelin.xcapp.content.viewmodel.HomePageModel.Presser Presser) {
        // Sets bit 8, which no apply block in executeBindings tests. Clicks read mPresser at the
        // moment they happen, so a new presser takes effect on the next click.
        this.mPresser = Presser;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presser);
        super.requestRebind();
    }
    @Override
    public void setEnableRefresh(@Nullable Boolean EnableRefresh) {
        // Sets bit 9, which only mask 0xa00 tests, so only the refresh-enable state of
        // smartRefreshLayout is re-applied. For dirty = 0x200 the read section is skipped, since
        // 0x200 & 0xcff == 0.
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.HomePageModel ViewModel) {
        // Sets bit 10, which is in every 0xc.. mask. A new model therefore re-reads all eight
        // LiveData fields and the four plain fields, and re-registers each observer slot, so the
        // old model's LiveData stops driving these views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // noticeData, 1 macInfo, 2 smartRefreshState, 3 daynum, 4 mChartData, 5 show_mess, 6
        // macEndInfo, 7 userNameHeader. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoticeData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.NoticeEntity>>) object, fieldId);
            case 1 :
                return onChangeViewModelMacInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.HomeTopNumEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 3 :
                return onChangeViewModelDaynum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMChartData((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.base.entity.ChartInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelShowMess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMacEndInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.HomeTopNumTwo>) object, fieldId);
            case 7 :
                return onChangeViewModelUserNameHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0–7 report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelNoticeData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.NoticeEntity>> ViewModelNoticeData, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only then is bit 0 set, so the next pass
        // re-reads noticeData and re-applies tvFlit alone; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMacInfo(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.HomeTopNumEntity> ViewModelMacInfo, int fieldId) {
        // Bit 1 (0x2) leads the next pass to the 0xc02 blocks, which refresh the counts on
        // tvAlarm, tvApply and tvService.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        // Bit 2 (0x4) re-applies only the refresh state of smartRefreshLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDaynum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDaynum, int fieldId) {
        // Bit 3 (0x8) re-applies only the btnCalendar text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChartData(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.base.entity.ChartInfo> ViewModelMChartData, int fieldId) {
        // Bit 4 (0x10) re-applies only the chart data on mChartView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMess, int fieldId) {
        // Bit 5 (0x20) re-applies only the visibility of mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMacEndInfo(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.HomeTopNumTwo> ViewModelMacEndInfo, int fieldId) {
        // Bit 6 (0x40) re-applies only the text and color of tvSth.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNameHeader, int fieldId) {
        // Bit 7 (0x80) re-applies only the muser text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A bit set by a setter or LiveData
        // callback during the pass then survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0, and that is what views receive when viewModel, a
        // LiveData field or its value is null.
        java.util.List<cn.net.talnelin.xcapp.content.entity.NoticeEntity> viewModelNoticeDataGetValue = null;
        final cn.net.talnelin.xcapp.content.viewmodel.HomePageModel.Presser presser = mPresser;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.NoticeEntity>> viewModelNoticeData = null;
        java.lang.String viewModelDaynumGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDaynum = null;
        final Boolean enableRefresh = mEnableRefresh;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.base.entity.ChartInfo> viewModelMChartData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMess = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameHeader = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.HomeTopNumEntity> viewModelMacInfo = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.HomeTopNumTwo> viewModelMacEndInfo = null;
        cn.net.talnelin.xcapp.base.entity.ChartInfo viewModelMChartDataGetValue = null;
        java.lang.Boolean viewModelShowMessGetValue = null;
        int viewModelMacInfoServerSum = 0;
        int viewModelMacInfoApp_sum = 0;
        int viewModelMacInfoAlarm_sum = 0;
        cn.net.talnelin.xcapp.content.entity.HomeTopNumEntity viewModelMacInfoGetValue = null;
        java.lang.String viewModelUserNameHeaderGetValue = null;
        cn.net.talnelin.xcapp.content.entity.HomeTopNumTwo viewModelMacEndInfoGetValue = null;
        int viewModelMacEndInfoCount = 0;
        cn.net.talnelin.common.binding.command.BindingCommand<java.lang.Object> staggeredItemClick = null;
        cn.net.talnelin.xcapp.content.viewmodel.HomePageModel viewModel = mViewModel;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        cn.net.talnelin.common.binding.command.BindingCommand<java.lang.Integer> viewModelSelectCommand = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter<cn.net.talnelin.xcapp.content.entity.HomeTooEntity, ItemHometoolsBinding> viewModelStaggeredAdapter = null;
        cn.net.talnelin.common.binding.command.BindingCommand reTryLoad = null;

        // 0xcff covers bits 0–7, 10 and 11. When only the presser or enableRefresh bits are set,
        // all the view-model reads below are skipped.
        if ((dirtyFlags & 0xcffL) != 0) {


            // Example: after noticeData alone changes, dirty = 0x1. Then 0x1 & 0xc01 != 0, so this
            // block runs, while the 0xc02 through 0xc80 blocks test false and skip.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeData
                        viewModelNoticeData = viewModel.noticeData;
                    }
                    // Registration runs even when the LiveData is null. With no model, slot 0
                    // therefore drops any observer left from an earlier model.
                    updateLiveDataRegistration(0, viewModelNoticeData);


                    if (viewModelNoticeData != null) {
                        // read viewModel.noticeData.getValue()
                        viewModelNoticeDataGetValue = viewModelNoticeData.getValue();
                    }
            }
            // These four are plain fields, not LiveData, so they refresh only on bit 10 or 11.
            // Reassigning them inside the same model without calling setViewModel does not reach
            // the views.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectCommand
                        viewModelSelectCommand = viewModel.selectCommand;
                        // read viewModel.staggeredAdapter
                        viewModelStaggeredAdapter = viewModel.staggeredAdapter;
                        // read viewModel.mStaggeredItemClick
                        staggeredItemClick = viewModel.mStaggeredItemClick;
                        // read viewModel.reTryLoad
                        reTryLoad = viewModel.reTryLoad;
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.macInfo
                        viewModelMacInfo = viewModel.macInfo;
                    }
                    // Slot 1 must match case 1 in onFieldChange so that a macInfo change sets bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelMacInfo);


                    if (viewModelMacInfo != null) {
                        // read viewModel.macInfo.getValue()
                        viewModelMacInfoGetValue = viewModelMacInfo.getValue();
                    }


                    // All three counts come from the same value snapshot. If macInfo or its value
                    // is null, each stays 0.
                    if (viewModelMacInfoGetValue != null) {
                        // read viewModel.macInfo.getValue().getServer_sum()
                        viewModelMacInfoServerSum = viewModelMacInfoGetValue.getServer_sum();
                        // read viewModel.macInfo.getValue().getAlarm_sum()
                        viewModelMacInfoAlarm_sum = viewModelMacInfoGetValue.getAlarm_sum();
                        // read viewModel.macInfo.getValue().getApp_sum()
                        viewModelMacInfoApp_sum = viewModelMacInfoGetValue.getApp_sum();
                    }
            }
            // Reads the refresh state that is later applied to smartRefreshLayout under the same
            // 0xc04 mask.
            if ((dirtyFlags & 0xc04L) != 0) {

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
            // The daynum string goes to btnCalendar under the same 0xc08 mask.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.daynum
                        viewModelDaynum = viewModel.daynum;
                    }
                    updateLiveDataRegistration(3, viewModelDaynum);


                    if (viewModelDaynum != null) {
                        // read viewModel.daynum.getValue()
                        viewModelDaynumGetValue = viewModelDaynum.getValue();
                    }
            }
            // The chart data is handed to mChartView under the same 0xc10 mask; it may be null.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mChartData
                        viewModelMChartData = viewModel.mChartData;
                    }
                    updateLiveDataRegistration(4, viewModelMChartData);


                    if (viewModelMChartData != null) {
                        // read viewModel.mChartData.getValue()
                        viewModelMChartDataGetValue = viewModelMChartData.getValue();
                    }
            }
            // The Boolean read here may be null and is passed to isVisible as is.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.show_mess
                        viewModelShowMess = viewModel.show_mess;
                    }
                    updateLiveDataRegistration(5, viewModelShowMess);


                    if (viewModelShowMess != null) {
                        // read viewModel.show_mess.getValue()
                        viewModelShowMessGetValue = viewModelShowMess.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.macEndInfo
                        viewModelMacEndInfo = viewModel.macEndInfo;
                    }
                    updateLiveDataRegistration(6, viewModelMacEndInfo);


                    if (viewModelMacEndInfo != null) {
                        // read viewModel.macEndInfo.getValue()
                        viewModelMacEndInfoGetValue = viewModelMacEndInfo.getValue();
                    }


                    // count stays 0 when macEndInfo or its value is null.
                    if (viewModelMacEndInfoGetValue != null) {
                        // read viewModel.macEndInfo.getValue().count
                        viewModelMacEndInfoCount = viewModelMacEndInfoGetValue.getCount();
                    }
            }
            // The userNameHeader string goes to muser under the same 0xc80 mask.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameHeader
                        viewModelUserNameHeader = viewModel.userNameHeader;
                    }
                    updateLiveDataRegistration(7, viewModelUserNameHeader);


                    if (viewModelUserNameHeader != null) {
                        // read viewModel.userNameHeader.getValue()
                        viewModelUserNameHeaderGetValue = viewModelUserNameHeader.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // Runs only with bit 11. The listeners are final and the layout settings are constant,
            // so repeating them on ordinary passes would change nothing.
            this.btnCalendar.setOnClickListener(mCallback8);
            this.btnNoticeMore.setOnClickListener(mCallback22);
            this.chaTips.setOnClickListener(mCallback18);
            this.dwsTips.setOnClickListener(mCallback19);
            this.mboundView10.setOnClickListener(mCallback15);
            this.mboundView12.setOnClickListener(mCallback17);
            this.mboundView15.setOnClickListener(mCallback20);
            this.mboundView18.setOnClickListener(mCallback21);
            // Sets a 4-column grid, then a staggered divider 10.0f wide in the transparent color
            // resource.
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.mboundView19, cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers.grid(4, false, false));
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.mboundView19, cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.staggeredDivider(getColorFromResource(this.mboundView19, R.color.transparent), 10.0f));
            this.mboundView22.setOnClickListener(mCallback23);
            this.mboundView23.setOnClickListener(mCallback24);
            this.mboundView24.setOnClickListener(mCallback25);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback11);
            this.mboundView8.setOnClickListener(mCallback13);
            this.muser.setOnClickListener(mCallback7);
            // Passes a null load-more command with false, once, on the full-refresh pass.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand) null, false);
            this.tvAlarm.setOnClickListener(mCallback12);
            this.tvApply.setOnClickListener(mCallback14);
            this.tvService.setOnClickListener(mCallback10);
            this.tvSth.setOnClickListener(mCallback16);

            // The nested-scrolling call is made only on API level 21 and above.
            if (getBuildSdkInt() >= 21) {

                this.mboundView19.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // btnCalendar shows daynum; a null value is passed through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCalendar, viewModelDaynumGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Tab selection on charBtnTab, the adapter and item click on the grid, and
            // pull-to-refresh all come from the model's plain fields, so they share the 0xc00
            // mask.
            cn.net.talnelin.xcapp.content.binding.viewadapter.tablayout.ViewAdapter.setOnTabSelectListener(this.charBtnTab, viewModelSelectCommand);
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapter(this.mboundView19, viewModelStaggeredAdapter, staggeredItemClick);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, reTryLoad);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.chartview.ViewAdapter.setChartView(this.mChartView, viewModelMChartDataGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // mboundView4's visibility follows show_mess. The value may be null when the model or
            // the LiveData has none.
            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelShowMessGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // muser shows userNameHeader, with null passed through when it is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.muser, viewModelUserNameHeaderGetValue);
        }
        // 0xa00 is bit 9 or bit 11. Bit 10 is left out because enableRefresh is its own variable
        // and does not come from viewModel.
        if ((dirtyFlags & 0xa00L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The refresh state is applied on its own bit, so a setEnableRefresh call alone does
            // not resend it.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // tvAlarm gets both a count-based color and the count itself. tvApply and tvService
            // get only their counts, each 0 when macInfo has no value.
            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.textColor(this.tvAlarm, viewModelMacInfoAlarm_sum);
            this.tvAlarm.setTexts(viewModelMacInfoAlarm_sum);
            this.tvApply.setTexts(viewModelMacInfoApp_sum);
            this.tvService.setTexts(viewModelMacInfoServerSum);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The notice list, possibly null, is handed to tvFlit.
            cn.net.talnelin.xcapp.content.binding.viewadapter.noticeview.ViewAdapter.setNoticeData(this.tvFlit, viewModelNoticeDataGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // tvSth follows the same pattern as tvAlarm, using the macEndInfo count for both color
            // and text.
            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.textColor(this.tvSth, viewModelMacEndInfoCount);
            this.tvSth.setTexts(viewModelMacEndInfoCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presser
        cn.net.talnelin.xcapp.content.viewmodel.HomePageModel.Presser presser = mPresser;
        // presser != null
        boolean presserJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 comes from mCallback7 on muser.
            case 1: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.header();
                }
                break;
            }
            // Id 17 comes from mCallback23 on mboundView22.
            case 17: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.ytHelper();
                }
                break;
            }
            // Id 5 comes from mCallback11 on mboundView6, the partner of tvService (id 4).
            case 5: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.clickServer();
                }
                break;
            }
            // Id 13 comes from mCallback19 on dwsTips.
            case 13: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.chartMore();
                }
                break;
            }
            // Id 10 comes from mCallback16 on tvSth.
            case 10: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.toDoOrder();
                }
                break;
            }
            // Id 6 comes from mCallback12 on tvAlarm.
            case 6: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.clickAlarm();
                }
                break;
            }
            // Id 18 comes from mCallback24 on mboundView23.
            case 18: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.ytHeadNews();
                }
                break;
            }
            // Id 3 comes from mCallback9 on mboundView3.
            case 3: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.message();
                }
                break;
            }
            // Id 11 comes from mCallback17 on mboundView12, the partner of tvSth (id 10).
            case 11: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.toDoOrder();
                }
                break;
            }
            // Id 19 comes from mCallback25 on mboundView24.
            case 19: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.enterpriseIntranet();
                }
                break;
            }
            // Id 7 comes from mCallback13 on mboundView8, the partner of tvAlarm (id 6).
            case 7: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.clickAlarm();
                }
                break;
            }
            // Id 15 comes from mCallback21 on mboundView18.
            case 15: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.commToolApp();
                }
                break;
            }
            // Id 2 comes from mCallback8 on btnCalendar.
            case 2: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.calendar();
                }
                break;
            }
            // Id 14 comes from mCallback20 on mboundView15.
            case 14: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.chartMore();
                }
                break;
            }
            // Id 8 comes from mCallback14 on tvApply.
            case 8: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.appManager();
                }
                break;
            }
            // Id 4 comes from mCallback10 on tvService.
            case 4: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.clickServer();
                }
                break;
            }
            // Id 16 comes from mCallback22 on btnNoticeMore.
            case 16: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.moreNotice();
                }
                break;
            }
            // Id 12 comes from mCallback18 on chaTips.
            case 12: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.chartMore();
                }
                break;
            }
            // Id 9 comes from mCallback15 on mboundView10, the partner of tvApply (id 8).
            case 9: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.appManager();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noticeData
        flag 1 (0x2L): viewModel.macInfo
        flag 2 (0x4L): viewModel.smartRefreshState
        flag 3 (0x8L): viewModel.daynum
        flag 4 (0x10L): viewModel.mChartData
        flag 5 (0x20L): viewModel.show_mess
        flag 6 (0x40L): viewModel.macEndInfo
        flag 7 (0x80L): viewModel.userNameHeader
        flag 8 (0x100L): presser
        flag 9 (0x200L): enableRefresh
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}

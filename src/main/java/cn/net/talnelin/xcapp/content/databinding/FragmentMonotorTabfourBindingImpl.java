/*
 * Binds a monitoring-tab layout to three variables: a MonitorTabFourModel view model, a Presser
 * click handler and an enableRefresh flag. Setters and change handlers record what changed by
 * OR-ing bits into one long dirty mask under the instance lock, then ask for a rebind.
 * executeBindings later takes a snapshot of the mask and clears it. It reads only the view-model
 * fields whose bits are set, moves its observers onto them, and pushes their values into text
 * views, three monitor list containers and the refresh layout. The click listeners built in the
 * constructor all call back into _internalCallbackOnClick, which picks the Presser method by
 * source id.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

/**
 * Implementing OnClickListener.Listener lets the three click listeners share one dispatch method,
 * each identified by the int source id it was created with.
 */
public class FragmentMonotorTabfourBindingImpl extends FragmentMonotorTabfourBinding implements cn.net.talnelin.xcapp.content.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression, so mapBindings still puts them into
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts ll_container at slot 17, which is the highest index covered by the array size of 18
        // passed in the constructor; the constructor hands bindings[17] to the superclass.
        sViewsWithIds.put(R.id.ll_container, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Container that setMonitorView fills from the view model's mUrlData list, together with the
     * tv_candar text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Container that setMonitorView fills from mSqlData, together with the tv_candar text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * mboundView5, mboundView9 and mboundView13 are the clickable views; they get mCallback26,
     * mCallback27 and mCallback28, which have source ids 1, 2 and 3.
     */
    @NonNull
    private final cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView mboundView9;
    /**
     * Source id 2; a click runs Presser.urlClick. The number in a callback field name is not its
     * source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source id 3; a click runs Presser.sqlClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Source id 1; a click runs Presser.expClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the view tree under root and collects 18 view slots, indices 0 to 17,
     * using the layout's tags and sViewsWithIds.
     */
    public FragmentMonotorTabfourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMonotorTabfourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable local fields, ids 0 to 11, that executeBindings
        // registers and onFieldChange receives. The casts fix the view class expected at each
        // slot, so a layout edit that changes a view's type fails here with a ClassCastException.
        super(bindingComponent, root, 12
            , (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[0]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[2]
            , (cn.net.talnelin.common.widget.TextViewIntToString) bindings[3]
            , (cn.net.talnelin.common.widget.TextViewStringToString) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view; the same is done for every bound
        // view below.
        this.btnTimeselect.setTag(null);
        this.expadd.setTag(null);
        // The index into bindings matches the number in the field name, e.g. mboundView10 is slot
        // 10.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView5 = (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvAlarm.setTag(null);
        this.tvWarm.setTag(null);
        this.tvZab.setTag(null);
        // listeners
        setRootTag(root);
        // Each listener wraps this binding with a fixed source id. The listeners are created once
        // here, but they are attached to views only in the first executeBindings pass, under bit
        // 0x8000.
        mCallback27 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 2);
        mCallback28 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 3);
        mCallback26 = new cn.net.talnelin.xcapp.content.generated.callback.OnClickListener(this, 1);
        // Must come after every field is assigned, because the rebind it schedules reads all the
        // view fields and callbacks.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x8000 instead of OR-ing. Every branch mask in executeBindings
     * contains 0x8000 (0xcfff, 0xc0xx, 0x9000, 0x8000), so this one bit makes every branch run and
     * any bits it replaces are covered. It also replaces the all-ones starting value of
     * mDirtyFlags when called from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; this layout has no child bindings to ask
     * as well.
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
     * Routes a variable by its BR id to the matching typed setter. Returning false tells the
     * caller that this layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.presser == variableId) {
            setPresser((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel.Presser) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 12 (0x1000). Only the 0x9000 branch in executeBindings tests it, so a change
     * reruns setEnableRefresh on smartRefreshLayout and leaves every view-model read skipped.
     */
    @Override
    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    /**
     * Sets flag 13 (0x2000), which no branch mask in executeBindings includes, so no view is
     * rebound. The click dispatch reads this.mPresser at click time, so a new Presser takes effect
     * on the next click without a rebind.
     */
    @Override
    public void setPresser(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel.Presser Presser) {
        this.mPresser = Presser;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.presser);
        super.requestRebind();
    }
    /**
     * Sets flag 14 (0x4000). Every view-model branch mask includes 0x4000, so the next pass
     * re-reads all of the new model's fields and moves each observer registration from the old
     * model's objects to the new ones.
     */
    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration or
     * updateLiveDataRegistration, and it maps to dirty bit 1 << id; for example id 7 is tv_candar
     * and bit 0x80. A true result makes the base class request a rebind, and an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvUrlnum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMUrlData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>>) object, fieldId);
            case 2 :
                return onChangeViewModelTvExpnum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTvUrltimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMSqlData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>>) object, fieldId);
            case 5 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 6 :
                return onChangeViewModelTvSqltimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTvCandar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMExpData((androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>>) object, fieldId);
            case 9 :
                return onChangeViewModelMonitorTop((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MonitorAppOutlineInfo>) object, fieldId);
            case 10 :
                return onChangeViewModelTvSqlnum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTvExptimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the whole-object change id. A change reported under any other
     * property id sets no bit and returns false, so no rebind follows. The eleven handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelTvUrlnum(androidx.databinding.ObservableField<java.lang.String> ViewModelTvUrlnum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMUrlData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>> ViewModelMUrlData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvExpnum(androidx.databinding.ObservableField<java.lang.String> ViewModelTvExpnum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvUrltimes(androidx.databinding.ObservableField<java.lang.String> ViewModelTvUrltimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSqlData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>> ViewModelMSqlData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvSqltimes(androidx.databinding.ObservableField<java.lang.String> ViewModelTvSqltimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears in five masks: the button text, and the 0xc192, 0xc082, 0xc090 and 0xc180
     * blocks. A tv_candar change therefore also re-reads all three lists and redraws all three
     * containers.
     */
    private boolean onChangeViewModelTvCandar(androidx.databinding.ObservableField<java.lang.String> ViewModelTvCandar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMExpData(androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>> ViewModelMExpData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * One monitorTop change (bit 0x200) refreshes three views at once: the alarm count, the warn
     * count and the health score.
     */
    private boolean onChangeViewModelMonitorTop(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MonitorAppOutlineInfo> ViewModelMonitorTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvSqlnum(androidx.databinding.ObservableField<java.lang.String> ViewModelTvSqlnum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvExptimes(androidx.databinding.ObservableField<java.lang.String> ViewModelTvExptimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared in one locked step. A change that arrives while views are
     * being set then marks new bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, so when the view model or one of its fields is null,
        // the views it feeds are set to null or 0 rather than left unchanged.
        androidx.databinding.ObservableField<java.lang.String> viewModelTvUrlnum = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>> viewModelMUrlData = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo> viewModelMUrlDataGetValue = null;
        java.lang.Boolean enableRefresh = mEnableRefresh;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel.Presser presser = mPresser;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelReTryLoad = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>> viewModelMSqlData = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo> viewModelMSqlDataGetValue = null;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        java.lang.String viewModelTvSqltimesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvSqltimes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvCandar = null;
        java.lang.String viewModelTvCandarGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo>> viewModelMExpData = null;
        java.util.List<cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo> viewModelMExpDataGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MonitorAppOutlineInfo> viewModelMonitorTop = null;
        java.lang.String viewModelHealthScoreAvg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvSqlnum = null;
        int viewModelTotalAlarmCount = 0;
        int viewModelTotalWarnCount = 0;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        cn.net.talnelin.xcapp.content.entity.MonitorAppOutlineInfo viewModelMonitorTopGetValue = null;
        java.lang.String viewModelTvExpnumGet = null;
        java.lang.String viewModelTvUrltimesGet = null;
        java.lang.String viewModelTvSqlnumGet = null;
        java.lang.String viewModelTvUrlnumGet = null;
        java.lang.String viewModelTvExptimesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvExptimes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvExpnum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvUrltimes = null;

        // 0xcfff covers flags 0 to 11, 14 and 15. A pass caused only by enableRefresh (0x1000) or
        // presser (0x2000) skips all view-model reads.
        if ((dirtyFlags & 0xcfffL) != 0) {


                // Each block tests its own flag plus 0xc000, so it also runs when the view model
                // is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_urlnum
                            viewModelTvUrlnum = viewModel.tv_urlnum;
                        }
                        // Points observer slot 0 at the current field; when the view model
                        // changed, this stops the old model's field from triggering rebinds.
                        // Passing null here is allowed.
                        updateRegistration(0, viewModelTvUrlnum);


                        if (viewModelTvUrlnum != null) {
                            // read viewModel.tv_urlnum.get()
                            viewModelTvUrlnumGet = viewModelTvUrlnum.get();
                        }
                }
                // 0xc082 includes tv_candar's bit 0x80 as well as mUrlData's 0x2, because
                // setMonitorView receives both values. For example, a tv_candar change gives 0x80
                // & 0xc082 != 0, so the list is re-read and mboundView12 is redrawn with the new
                // text.
                if ((dirtyFlags & 0xc082L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mUrlData
                            viewModelMUrlData = viewModel.mUrlData;
                        }
                        // LiveData needs its own registration call, separate from the one used for
                        // ObservableField.
                        updateLiveDataRegistration(1, viewModelMUrlData);


                        if (viewModelMUrlData != null) {
                            // read viewModel.mUrlData.getValue()
                            viewModelMUrlDataGetValue = viewModelMUrlData.getValue();
                        }
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_expnum
                            viewModelTvExpnum = viewModel.tv_expnum;
                        }
                        updateRegistration(2, viewModelTvExpnum);


                        if (viewModelTvExpnum != null) {
                            // read viewModel.tv_expnum.get()
                            viewModelTvExpnumGet = viewModelTvExpnum.get();
                        }
                }
                // reTryLoad is not observed, so it is re-read only when the view model is replaced
                // or on a full invalidate.
                if ((dirtyFlags & 0xc000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.reTryLoad
                            viewModelReTryLoad = viewModel.reTryLoad;
                        }
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_urltimes
                            viewModelTvUrltimes = viewModel.tv_urltimes;
                        }
                        updateRegistration(3, viewModelTvUrltimes);


                        if (viewModelTvUrltimes != null) {
                            // read viewModel.tv_urltimes.get()
                            viewModelTvUrltimesGet = viewModelTvUrltimes.get();
                        }
                }
                if ((dirtyFlags & 0xc090L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mSqlData
                            viewModelMSqlData = viewModel.mSqlData;
                        }
                        updateLiveDataRegistration(4, viewModelMSqlData);


                        if (viewModelMSqlData != null) {
                            // read viewModel.mSqlData.getValue()
                            viewModelMSqlDataGetValue = viewModelMSqlData.getValue();
                        }
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.smartRefreshState
                            viewModelSmartRefreshState = viewModel.smartRefreshState;
                        }
                        updateLiveDataRegistration(5, viewModelSmartRefreshState);


                        if (viewModelSmartRefreshState != null) {
                            // read viewModel.smartRefreshState.getValue()
                            viewModelSmartRefreshStateGetValue = viewModelSmartRefreshState.getValue();
                        }
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_sqltimes
                            viewModelTvSqltimes = viewModel.tv_sqltimes;
                        }
                        updateRegistration(6, viewModelTvSqltimes);


                        if (viewModelTvSqltimes != null) {
                            // read viewModel.tv_sqltimes.get()
                            viewModelTvSqltimesGet = viewModelTvSqltimes.get();
                        }
                }
                if ((dirtyFlags & 0xc192L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_candar
                            viewModelTvCandar = viewModel.tv_candar;
                        }
                        updateRegistration(7, viewModelTvCandar);


                        if (viewModelTvCandar != null) {
                            // read viewModel.tv_candar.get()
                            viewModelTvCandarGet = viewModelTvCandar.get();
                        }
                }
                // Includes bit 0x80, like the other list blocks, so that expadd is redrawn when
                // tv_candar changes.
                if ((dirtyFlags & 0xc180L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mExpData
                            viewModelMExpData = viewModel.mExpData;
                        }
                        updateLiveDataRegistration(8, viewModelMExpData);


                        if (viewModelMExpData != null) {
                            // read viewModel.mExpData.getValue()
                            viewModelMExpDataGetValue = viewModelMExpData.getValue();
                        }
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.monitorTop
                            viewModelMonitorTop = viewModel.monitorTop;
                        }
                        updateLiveDataRegistration(9, viewModelMonitorTop);


                        if (viewModelMonitorTop != null) {
                            // read viewModel.monitorTop.getValue()
                            viewModelMonitorTopGetValue = viewModelMonitorTop.getValue();
                        }
                        // If monitorTop holds no value, the health score stays null and both
                        // counts stay 0, and those defaults are what the views show.
                        if (viewModelMonitorTopGetValue != null) {
                            // read viewModel.monitorTop.getValue().healthScoreAvg
                            viewModelHealthScoreAvg = viewModelMonitorTopGetValue.getHealthScoreAvg();
                            // read viewModel.monitorTop.getValue().totalAlarmCount
                            viewModelTotalAlarmCount = viewModelMonitorTopGetValue.getTotalAlarmCount();
                            // read viewModel.monitorTop.getValue().totalWarnCount
                            viewModelTotalWarnCount = viewModelMonitorTopGetValue.getTotalWarnCount();
                        }
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_sqlnum
                            viewModelTvSqlnum = viewModel.tv_sqlnum;
                        }
                        updateRegistration(10, viewModelTvSqlnum);


                        if (viewModelTvSqlnum != null) {
                            // read viewModel.tv_sqlnum.get()
                            viewModelTvSqlnumGet = viewModelTvSqlnum.get();
                        }
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tv_exptimes
                            viewModelTvExptimes = viewModel.tv_exptimes;
                        }
                        updateRegistration(11, viewModelTvExptimes);


                        if (viewModelTvExptimes != null) {
                            // read viewModel.tv_exptimes.get()
                            viewModelTvExptimesGet = viewModelTvExptimes.get();
                        }
                }
        }
        // The button text depends only on tv_candar, so a list change alone does not reset it.
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTimeselect, viewModelTvCandarGet);
        }
        // expadd receives the mExpData list and the tv_candar text; the pairing matches the 0xc180
        // read block.
        if ((dirtyFlags & 0xc180L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.monview.ViewAdapter.setMonitorView(this.expadd, viewModelMExpDataGetValue, viewModelTvCandarGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTvUrltimesGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTvUrlnumGet);
        }
        if ((dirtyFlags & 0xc082L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.monview.ViewAdapter.setMonitorView(this.mboundView12, viewModelMUrlDataGetValue, viewModelTvCandarGet);
        }
        // Bit 0x8000 is set only by invalidateAll, so the listeners and load-more setup are
        // applied on the first pass and whenever everything is invalidated, and not on
        // setViewModel. Passing a null command with false keeps load-more off.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mboundView13.setOnClickListener(mCallback28);
            this.mboundView5.setOnClickListener(mCallback26);
            this.mboundView9.setOnClickListener(mCallback27);
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand)null, false);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTvSqltimesGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelTvSqlnumGet);
        }
        if ((dirtyFlags & 0xc090L) != 0) {

            cn.net.talnelin.xcapp.content.binding.viewadapter.monview.ViewAdapter.setMonitorView(this.mboundView16, viewModelMSqlDataGetValue, viewModelTvCandarGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTvExptimesGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTvExpnumGet);
        }
        // 0x9000 means enableRefresh changed or a full invalidate happened. A null Boolean reaches
        // the adapter unchanged.
        if ((dirtyFlags & 0x9000L) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Attaches reTryLoad as the pull-to-refresh action; it is null when there is no view
            // model.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoad);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Pushes the current SmartRefreshState into the layout, or null when the LiveData
            // holds no value.
            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // The two counts go in as ints through setTexts, while the health score goes in as a
            // String through setTextm on tvZab.
            this.tvAlarm.setTexts(viewModelTotalAlarmCount);
            this.tvWarm.setTexts(viewModelTotalWarnCount);
            this.tvZab.setTextm(viewModelHealthScoreAvg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mboundView5 and calls expClick, 2 from mboundView9 calls
        // urlClick, and 3 from mboundView13 calls sqlClick. An id outside these three does
        // nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call below use the
                // same Presser object.
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel.Presser mPresser = this.mPresser;
                // mPresser != null
                boolean mPresserJavaLangObjectNull = false;

                mPresserJavaLangObjectNull = (mPresser) != (null);
                // A click before any Presser is set is silently ignored.
                if (mPresserJavaLangObjectNull) {

                    mPresser.expClick();
                }
                break;
            }
            // Same null-checked pattern, dispatching to urlClick.
            case 2: {
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel.Presser mPresser = this.mPresser;
                // mPresser != null
                boolean mPresserJavaLangObjectNull = false;

                mPresserJavaLangObjectNull = (mPresser) != (null);
                if (mPresserJavaLangObjectNull) {

                    mPresser.urlClick();
                }
                break;
            }
            // Same null-checked pattern, dispatching to sqlClick.
            case 3: {
                cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel.Presser mPresser = this.mPresser;
                // mPresser != null
                boolean mPresserJavaLangObjectNull = false;

                mPresserJavaLangObjectNull = (mPresser) != (null);
                if (mPresserJavaLangObjectNull) {

                    mPresser.sqlClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tv_urlnum
        flag 1 (0x2L): viewModel.mUrlData
        flag 2 (0x4L): viewModel.tv_expnum
        flag 3 (0x8L): viewModel.tv_urltimes
        flag 4 (0x10L): viewModel.mSqlData
        flag 5 (0x20L): viewModel.smartRefreshState
        flag 6 (0x40L): viewModel.tv_sqltimes
        flag 7 (0x80L): viewModel.tv_candar
        flag 8 (0x100L): viewModel.mExpData
        flag 9 (0x200L): viewModel.monitorTop
        flag 10 (0x400L): viewModel.tv_sqlnum
        flag 11 (0x800L): viewModel.tv_exptimes
        flag 12 (0x1000L): enableRefresh
        flag 13 (0x2000L): presser
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}

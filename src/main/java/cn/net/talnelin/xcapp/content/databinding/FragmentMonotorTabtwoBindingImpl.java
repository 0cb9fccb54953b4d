/*
 * Keeps a screen with two refresh layouts in step with a MonitorTabTwoModel and an enableRefresh
 * flag. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. Four LiveData fields of the model are watched under local ids 0 to 3, and each pass
 * re-registers them, so replacing the model moves the observers to the new model's LiveData. The
 * model's leader() result picks the list adapter, the item click, the divider spacing and whether
 * load-more is on. The alarm and resource objects fill eight count views.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class FragmentMonotorTabtwoBindingImpl extends FragmentMonotorTabtwoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_container has no binding expression, so it is found by id and stored in slot 13 of
        // the 14-slot bindings array; slots 0 to 12 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 13);
    }
    @NonNull
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView1;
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
    private final cn.net.talnelin.common.widget.TextViewIntToString mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentMonotorTabtwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14 views indexed by slot; the
        // private constructor then casts each slot to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMonotorTabtwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; the RelativeLayout in slot 13 and the
        // refresh layout in slot 0 go to the superclass.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[13]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[0]
            );
        this.mboundView1 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[1];
        // Removes the binding tag that was used to locate this view; the same is done for every
        // captured view below.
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
        this.mboundView8 = (cn.net.talnelin.common.widget.TextViewIntToString) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Starts fully dirty, so the first pass applies the one-time setup under 0x40 as well as
        // every model-driven value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits, which loses nothing: 0x40 is in
                // every mask executeBindings tests except 0x100, 0x800 and 0x1000, and those are
                // derived from 0x60 during the pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id this layout does not declare returns false, and a value of
        // the wrong type fails with ClassCastException at the cast.
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabTwoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            // Bit 0x10 reaches only the 0x50 block, which passes the Boolean, possibly null, to
            // the outer refresh layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabTwoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every model mask from 0x60 to 0x6f, so a new model rereads leader(),
            // the commands, the adapters and all four LiveData, and moves the observers to the new
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 refresh
        // state, 1 resource info, 2 alarm info, 3 show_mess. Returning true asks for a rebind, and
        // an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 1 :
                return onChangeViewModelMResourceInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MResourceInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelMalarmInfo((androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        // A LiveData emission arrives with BR._all, so every new smartRefreshState value sets bit
        // 0x1, which reaches the 0x61 blocks; other field ids are ignored.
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
                    // Bit 0x2 drives the resource counts in views 5 to 8 through mask 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMalarmInfo(androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo> ViewModelMalarmInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives the alarm counts in views 1 to 4 through mask 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives only the visibility of mboundView12 through mask 0x68.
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
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean EnableRefresh = mEnableRefresh;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabTwoModel ViewModel = mViewModel;
        // Locals keep these defaults when the model or a LiveData value is null; for example a
        // null malarmInfo value still runs the 0x64 block and writes 0 to views 1 to 4.
        boolean viewModelLeader = false;
        boolean viewModelLeaderNot = false;
        int viewModelLeaderVisibility = 0;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelReTryLoad = null;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelLoadMore = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory lineManagerFactory = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState = null;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState ViewModelSmartRefreshStateGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MResourceInfo> ViewModelMResourceInfo = null;
        cn.net.talnelin.xcapp.content.entity.MResourceInfo ViewModelMResourceInfoGetValue = null;
        int viewModelMResourceInfoRedis = 0;
        int viewModelMResourceInfoMq = 0;
        int viewModelMResourceInfoKafka = 0;
        int viewModelMResourceInfoEs = 0;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo> ViewModelMalarmInfo = null;
        cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo ViewModelMalarmInfoGetValue = null;
        int viewModelMalarmInfoRedis = 0;
        int viewModelMalarmInfoMq = 0;
        int viewModelMalarmInfoKafka = 0;
        int viewModelMalarmInfoEs = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMess = null;
        java.lang.Boolean viewModelShowMessGetValue = null;
        cn.net.talnelin.common.binding.command.BindingCommand<java.lang.Object> viewModelMLeaderItemClick = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter viewModelCommAdapter = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter viewModelLeaderAdapter = null;
        cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter viewModelMonitorAdapter = null;
        cn.net.talnelin.common.binding.command.BindingCommand<java.lang.Object> viewModelMonitorItemClick = null;

        // 0x6f covers the four LiveData bits, the model bit and the invalidate bit, so only an
        // enableRefresh change skips this reading phase.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                    // With a null model, leader stays false, so the non-leader branch is taken and
                    // both commands stay null.
                    if (ViewModel != null) {
                        // read ViewModel.leader
                        viewModelLeader = ViewModel.leader();
                        // read ViewModel.reTryLoad
                        viewModelReTryLoad = ViewModel.reTryLoad;
                        // read ViewModel.loadMore
                        viewModelLoadMore = ViewModel.loadMore;
                    }
                if((dirtyFlags & 0x60L) != 0) {
                    // These bits live only in the local copy and steer which model fields are read
                    // below. Leader sets 0x100 and 0x1000, so mLeaderItemClick and leaderAdapter
                    // are read; otherwise 0x800 makes commAdapter the one read.
                    if(viewModelLeader) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // leaders get a divider without spacing, everyone else a 10 wide one
                    lineManagerFactory = cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.commDivider(getColorFromResource(mboundView11, R.color.color_F5F5F5), viewModelLeader ? 0.0f : 10.0f);
                    // mboundView9 is shown only for leaders and removed from layout otherwise.
                    viewModelLeaderVisibility = viewModelLeader ? android.view.View.VISIBLE : android.view.View.GONE;
                    // The negation becomes the load-more enable flag on mboundView10; for example
                    // leader() true gives a divider with 0 spacing and no load-more.
                    viewModelLeaderNot = !viewModelLeader;
            }
                    if ((dirtyFlags & 0x61L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.smartRefreshState
                                ViewModelSmartRefreshState = ViewModel.smartRefreshState;
                            }
                        // Moves the observer for local id 0 to the LiveData now held by the model,
                        // or drops it when that is null; without this call, onFieldChange case 0
                        // would never fire for a new model.
                        updateLiveDataRegistration(0, ViewModelSmartRefreshState);


                        // A null LiveData or value leaves the state null, and that null is still
                        // pushed to both refresh layouts.
                        if (ViewModelSmartRefreshState != null) {
                            // read ViewModel.smartRefreshState.getValue()
                            ViewModelSmartRefreshStateGetValue = ViewModelSmartRefreshState.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x62L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.mResourceInfo
                                ViewModelMResourceInfo = ViewModel.mResourceInfo;
                            }
                        updateLiveDataRegistration(1, ViewModelMResourceInfo);


                        if (ViewModelMResourceInfo != null) {
                            // read ViewModel.mResourceInfo.getValue()
                            ViewModelMResourceInfoGetValue = ViewModelMResourceInfo.getValue();
                        }
                        // A null value leaves all four counts at 0, and they are still written to
                        // views 5 to 8.
                        if (ViewModelMResourceInfoGetValue != null) {
                            viewModelMResourceInfoEs = ViewModelMResourceInfoGetValue.getEs();
                            viewModelMResourceInfoMq = ViewModelMResourceInfoGetValue.getMq();
                            viewModelMResourceInfoKafka = ViewModelMResourceInfoGetValue.getKafka();
                            viewModelMResourceInfoRedis = ViewModelMResourceInfoGetValue.getRedis();
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.malarmInfo
                                ViewModelMalarmInfo = ViewModel.malarmInfo;
                            }
                        updateLiveDataRegistration(2, ViewModelMalarmInfo);


                        if (ViewModelMalarmInfo != null) {
                            // read ViewModel.malarmInfo.getValue()
                            ViewModelMalarmInfoGetValue = ViewModelMalarmInfo.getValue();
                        }
                        // Same rule as the resource counts: a null value writes 0 to views 1 to 4.
                        if (ViewModelMalarmInfoGetValue != null) {
                            viewModelMalarmInfoRedis = ViewModelMalarmInfoGetValue.getRedis();
                            viewModelMalarmInfoKafka = ViewModelMalarmInfoGetValue.getKafka();
                            viewModelMalarmInfoMq = ViewModelMalarmInfoGetValue.getMq();
                            viewModelMalarmInfoEs = ViewModelMalarmInfoGetValue.getEs();
                        }
                    }
                    if ((dirtyFlags & 0x68L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.show_mess
                                ViewModelShowMess = ViewModel.show_mess;
                            }
                        updateLiveDataRegistration(3, ViewModelShowMess);


                        if (ViewModelShowMess != null) {
                            // read ViewModel.show_mess.getValue()
                            viewModelShowMessGetValue = ViewModelShowMess.getValue();
                        }
                    }
        }

        // Read only when the leader branch set 0x100, so a non-leader pass leaves the click
        // command null.
        if ((dirtyFlags & 0x100L) != 0) {

            if(ViewModel != null) {
                // read ViewModel.mLeaderItemClick
                viewModelMLeaderItemClick = ViewModel.mLeaderItemClick;
            }
        }
        // Set only on the non-leader branch, so a leader pass never reads commAdapter.
        if ((dirtyFlags & 0x800L) != 0) {

            if(ViewModel != null) {
                // read ViewModel.commAdapter
                viewModelCommAdapter = ViewModel.commAdapter;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            if(ViewModel != null) {
                // read ViewModel.leaderAdapter
                viewModelLeaderAdapter = ViewModel.leaderAdapter;
            }
        }

        // Combines the branch reads: a leader gets leaderAdapter with mLeaderItemClick, anyone
        // else gets commAdapter with a null click command.
        if((dirtyFlags & 0x60L) != 0) {
                viewModelMonitorItemClick = viewModelLeader ? viewModelMLeaderItemClick : null;
                viewModelMonitorAdapter = viewModelLeader ? viewModelLeaderAdapter : viewModelCommAdapter;
        }

        // Alarm counts go to views 1 to 4 in the order redis, mq, kafka, es; the resource counts
        // further down use views 5 to 8 in the same order.
        if ((dirtyFlags & 0x64L) != 0) {
                this.mboundView1.setTexts(viewModelMalarmInfoRedis);
                this.mboundView2.setTexts(viewModelMalarmInfoMq);
                this.mboundView3.setTexts(viewModelMalarmInfoKafka);
                this.mboundView4.setTexts(viewModelMalarmInfoEs);
        }
        // One-time setup that runs only on invalidation: refresh is switched off on mboundView10,
        // the list gets a linear layout manager, and the outer layout gets a null load-more
        // command with false.
        if ((dirtyFlags & 0x40L) != 0) {
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.mboundView10, false);
                cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.mboundView11, cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers.linear());
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, (cn.net.talnelin.common.binding.command.BindingCommand) null, false);
                // setNestedScrollingEnabled exists on View only from API 21, hence the version
                // guard.
                if(getBuildSdkInt() >= 21) {
                        this.mboundView11.setNestedScrollingEnabled(true);
                }
        }
        // The same refresh state value is pushed to both refresh layouts, so they always show one
        // state.
        if ((dirtyFlags & 0x61L) != 0) {
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.mboundView10, ViewModelSmartRefreshStateGetValue);
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, ViewModelSmartRefreshStateGetValue);
        }
        if((dirtyFlags & 0x60L) != 0) {
                // mboundView10 loads more through the model's loadMore command only when not a
                // leader, while the outer layout at the end of this block refreshes through
                // reTryLoad.
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.mboundView10, viewModelLoadMore, viewModelLeaderNot);
                cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.mboundView11, lineManagerFactory);
                cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapterMonitor(this.mboundView11, viewModelMonitorAdapter, viewModelMonitorItemClick);
                this.mboundView9.setVisibility(viewModelLeaderVisibility);
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoad);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelShowMessGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                this.mboundView5.setTexts(viewModelMResourceInfoRedis);
                this.mboundView6.setTexts(viewModelMResourceInfoMq);
                this.mboundView7.setTexts(viewModelMResourceInfoKafka);
                this.mboundView8.setTexts(viewModelMResourceInfoEs);
        }
        // 0x50 fires on setEnableRefresh or invalidation; only the outer layout follows
        // enableRefresh, because mboundView10 was fixed to false in the 0x40 block.
        if ((dirtyFlags & 0x50L) != 0) {
                cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, EnableRefresh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smartRefreshState
        flag 1 (0x2L): viewModel.mResourceInfo
        flag 2 (0x4L): viewModel.malarmInfo
        flag 3 (0x8L): viewModel.show_mess
        flag 4 (0x10L): enableRefresh
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 8 (0x100L): viewModel.mLeaderItemClick
        flag 11 (0x800L): viewModel.commAdapter
        flag 12 (0x1000L): viewModel.leaderAdapter
    flag mapping end*/
}

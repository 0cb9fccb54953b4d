/*
 * Keeps the fragment_monitor_onechildt views in step with a MonitorTabOneChildTModel using a
 * dirty-bit mask. setViewModel, invalidateAll and the LiveData callbacks only set bits and request
 * a rebind. executeBindings takes and clears the mask under the lock, reads only the model fields
 * behind set bits, moves the observers for slots 0 and 1 to the current LiveData, and then updates
 * the recycler, the message text and the refresh layout. Bit 0x8 guards the settings that need no
 * model and is set only by invalidateAll. The loading panel is looked up but never updated here.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MonitorMidData;

public class FragmentMonitorOnechildtBindingImpl extends FragmentMonitorOnechildtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The loading view has an id but no binding tag, so this map puts it at index 4 of the
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentMonitorOnechildtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the tagged views 0 to 3 plus the id-mapped loading view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMonitorOnechildtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for smartRefreshState and 1 for show_mess. bindings[4] is the
        // loading panel from the id map.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears only the tags used for lookup. The loading view, found by its id, is left
        // untouched.
        this.llContainer.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the model-independent setup for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8 instead of ORing it in. All three model groups still
                // run, because 0xd, 0xe and 0xc each include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Other ids return false and change nothing, and a value
        // that is not a MonitorTabOneChildTModel fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildTModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildTModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is shared by the masks 0xd, 0xe and 0xc, so a new model, including null,
            // refreshes every model-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot back to its dirty bit: slot 0 to 0x1 and slot 1 to 0x2. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true. Any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and zeroed under the lock, so bits set during this pass are left
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowMessGetValue = null;
        cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;
        cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildTModel viewModel = mViewModel;
        DataBindingAdapter<MonitorMidData, ItemMonitorOnechildtwoBinding> viewModelNewsItme = null;
        cn.net.talnelin.common.binding.command.BindingCommand viewModelLoadMore = null;
        androidx.lifecycle.MutableLiveData<cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMess = null;


        // Runs for bits 0x1, 0x4 or 0x8. A change to show_mess alone, 0x2, skips it, because 0x2 &
        // 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.smartRefreshState
                    viewModelSmartRefreshState = viewModel.smartRefreshState;
                }
                // Called with null as well, which detaches slot 0 from a previous model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelSmartRefreshState);


                if (viewModelSmartRefreshState != null) {
                    // read viewModel.smartRefreshState.getValue()
                    viewModelSmartRefreshStateGetValue = viewModelSmartRefreshState.getValue();
                }
        }
        // Runs for bits 0x2, 0x4 or 0x8. A smartRefreshState change alone, 0x1, skips it.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.show_mess
                    viewModelShowMess = viewModel.show_mess;
                }
                updateLiveDataRegistration(1, viewModelShowMess);


                if (viewModelShowMess != null) {
                    // read viewModel.show_mess.getValue()
                    viewModelShowMessGetValue = viewModelShowMess.getValue();
                }
        }
        // Runs only for 0x4 or 0x8. The adapter and the load-more command are plain fields that
        // nothing observes, so changing them on an existing model needs setViewModel or
        // invalidateAll to take effect.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.newsAdapter
                    viewModelNewsItme = viewModel.newsAdapter;
                    // read viewModel.loadMore
                    viewModelLoadMore = viewModel.loadMore;
                }
        }
        // Fixed list setup: a linear layout manager, a 1.0f divider in color_E7E7E7, and refresh
        // turned off. Nested scrolling is applied only on build SDK 21 or higher.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewAdapter.layoutManager(this.mboundView2, LayoutManagers.linear());
            androidx.recyclerview.widget.RecyclerView view = mboundView2;
            float number = 1.0f;
            ViewAdapter.lineManager(this.mboundView2, cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.staggeredDivider(getColorFromResource(view, R.color.color_E7E7E7), number));
     cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(smartRefreshLayout, false);
            if (getBuildSdkInt() >= 21) {
                this.mboundView2.setNestedScrollingEnabled(true);
            }

        }
        if ((dirtyFlags & 0xcL) != 0) {



            // Binds the adapter with a null command, and binds loadMore with true. Both are null
            // when no model is set.
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapterMonitor(mboundView2, viewModelNewsItme, (cn.net.talnelin.common.binding.command.BindingCommand)null);
    cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(smartRefreshLayout, viewModelLoadMore, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value is null if the model, its LiveData or the LiveData's current value is
            // null.
            cn.net.talnelin.common.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelShowMessGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            cn.net.talnelin.common.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smartRefreshState
        flag 1 (0x2L): viewModel.show_mess
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

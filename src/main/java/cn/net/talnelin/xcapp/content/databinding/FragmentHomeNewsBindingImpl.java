/*
 * Generated binding for the home news layout, which wires a RecyclerView to the view model's news
 * adapter and item-click command. Two dirty bits drive it: bit 0x1 is set when the view model
 * changes, and bit 0x2 is set by invalidateAll for the one-time list setup. executeBindings reads
 * the bits under a lock and applies only the work they ask for.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.HomeNewsInfo;

public class FragmentHomeNewsBindingImpl extends FragmentHomeNewsBinding {

    /**
     * No included layouts and no id-only views exist, so mapBindings finds views by their binding
     * tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentHomeNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root layout at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Binding tags are cleared once the views have been mapped.
        this.llContainer.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so that the list setup runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. The 0x3 checks in executeBindings still
                // match this bit, so a full invalidate runs both the setup and the adapter
                // binding.
                mDirtyFlags = 0x2L;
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
        // Returns false for any variable id other than viewModel, so the caller can tell the
        // variable did not belong here.
        if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.HomeNewsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.HomeNewsModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set. With flags at 0x1, executeBindings rebinds the
            // adapter but does not re-run the layout manager or divider setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while binding is
            // running marks the flags again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        cn.net.talnelin.xcapp.content.viewmodel.HomeNewsModel viewModel = mViewModel;
        // viewModel.mStaggeredItemClick
        BindingCommand<Object> viewModelStaggeredItemClick = null;
        // viewModel.newsAdapter
        DataBindingAdapter<HomeNewsInfo, ItemHomenewsBinding> viewModelNewsAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, bindAdapter is still called, but with a null adapter and
                // a null click command.
                if (viewModel != null) {
                    // read viewModel.mStaggeredItemClick
                    viewModelStaggeredItemClick = viewModel.mStaggeredItemClick;
                    // read viewModel.newsAdapter
                    viewModelNewsAdapter = viewModel.newsAdapter;
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The list gets a linear layout manager and a 0.5 divider in color E7E7E7. On SDK 21
            // and higher, nested scrolling is turned off so that an outer scroller handles the
            // scrolling.
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.mboundView1, cn.net.talnelin.common.binding.viewadapter.recyclerview.LayoutManagers.linear());
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.mboundView1, cn.net.talnelin.common.binding.viewadapter.recyclerview.LineManagers.staggeredDivider(getColorFromResource(mboundView1, R.color.color_E7E7E7), 0.5f));
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                mboundView1.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            cn.net.talnelin.common.binding.viewadapter.recyclerview.ViewAdapter.bindAdapter(this.mboundView1, viewModelNewsAdapter, viewModelStaggeredItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

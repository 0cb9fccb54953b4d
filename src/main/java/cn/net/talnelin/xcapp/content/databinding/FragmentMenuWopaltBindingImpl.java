/*
 * Concrete binding for fragment_menu_wopalt. The public constructor has mapBindings fill a
 * six-slot array using sViewsWithIds, and the private one casts the slots into the parent's
 * fields. A dirty-flag word records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view. Both setters only store their values, so
 * neither the refresh switch nor the model reaches the views here.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class FragmentMenuWopaltBindingImpl extends FragmentMenuWopaltBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from view ids and slot 0 is the root. The highest slot is 5, so the
        // array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_commit, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.mRecycle, 5);
    }

    public FragmentMenuWopaltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMenuWopaltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 1 (btn_cancel) comes
        // first, then slot 3 (btn_commit), then slot 0 as llContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value when called from the constructor; any
                // nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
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

    /**
     * enableRefresh is checked first, then viewModel, and any other id returns false. Passing the
     * wrong type for either id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.WopaltPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
    }
    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.WopaltPageModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 ends the pending state started by invalidateAll; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

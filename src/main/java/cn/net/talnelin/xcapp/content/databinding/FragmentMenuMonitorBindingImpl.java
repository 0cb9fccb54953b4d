/*
 * Concrete binding for fragment_menu_monitor: it finds the layout's views once, passes them to
 * FragmentMenuMonitorBinding, and keeps a dirty-flag word that drives rebinding. The public
 * constructor has mapBindings fill a seven-slot array, and the private one casts each slot into
 * its field. invalidateAll then marks the binding dirty and requests a rebind. executeBindings
 * only clears the flags, and setViewModel stores the model without marking anything dirty, so no
 * view is updated from the model.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class FragmentMenuMonitorBindingImpl extends FragmentMenuMonitorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and the highest slot, 6, is why the size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_titlebar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.bottom_tablayout, 4);
        sViewsWithIds.put(R.id.top_tablayout, 5);
        sViewsWithIds.put(R.id.bottom_viewpager, 6);
    }

    public FragmentMenuMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMenuMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, which fits onFieldChange returning
        // false. Slots are cast by position: slot 4 (bottom_tablayout) becomes bottomTablayout,
        // and slot 0, the root, becomes llContainer.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.YtoTabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run right after the super call, so when the constructor
                // reaches this line the all-ones start value is replaced by 0x2. Any nonzero value
                // counts as pending.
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

    /**
     * Returns true only for BR.viewModel and false for any other id. A value that is not a
     * MonitorPageModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorPageModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again; no
        // view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

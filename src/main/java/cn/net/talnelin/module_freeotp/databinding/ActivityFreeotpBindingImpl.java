/*
 * Concrete binding for activity_freeotp. It maps the layout's views into an array and hands them
 * to the abstract parent. A static table gives each of thirteen view ids a slot from 1 to 13, and
 * slot 0 holds the root LinearLayout. The constructor calls mapBindings with that table, casts
 * each slot to the type the parent constructor expects, and requests a first binding pass. Pending
 * work is tracked in mDirtyFlags, guarded by synchronizing on this. The setters only store their
 * values and executeBindings only clears the flags, so no expressions are applied to the views.
 */
package cn.net.talnelin.module_freeotp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.module_freeotp.BR;
import cn.net.talnelin.module_freeotp.R;

public class ActivityFreeotpBindingImpl extends ActivityFreeotpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot index in the bindings array. It must match the index cast in the
        // private constructor: for example action_up maps to 5, and bindings[5] becomes actionUp.
        // android.R.id.empty is a platform id, not one from this module's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_titlebar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.menu_tabs, 4);
        sViewsWithIds.put(R.id.action_up, 5);
        sViewsWithIds.put(R.id.btn_down, 6);
        sViewsWithIds.put(R.id.btn_edit, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(android.R.id.empty, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.fab_manual, 11);
        sViewsWithIds.put(R.id.fab_scan, 12);
        sViewsWithIds.put(R.id.fab, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFreeotpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFreeotpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout is also bindings[0]. Its tag is cleared before setRootTag records
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves the flags nonzero and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. This overwrites the all-ones initial
                // value with a single bit.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings, because the
            // setters never touch mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not in this layout. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.enableRefresh == variableId) {
            setEnableRefresh((java.lang.Boolean) variable);
        }
        else if (BR.presser == variableId) {
            setPresser((cn.net.talnelin.module_freeotp.viewmodel.FreeOtpModel.Presser) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.module_freeotp.viewmodel.FreeOtpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh) {
        // These setters store the value without setting a dirty bit or requesting a rebind, so
        // changing a variable starts no binding pass.
        this.mEnableRefresh = EnableRefresh;
    }
    @Override
    public void setViewModel(@Nullable cn.net.talnelin.module_freeotp.viewmodel.FreeOtpModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPresser(@Nullable cn.net.talnelin.module_freeotp.viewmodel.FreeOtpModel.Presser Presser) {
        this.mPresser = Presser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This resets the pending state that hasPendingBindings reads. No views are updated
            // here.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Fills ItemWorkplantHeadBinding with the views its layout declares. The static id table drives
 * mapBindings into a five-slot array, and the private constructor casts slots 1 to 4 into the
 * superclass fields and keeps slot 0 as the LinearLayout root. No expression is bound, so the
 * dirty flag only records whether a pass is pending. setEntity stores the entity without
 * requesting a pass, and executeBindings only resets the flags.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class ItemWorkplantHeadBindingImpl extends ItemWorkplantHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers feed the constructor's casts: line is 1, cha_tips 2, btn_edit_tips 3
        // and btn_edit 4. Changing a number here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.cha_tips, 2);
        sViewsWithIds.put(R.id.btn_edit_tips, 3);
        sViewsWithIds.put(R.id.btn_edit, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemWorkplantHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWorkplantHeadBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag the layout gave the root; setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((cn.net.talnelin.xcapp.content.entity.PlatformInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable cn.net.talnelin.xcapp.content.entity.PlatformInfo Entity) {
        this.mEntity = Entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, because the local field count is 0, so every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

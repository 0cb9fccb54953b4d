/*
 * Data-binding implementation for the manual-entry screen. The static table gives each view with
 * an id a slot in the array that mapBindings fills. The constructor casts those slots into the
 * base class's view fields, and the rebind cycle only sets and clears a dirty flag.
 */
package cn.net.talnelin.module_freeotp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.module_freeotp.R;

/**
 * Maps activity_manual_add onto the base binding. The layout has no variables, so binding never
 * changes a view.
 */
public class ActivityManualAddBindingImpl extends ActivityManualAddBinding {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is the root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must agree with the indices cast in the private constructor; changing
        // one without the other hands a view to the wrong field or fails the cast.
        sViewsWithIds.put(R.id.re_titlebar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.editTextIssuer, 4);
        sViewsWithIds.put(R.id.editTextAccount, 5);
        sViewsWithIds.put(R.id.textSecret, 6);
        sViewsWithIds.put(R.id.editTextSecret, 7);
        sViewsWithIds.put(R.id.textType, 8);
        sViewsWithIds.put(R.id.radioGrpType, 9);
        sViewsWithIds.put(R.id.buttonTotp, 10);
        sViewsWithIds.put(R.id.buttonHotp, 11);
        sViewsWithIds.put(R.id.textDigits, 12);
        sViewsWithIds.put(R.id.radioGrpDigits, 13);
        sViewsWithIds.put(R.id.buttonSix, 14);
        sViewsWithIds.put(R.id.buttonEight, 15);
        sViewsWithIds.put(R.id.textAlgorithm, 16);
        sViewsWithIds.put(R.id.spinnerAlgorithms, 17);
        sViewsWithIds.put(R.id.textInterval, 18);
        sViewsWithIds.put(R.id.spinnerIntervals, 19);
        sViewsWithIds.put(R.id.buttonAdd, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityManualAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the 20 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityManualAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the base constructor's
        // parameter order, not the slot order, e.g. slot 2 (btn_back) comes first and slot 20
        // (buttonAdd) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[20]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (cn.net.talnelin.common.widget.MyEditText) bindings[5]
            , (cn.net.talnelin.common.widget.MyEditText) bindings[4]
            , (cn.net.talnelin.common.widget.MyEditText) bindings[7]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The root is slot 0. setRootTag then stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, including BR.viewModel, which ManualAdd's initVariableId
        // reports.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the flag is cleared under the same lock that
            // invalidateAll takes.
            mDirtyFlags = 0;
        }
    }
}

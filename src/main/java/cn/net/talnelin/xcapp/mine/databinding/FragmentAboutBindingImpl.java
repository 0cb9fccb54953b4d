/*
 * Binds an AboutViewModel to a LinearLayout holding two TextViews and a Button. The two string
 * fields become the texts, the boolean field sets the button's enabled state, and a click runs the
 * view model's checkVersion command. Each change source sets its own bit in mDirtyFlags and asks
 * for a rebind: setViewModel sets one bit, each field callback in onFieldChange sets one bit, and
 * invalidateAll resets the flags to the full-refresh bit. executeBindings later takes and clears
 * those bits under the lock, re-reads only the affected fields, re-registers their observers and
 * writes the views.
 */
package cn.net.talnelin.xcapp.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.mine.BR;

/**
 * Shows the version and the update description of an AboutViewModel; the button runs its
 * checkVersion command while checkVersionEnabled is true.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views under the root into an array indexed by tag
        // number, and the private constructor casts that array into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 version, 1 versionDetail, 2 checkVersionEnabled.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, so the views are filled and the click listener is attached
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x10 instead of ORing it in; every mask in
                // executeBindings contains 0x10, so this alone rewrites all three views and
                // reattaches the listener.
                mDirtyFlags = 0x10L;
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
        // Only the viewModel variable id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.mine.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.mine.viewmodel.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the masks of all three fields, so a new view model, or null, makes the
            // next pass re-read version, versionDetail and checkVersionEnabled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so each
        // case maps to one observed field; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckVersionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        // ObservableField and ObservableBoolean report a newly set value with field id BR._all;
        // returning true makes the base class request a rebind, and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckVersionEnabled(androidx.databinding.ObservableBoolean ViewModelCheckVersionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        java.lang.String viewModelVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionDetail = null;
        java.lang.String viewModelVersionDetailGet = null;
        androidx.databinding.ObservableBoolean viewModelCheckVersionEnabled = null;
        boolean viewModelCheckVersionEnabledGet = false;
        cn.net.talnelin.xcapp.mine.viewmodel.AboutViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so with no bit set nothing is read, and each view write below
        // is skipped by its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only version changed, so dirtyFlags is 0x1; 0x1 & 0x19 is nonzero while 0x1
            // & 0x1a and 0x1 & 0x1c are zero, so only this block and the first TextView write run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.version;
                    }
                    // Moves the slot 0 observer to the current field object, or drops it when the
                    // view model is null, so a replaced view model's old field no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionGet = viewModelVersion.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionDetail
                        viewModelVersionDetail = viewModel.versionDetail;
                    }
                    updateRegistration(1, viewModelVersionDetail);


                    if (viewModelVersionDetail != null) {
                        // read viewModel.versionDetail.get()
                        viewModelVersionDetailGet = viewModelVersionDetail.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkVersionEnabled
                        viewModelCheckVersionEnabled = viewModel.checkVersionEnabled;
                    }
                    updateRegistration(2, viewModelCheckVersionEnabled);


                    if (viewModelCheckVersionEnabled != null) {
                        // read viewModel.checkVersionEnabled.get()
                        viewModelCheckVersionEnabledGet = viewModelCheckVersionEnabled.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersionDetailGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Android sends no clicks to a disabled button, so checkVersionEnabled also gates the
            // command.
            this.mboundView3.setEnabled(viewModelCheckVersionEnabledGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on the full-refresh bit and not on a view model
            // change, because the callback looks up mViewModel itself when clicked.
            this.mboundView3.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.net.talnelin.xcapp.mine.viewmodel.AboutViewModel viewModel = mViewModel;
        // viewModel.checkVersion != null
        boolean viewModelCheckVersionJavaLangObjectNull = false;
        // viewModel.checkVersion
        cn.net.talnelin.common.binding.command.BindingCommand<java.lang.Object> viewModelCheckVersion = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the command lookup; a null view model or a null checkVersion
        // makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.checkVersion
            viewModelCheckVersion = viewModel.checkVersion;

            viewModelCheckVersionJavaLangObjectNull = (viewModelCheckVersion) != (null);
            if (viewModelCheckVersionJavaLangObjectNull) {



                viewModelCheckVersion.execute();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.versionDetail
        flag 2 (0x4L): viewModel.checkVersionEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

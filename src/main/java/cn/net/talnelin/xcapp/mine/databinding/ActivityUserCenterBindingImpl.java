/*
 * Keeps the user centre screen in step with a UserCenterViewModel and turns six row clicks into
 * Presser calls. mapBindings finds the views by tag. The view model's four LiveData fields occupy
 * observable slots 0 to 3, and each change sets one bit of mDirtyFlags through onFieldChange. A
 * requested rebind runs executeBindings, which takes and clears the bits under the lock, re-reads
 * only the LiveData whose own bit, the viewModel bit or the full-rebind bit is set, and writes the
 * affected views. Clicks go through six small listener objects to _internalCallbackOnClick, which
 * reads the presser current at that moment.
 */
package cn.net.talnelin.xcapp.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.mine.BR;

/**
 * Fills the user centre from a UserCenterViewModel and routes each row's click to the Presser.
 * Each bound input owns one dirty bit, as listed in the flag map at the end.
 */
public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding implements cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so every
     * view comes from its binding tag.
     */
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
    /**
     * mboundView1 shows userNameHeader and mboundView2 shows userName. mboundView3 to mboundView7
     * and mboundView9 receive click listeners, mboundView7 also has its visibility bound, and
     * mboundView8 is the switch.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.Switch mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback6 each wrap this binding with a source id from 1 to 6, which
     * _internalCallbackOnClick switches on; they are created once in the constructor and reused.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root and the nine tagged views binding_1 to binding_9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData slots: 0 userNameHeader, 1 userName, 2 isSupportFingerprint,
        // 3 isOpenFingerprint.
        super(bindingComponent, root, 4
            );
        // Each view is cast from the slot its binding tag gave it, then its tag is cleared so it
        // no longer carries the marker that mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 5);
        mCallback6 = new cn.net.talnelin.xcapp.mine.generated.callback.OnClickListener(this, 6);
        // Runs after the callbacks are built, so the first rebind, with bit 0x40, finds them ready
        // to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than ORing, so any pending bits are dropped. 0x40 falls
                // inside every mask in executeBindings (0x61, 0x62, 0x64, 0x68 and 0x40), so the
                // full pass still redoes all of their work.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, a LiveData change or invalidateAll has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the id against BR.presser, then BR.viewModel; any other id is left alone and reported
     * with false. A non-null variable of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presser == variableId) {
            setPresser((cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel.Presser) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresser(@Nullable cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel.Presser Presser) {
        this.mPresser = Presser;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings: clicks read mPresser when they happen.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that presser changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.presser);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in the masks 0x61, 0x62, 0x64 and 0x68, so with a new view model the next
            // pass re-reads and re-registers all four LiveData fields and rewrites both texts, the
            // row visibility and the switch.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a rebind is needed; an unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNameHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSupportFingerprint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsOpenFingerprint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNameHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNameHeader, int fieldId) {
        // Only a change reported with BR._all marks the bit; any other field id leaves the flags
        // alone and returns false. The same rule holds for the three handlers below, which set
        // 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSupportFingerprint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSupportFingerprint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenFingerprint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenFingerprint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Taking and zeroing the flags under the lock means that a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null or false. When viewModel or a LiveData value is null, the texts
        // get null and safeUnbox turns the Booleans into false.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameHeader = null;
        java.lang.String viewModelUserNameHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSupportFingerprint = null;
        java.lang.Boolean viewModelIsSupportFingerprintGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportFingerprintGetValue = false;
        int viewModelIsSupportFingerprintViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOpenFingerprint = null;
        java.lang.Boolean viewModelIsOpenFingerprintGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOpenFingerprintGetValue = false;
        // Read once into a local, so every block below works on the same view model even if
        // setViewModel runs meanwhile.
        cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel viewModel = mViewModel;

        // 0x6f = 0x40 | 0x20 | 0xf: a full rebind, a new viewModel, or any of the four LiveData.
        // 0x10 (presser) is left out: no view shows it.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 means a full rebind, a new viewModel or a userNameHeader change. For example, a
            // change to userName alone sets 0x2, fails this test and leaves mboundView1 untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameHeader
                        viewModelUserNameHeader = viewModel.userNameHeader;
                    }
                    // Hands slot 0 the LiveData of the current view model, null included, so that
                    // changes to it come back through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelUserNameHeader);


                    if (viewModelUserNameHeader != null) {
                        // read viewModel.userNameHeader.getValue()
                        viewModelUserNameHeaderGetValue = viewModelUserNameHeader.getValue();
                    }
            }
            // 0x62 means a full rebind, a new viewModel or a userName change.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    updateLiveDataRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            // 0x64 means a full rebind, a new viewModel or an isSupportFingerprint change; this
            // block also computes the row's visibility.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSupportFingerprint
                        viewModelIsSupportFingerprint = viewModel.isSupportFingerprint;
                    }
                    updateLiveDataRegistration(2, viewModelIsSupportFingerprint);


                    if (viewModelIsSupportFingerprint != null) {
                        // read viewModel.isSupportFingerprint.getValue()
                        viewModelIsSupportFingerprintGetValue = viewModelIsSupportFingerprint.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSupportFingerprint.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportFingerprintGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSupportFingerprintGetValue);
                // The extra bits 0x100 and 0x80 go only into the local copy, after mDirtyFlags was
                // cleared, and record which visibility result was chosen.
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportFingerprintGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.isSupportFingerprint.getValue()) ? View.VISIBLE : View.GONE
                    // The fingerprint row shows only on a device that supports it.
                    viewModelIsSupportFingerprintViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportFingerprintGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68 means a full rebind, a new viewModel or an isOpenFingerprint change; a null
            // value unboxes to false, so the switch shows off.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenFingerprint
                        viewModelIsOpenFingerprint = viewModel.isOpenFingerprint;
                    }
                    updateLiveDataRegistration(3, viewModelIsOpenFingerprint);


                    if (viewModelIsOpenFingerprint != null) {
                        // read viewModel.isOpenFingerprint.getValue()
                        viewModelIsOpenFingerprintGetValue = viewModelIsOpenFingerprint.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOpenFingerprint.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOpenFingerprintGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenFingerprintGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The writes use the same masks as the reads above, so each view is set only when the
            // value it shows was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameHeaderGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set once, on the full rebind.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The row is GONE for false, for a null value or when there is no view model.
            this.mboundView7.setVisibility(viewModelIsSupportFingerprintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The switch only shows the state; the row's click changes it through the presser.
            cn.net.talnelin.common.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelIsOpenFingerprintGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presser
        cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel.Presser presser = mPresser;
        // presser != null
        boolean presserJavaLangObjectNull = false;



        // The presser was read once above, so a setPresser call during the click cannot change it
        // between the null check and the call. A click before any presser is set, or with a null
        // one, does nothing, as does a source id outside 1 to 6.
        switch(sourceId) {
            // Source ids follow the constructor: 1 is mboundView3 calling personalInfo, 2 is
            // mboundView4 calling feedback, 3 is mboundView5 calling ytHelper, 4 is mboundView6
            // calling about, 5 is mboundView7 calling fingerprintSwitch and 6 is mboundView9
            // calling loginOut.
            case 1: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.personalInfo();
                }
                break;
            }
            case 2: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.feedback();
                }
                break;
            }
            case 3: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.ytHelper();
                }
                break;
            }
            case 4: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.about();
                }
                break;
            }
            case 5: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.fingerprintSwitch();
                }
                break;
            }
            case 6: {
                // presser != null
                presserJavaLangObjectNull = (presser) != (null);
                if (presserJavaLangObjectNull) {



                    presser.loginOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNameHeader
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.isSupportFingerprint
        flag 3 (0x8L): viewModel.isOpenFingerprint
        flag 4 (0x10L): presser
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.isSupportFingerprint.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.isSupportFingerprint.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

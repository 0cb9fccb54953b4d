/*
 * Binds a layout whose root LinearLayout and three text views are found through an id table, and
 * keeps a view model variable that marks the binding dirty when set. Dirty bit 0x1 comes from
 * setViewModel and 0x2 from invalidateAll. hasPendingBindings is true while any bit is set, and
 * executeBindings clears them all without touching the views.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

/**
 * No expressions read the view model; a binding pass only clears the dirty flags.
 */
public class FragmentMonotorBottom1BindingImpl extends FragmentMonotorBottom1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so four slots match
    // the count of 4 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_zab, 1);
    sViewsWithIds.put(R.id.tv_alarm, 2);
    sViewsWithIds.put(R.id.tv_warm, 3);
  }

  public FragmentMonotorBottom1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMonotorBottom1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in slot order 0, 2, 3, 1 to match the parameter order llContainer, tvAlarm,
    // tvWarm, tvZab; the slot numbers must stay in step with the id table.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.llContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, so a pending 0x1 bit is replaced; either bit leads to the same
      // pass, so nothing is lost.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this binding has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewModel
      0x2L: invalidate all
    flag mapping end*/
}

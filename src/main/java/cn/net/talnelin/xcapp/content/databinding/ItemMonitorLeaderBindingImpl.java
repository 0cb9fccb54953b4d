/*
 * setEntity stores an MAlarm, sets dirty bit 0x1, notifies listeners of BR.entity and asks for a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the
 * lock. When either bit is set, it reads the entity's four values and writes them to the four text
 * views. The constructor ends with invalidateAll, so the first pass writes the texts even before
 * any entity is set.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;

/**
 * One row of the leader summary: category, how long it lasts, resource count and alarm count of
 * one MAlarm. The root (baseBg) only gets its zebra colour from the adapter.
 */
public class ItemMonitorLeaderBindingImpl extends ItemMonitorLeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; the five slots filled by mapBindings are the root and the four
    // bound text views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  public ItemMonitorLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMonitorLeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.baseBg.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping a pending 0x1 bit; both bits lead to the same full pass,
      // so no update is lost.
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
    // Any other variable id returns false, so the caller knows this binding does not hold it.
    if (BR.entity == variableId) {
      setEntity((cn.net.talnelin.xcapp.content.entity.MAlarm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable cn.net.talnelin.xcapp.content.entity.MAlarm Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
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
      // Flags are copied and cleared inside the lock, so a setEntity running during the pass sets
      // a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // One read of mEntity keeps the whole pass on the same entity even if setEntity runs
    // meanwhile.
    cn.net.talnelin.xcapp.content.entity.MAlarm Entity = mEntity;
    java.lang.String entityCategory = null;
    java.lang.String entityContinueTime = null;
    int entityResourceCount = 0;
    java.lang.String stringValueOfEntityResourceCount = null;
    int entityAlarmCount = 0;
    java.lang.String stringValueOfEntityAlarmCount = null;

    // 0x3 covers both bits. Example: a new binding has flags 0x2 from invalidateAll; 0x2 & 0x3 is
    // 2, so the texts are written.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null entity the strings stay null and the counts stay 0, so the first two views get
      // null text and the last two show "0".
      if (Entity != null) {
        // read Entity.category
        entityCategory = Entity.getCategory();
        // read Entity.continue_time
        entityContinueTime = Entity.getContinue_time();
        // read Entity.resource_count
        entityResourceCount = Entity.getResource_count();
        // read Entity.alarm_count
        entityAlarmCount = Entity.getAlarm_count();
      }

      // read String.valueOf(Entity.resource_count)
      stringValueOfEntityResourceCount = java.lang.String.valueOf(entityResourceCount);
      // read String.valueOf(Entity.alarm_count)
      stringValueOfEntityAlarmCount = java.lang.String.valueOf(entityAlarmCount);
    }
    // Same mask as above, so the values are written only when they were just read.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityCategory);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityContinueTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfEntityResourceCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfEntityAlarmCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: entity
      0x2L: invalidate all
    flag mapping end*/
}

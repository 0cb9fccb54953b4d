/*
 * Binds a MonitorZabbixData entity to one row layout: the entity's day string goes into the
 * TextView at binding slot 1, while tvTag2 at slot 2 is handed to the superclass for outside code
 * to fill. setEntity stores the entity, sets flag 0x1 and asks for a rebind, and invalidateAll
 * sets 0x2 instead. executeBindings later takes the flags under the lock, clears them and writes
 * the text when either bit is set, so a new entity shows only after the pending bind runs.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

/**
 * Shows how long one zabbix alarm lasts (entity.day); the adapter writes its start time into
 * tvTag2.
 */
public class ItemMonitorOnechildBindingImpl extends ItemMonitorOnechildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only tv_tag2 is looked up by id, into slot 2; slots 0 and 1 are filled from the views'
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tag2, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ItemMonitorOnechildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the day TextView, 2 tvTag2; the private
    // constructor casts them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMonitorOnechildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the day text is written even if setEntity is never called; with
    // no entity it is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask that
      // executeBindings tests.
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
    if (BR.entity == variableId) {
      setEntity((cn.net.talnelin.xcapp.content.entity.MonitorZabbixData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable cn.net.talnelin.xcapp.content.entity.MonitorZabbixData Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers about the new entity; the text itself changes only when the
    // requested rebind runs.
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The entity is not observed, so a later setDay on it stays off screen until setEntity or
    // invalidateAll is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means flags set by another thread during this bind
      // start a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.net.talnelin.xcapp.content.entity.MonitorZabbixData Entity = mEntity;
    java.lang.String entityDay = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null entity leaves entityDay null, which clears the text.
      if (Entity != null) {
        // read Entity.day
        entityDay = Entity.getDay();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityDay);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: entity
      0x2L: invalidate all
    flag mapping end*/
}

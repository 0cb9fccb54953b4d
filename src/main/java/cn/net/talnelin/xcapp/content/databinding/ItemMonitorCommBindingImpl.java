/*
 * Binds an MAlarmInfoDetail to the item_monitor_comm layout. The acknowledgement state picks the
 * label, background and text color of isAck and enables btnConform only while the alarm is
 * unacknowledged. The mail state picks the label, background and color of isMail. The category
 * fills an unnamed TextView, or a fallback string when empty. setEntity and invalidateAll mark
 * mDirtyFlags under the object lock and request a rebind. executeBindings swaps the flags out,
 * derives every value in one block, and writes all views whenever bit 0x1 or 0x2 is set.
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

public class ItemMonitorCommBindingImpl extends ItemMonitorCommBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These four views have ids but no binding expressions; they occupy slots 5 to 8 and receive
    // no values here.
    sViewsWithIds.put(R.id.tips, 5);
    sViewsWithIds.put(R.id.tv_priority, 6);
    sViewsWithIds.put(R.id.continue_time, 7);
    sViewsWithIds.put(R.id.tv_expend, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ItemMonitorCommBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root in 0, the tagged views in 1 to 4, and the id-only views in 5 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemMonitorCommBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order must match the superclass constructor: slot 4 is btnConform, 7 continueTime, 2
    // isAck, 3 isMail, 5 tips, 8 tvExpend and 6 tvPriority.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RTextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (cn.net.talnelin.common.widget.ExpandableTextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    this.btnConform.setTag(null);
    this.isAck.setTag(null);
    this.isMail.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 has no public field in the superclass, so it is kept here; it is the view that shows
    // the category text.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first pass writes every view, even with a null entity.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR: bit 0x2 alone satisfies every 0x3 test in executeBindings.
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
    // Only BR.entity is accepted; any other id returns false.
    if (BR.entity == variableId) {
      setEntity((cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // Uses the same lock under which executeBindings reads and clears the flags, so an update
      // made during a binding pass is not dropped.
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
      // Copy and clear under the lock; any bit set later schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityCategory = null;
    cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail Entity = mEntity;
    boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsAck = false;
    int androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLength = 0;
    boolean isBtnConformEnabled = false;
    java.lang.String entityIsAckAndroidStringContentAlarmSuredAndroidStringContentAlarmSure = null;
    android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableIsAckContextMoAlarmDoedbgMoAlarmNobg = null;
    int isAckColor = 0;
    java.lang.String entityIsMailAndroidStringContentAlarmAlredAndroidStringContentAlarmAlr = null;
    android.graphics.drawable.Drawable entityIsMailMMoAlarmNobgEntityIsMailMMoAlarmDoedbg = null;
    int entityIsMailMColor59CB74EntityIsMailMColorF35252 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLengthGt0 = false;
    java.lang.String entityCategoryMboundView1AndroidStringContextNull = null;
    boolean isMailMAlarmInfoDetailMIsMail = false;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null entity leaves isAck and isMail false and the category null. The button is then
      // enabled, both labels use the not-done strings with mo_alarm_doedbg and color_F35252, and
      // the category view shows context_null.
      if (Entity != null) {
        // read Entity.isAck
        androidxDatabindingViewDataBindingSafeUnboxEntityIsAck = Entity.isIs_ack();
        // read Entity.isMail
        isMailMAlarmInfoDetailMIsMail = Entity.isIs_mail();
        // read Entity.category
        entityCategory = Entity.getCategory();
      }
      // Branch bits are recorded for the isAck and isMail outcomes; no later step reads them.
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxEntityIsAck) {
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(isMailMAlarmInfoDetailMIsMail) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x4000L;
        }
      }


      // read !Entity.isAck
      isBtnConformEnabled = !androidxDatabindingViewDataBindingSafeUnboxEntityIsAck;
      // read Entity.isAck? @string/content_alarm_sured : @string/content_alarm_sure
      entityIsAckAndroidStringContentAlarmSuredAndroidStringContentAlarmSure = ((androidxDatabindingViewDataBindingSafeUnboxEntityIsAck) ? (isAck.getResources().getString(R.string.content_alarm_sured)) : (isAck.getResources().getString(R.string.content_alarm_sure)));
      // read Entity.isAck? @drawable/mo_alarm_nobg : @drawable/mo_alarm_doedbg
      androidxAppcompatContentResAppCompatResourcesGetDrawableIsAckContextMoAlarmDoedbgMoAlarmNobg = ((androidxDatabindingViewDataBindingSafeUnboxEntityIsAck) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(isAck.getContext(), R.drawable.mo_alarm_nobg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(isAck.getContext(), R.drawable.mo_alarm_doedbg)));
      // read Entity.isAck? @color/color_59CB74 : @color/color_F35252
      isAckColor = ((androidxDatabindingViewDataBindingSafeUnboxEntityIsAck) ? (getColorFromResource(isAck, R.color.color_59CB74)) : (getColorFromResource(isAck, R.color.color_F35252)));

      // read Entity.isMail? @string/content_alarm_alred : @string/content_alarm_alr
      entityIsMailAndroidStringContentAlarmAlredAndroidStringContentAlarmAlr = ((isMailMAlarmInfoDetailMIsMail) ? (isMail.getResources().getString(R.string.content_alarm_alred)) : (isMail.getResources().getString(R.string.content_alarm_alr)));
      // read Entity.isMail? @drawable/mo_alarm_nobg : @drawable/mo_alarm_doedbg
      entityIsMailMMoAlarmNobgEntityIsMailMMoAlarmDoedbg = ((isMailMAlarmInfoDetailMIsMail) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(isMail.getContext(), R.drawable.mo_alarm_nobg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(isMail.getContext(), R.drawable.mo_alarm_doedbg)));
      // read Entity.isMail? @color/color_59CB74 : @color/color_F35252
      entityIsMailMColor59CB74EntityIsMailMColorF35252 = ((isMailMAlarmInfoDetailMIsMail) ? (getColorFromResource(isMail, R.color.color_59CB74)) : (getColorFromResource(isMail, R.color.color_F35252)));


      // read Entity.category.length()
      androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLength = ((entityCategory) != null) ? (entityCategory.length()) : (0);

      // read Entity.category.length() > 0
      androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLengthGt0 = (androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLength) > (0);
      // Example: a category of null or "" has length 0 and sets bit 0x10, while "net" has length 3
      // and sets 0x20.
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLengthGt0) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    // Example: a non-empty category is shown as is; an empty or null one shows
    // R.string.context_null from mboundView1's resources.
    if ((dirtyFlags & 0x3L) != 0) {
      // read Entity.category.length() > 0 ? Entity.category : @string/context_null
      entityCategoryMboundView1AndroidStringContextNull = androidxDatabindingViewDataBindingSafeUnboxEntityCategoryLengthGt0 ? entityCategory : mboundView1.getResources().getString(R.string.context_null);
    }

    // Gated on the same 0x3 mask as the computations above, so every view is rewritten on each
    // entity change or invalidation.
    if ((dirtyFlags & 0x3L) != 0) {

      // An acknowledged alarm disables the confirm button: isAck true gives enabled false.
      this.btnConform.setEnabled(isBtnConformEnabled);
      // isAck and isMail share the same pairs of resources, mo_alarm_nobg with color_59CB74 when
      // true and mo_alarm_doedbg with color_F35252 when false, so both indicators look alike for
      // the same state.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.isAck, androidxAppcompatContentResAppCompatResourcesGetDrawableIsAckContextMoAlarmDoedbgMoAlarmNobg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isAck, entityIsAckAndroidStringContentAlarmSuredAndroidStringContentAlarmSure);
      // The color was resolved through getColorFromResource against isAck, so it follows that
      // view's context and theme.
      this.isAck.setTextColor(isAckColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.isMail, entityIsMailMMoAlarmNobgEntityIsMailMMoAlarmDoedbg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isMail, entityIsMailAndroidStringContentAlarmAlredAndroidStringContentAlarmAlr);
      this.isMail.setTextColor(entityIsMailMColor59CB74EntityIsMailMColorF35252);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Written in its own block under the same condition, after the category fallback has been
      // chosen.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityCategoryMboundView1AndroidStringContextNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: entity
      0x2L: invalidate all
      0x4L / 0x8L, 0x40L / 0x80L, 0x4000L / 0x8000L: Entity.isMail false / true
      0x10L / 0x20L: Entity.category empty / not empty
      0x100L / 0x200L, 0x400L / 0x800L, 0x1000L / 0x2000L: Entity.isAck false / true
    flag mapping end*/
}

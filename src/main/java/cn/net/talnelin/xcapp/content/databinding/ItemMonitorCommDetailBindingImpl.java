/*
 * Binds one MAlarmInfoDetail to a list-item layout. The acknowledgement and mail flags set the
 * text, background and text colour of two status labels and decide whether the confirm button is
 * enabled. The host name and category fill two text views, falling back to a placeholder when
 * empty, and the copy button shows only when a host name exists. setEntity and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and, when bit 0x1 or 0x2 is set, recomputes every bound value from the current
 * entity and writes it to the views.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;

public class ItemMonitorCommDetailBindingImpl extends ItemMonitorCommDetailBinding  {

    /**
     * No other layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 15 of the bindings array, for views that carry an id but no
     * binding expression; slots 0 to 6 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_sys, 7);
        sViewsWithIds.put(R.id.tips1, 8);
        sViewsWithIds.put(R.id.tv_priority2, 9);
        sViewsWithIds.put(R.id.tv_des, 10);
        sViewsWithIds.put(R.id.lay_comm, 11);
        sViewsWithIds.put(R.id.tips, 12);
        sViewsWithIds.put(R.id.tv_priority, 13);
        sViewsWithIds.put(R.id.continue_time, 14);
        sViewsWithIds.put(R.id.tv_expend, 15);
    }
    /**
     * Root LinearLayout at slot 0; only its tag is cleared and nothing is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3, held privately; executeBindings writes the category text or its placeholder into it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * 16 is the slot count, indices 0 to 15, matching the highest index 15 used in sViewsWithIds
     * and the casts below.
     */
    public ItemMonitorCommDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the base constructor expects, so a layout
     * whose view at a slot has another type fails here with ClassCastException; the 0 tells the
     * base class that no observable fields are tracked.
     */
    private ItemMonitorCommDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (cn.net.talnelin.common.widget.ExpandableTextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Bound views have their tags cleared once their slots are filled; the root then receives
        // this binding through setRootTag.
        this.btnConform.setTag(null);
        this.btnMonCopy.setTag(null);
        this.isAck.setTag(null);
        this.isMail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvIp.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view even if setEntity is never
        // called, leaving the null-entity defaults on screen.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in; executeBindings tests this bit
     * together with 0x1 through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains, which holds from the constructor's
     * invalidateAll until executeBindings clears the field.
     */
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
     * Only BR.entity is accepted, and any other id returns false so the caller can tell the
     * variable does not belong here; a value of the wrong type for BR.entity throws
     * ClassCastException instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((MAlarmInfoDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the next pass reads the new entity; null is
     * allowed and binds as an unacknowledged, unmailed entry with placeholder texts and a hidden
     * copy button.
     */
    public void setEntity(@Nullable MAlarmInfoDetail Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered, so changes made inside the current
     * entity show only after setEntity or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setEntity that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityIsAck = false;
        java.lang.String entityHost_name = null;
        boolean entityIsMail = false;
        java.lang.String entityCategory = null;
        java.lang.String isAckText = null;
        Drawable isAckBackground = null;
        boolean btnConformEnabled = false;
        int isAckTextColor = 0;
        java.lang.String isMailText = null;
        Drawable isMailBackground = null;
        int isMailTextColor = 0;
        boolean hasHostName = false;
        boolean hasCategory = false;
        int btnMonCopyVisibility = 0;
        java.lang.String categoryText = null;
        java.lang.String tvIpText = null;

        // Reads the entity once, so the whole pass works on one reference even if setEntity
        // replaces it meanwhile.
        MAlarmInfoDetail entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity both flags stay false and both strings stay null, which
                // selects the unacknowledged and unmailed resources and the placeholder texts
                // below.
                if (entity != null) {
                    entityIsAck = entity.isIs_ack();
                    entityHost_name = entity.getHost_name();
                    entityIsMail = entity.isIs_mail();
                    entityCategory = entity.getCategory();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsAck) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsMail) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // acknowledged alarms show the green "done" state, others the red pending state
                isAckText = isAck.getResources().getString(entityIsAck ? R.string.content_alarm_sured : R.string.content_alarm_sure);
                isAckBackground = AppCompatResources.getDrawable(isAck.getContext(), entityIsAck ? R.drawable.mo_alarm_nobg : R.drawable.mo_alarm_doedbg);
                // The confirm button is enabled only while the alarm is unacknowledged.
                btnConformEnabled = !entityIsAck;
                isAckTextColor = entityIsAck ? getColorFromResource(isAck, R.color.color_59CB74) : getColorFromResource(isAck, R.color.color_F35252);

                // The mail label uses the same background and colour resources as the
                // acknowledgement label, with its own pair of strings.
                isMailText = entityIsMail ? isMail.getResources().getString(R.string.content_alarm_alred) : isMail.getResources().getString(R.string.content_alarm_alr);
                isMailBackground = entityIsMail ? AppCompatResources.getDrawable(isMail.getContext(), R.drawable.mo_alarm_nobg) : AppCompatResources.getDrawable(isMail.getContext(), R.drawable.mo_alarm_doedbg);
                isMailTextColor = getColorFromResource(isMail, entityIsMail ? R.color.color_59CB74 : R.color.color_F35252);

                // Null and empty count alike: a host name of "abc" gives length 3 and true, while
                // "" or null gives 0 and false.
                hasHostName = (entityHost_name != null ? entityHost_name.length() : 0) > 0;
                hasCategory = (entityCategory != null ? entityCategory.length() : 0) > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasHostName) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasCategory) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // GONE rather than INVISIBLE also removes the copy button from the layout when the
                // host name is empty.
                btnMonCopyVisibility = hasHostName ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // empty values fall back to the placeholder text
                categoryText = hasCategory ? entityCategory : mboundView3.getResources().getString(R.string.context_null);
                tvIpText = hasHostName ? entityHost_name : tvIp.getResources().getString(R.string.context_null);
        }
        // All views are written in one block; with neither 0x1 nor 0x2 set, a pass leaves every
        // view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnConform.setEnabled(btnConformEnabled);
            this.btnMonCopy.setVisibility(btnMonCopyVisibility);
            ViewBindingAdapter.setBackground(this.isAck, isAckBackground);
            TextViewBindingAdapter.setText(this.isAck, isAckText);
            this.isAck.setTextColor(isAckTextColor);
            ViewBindingAdapter.setBackground(this.isMail, isMailBackground);
            TextViewBindingAdapter.setText(this.isMail, isMailText);
            this.isMail.setTextColor(isMailTextColor);
            TextViewBindingAdapter.setText(this.mboundView3, categoryText);
            TextViewBindingAdapter.setText(this.tvIp, tvIpText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

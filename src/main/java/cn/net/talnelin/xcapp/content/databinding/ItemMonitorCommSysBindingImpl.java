/*
 * Binds one MAlarmInfoDetail to a list-item layout. The acknowledgement and mail flags set the
 * text, background and colour of two status labels and decide whether the confirm button is
 * enabled. The host name fills one text view, falling back to a placeholder when empty, and
 * decides whether the copy button shows. setEntity and invalidateAll mark dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock and, when 0x1 or 0x2 is
 * present, recomputes and writes every bound value from the current entity.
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

public class ItemMonitorCommSysBindingImpl extends ItemMonitorCommSysBinding  {

    /**
     * No included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 are views with ids but no binding expressions; slots 0 to 5 hold the root and
     * the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips1, 6);
        sViewsWithIds.put(R.id.tv_priority, 7);
        sViewsWithIds.put(R.id.tips, 8);
        sViewsWithIds.put(R.id.tv_yingyon, 9);
        sViewsWithIds.put(R.id.continue_time, 10);
        sViewsWithIds.put(R.id.tv_expend, 11);
    }
    /**
     * Root LinearLayout at slot 0; only its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMonitorCommSysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11, the highest being tv_expend at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Here isAck is slot 3, isMail slot 4 and btnConform slot 5; each cast must match the layout's
     * view at that slot or construction fails with ClassCastException, and the 0 means no
     * observable fields are tracked.
     */
    private ItemMonitorCommSysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (cn.net.talnelin.common.widget.ExpandableTextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Bound views have their tags cleared once mapped; setRootTag then ties the root to this
        // binding.
        this.btnConform.setTag(null);
        this.btnMonCopy.setTag(null);
        this.isAck.setTag(null);
        this.isMail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIp.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views show the null-entity defaults even before setEntity is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, one of the two bits executeBindings checks
                // through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.entity and returns false for any other id; a value of the wrong type for
     * BR.entity throws ClassCastException.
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
     * The field is written before the dirty bit is set; null binds as unacknowledged and unmailed,
     * with the placeholder host text and a hidden copy button.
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
     * No observable fields are registered, so this always returns false and changes inside the
     * current entity are not picked up automatically.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setEntity racing with this pass set
        // a new bit and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityIsAck = false;
        boolean entityIsMail = false;
        java.lang.String entityHost_name = null;
        boolean btnConformEnabled = false;
        java.lang.String isAckText = null;
        Drawable isAckBackground = null;
        int isAckTextColor = 0;
        java.lang.String isMailText = null;
        Drawable isMailBackground = null;
        int isMailTextColor = 0;
        boolean hasHostName = false;
        int btnMonCopyVisibility = 0;
        java.lang.String tvIpText = null;

        // One read of the field, so the pass works on a single entity even if setEntity runs
        // meanwhile.
        MAlarmInfoDetail entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves both flags false and the host name null, which selects the
                // unacknowledged and unmailed resources and the placeholder text.
                if (entity != null) {
                    entityIsAck = entity.isIs_ack();
                    entityIsMail = entity.isIs_mail();
                    entityHost_name = entity.getHost_name();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsAck) {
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
                if(entityIsMail) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // acknowledged alarms show the green "done" state, others the red pending state
                btnConformEnabled = !entityIsAck;
                // The confirm button stays enabled only while the alarm is unacknowledged.
                isAckText = isAck.getResources().getString(entityIsAck ? R.string.content_alarm_sured : R.string.content_alarm_sure);
                isAckBackground = AppCompatResources.getDrawable(isAck.getContext(), entityIsAck ? R.drawable.mo_alarm_nobg : R.drawable.mo_alarm_doedbg);
                isAckTextColor = getColorFromResource(isAck, entityIsAck ? R.color.color_59CB74 : R.color.color_F35252);

                // The mail label shares the background and colour resources with the
                // acknowledgement label but uses its own two strings.
                isMailText = entityIsMail ? isMail.getResources().getString(R.string.content_alarm_alred) : isMail.getResources().getString(R.string.content_alarm_alr);
                isMailBackground = entityIsMail ? AppCompatResources.getDrawable(isMail.getContext(), R.drawable.mo_alarm_nobg) : AppCompatResources.getDrawable(isMail.getContext(), R.drawable.mo_alarm_doedbg);
                isMailTextColor = getColorFromResource(isMail, entityIsMail ? R.color.color_59CB74 : R.color.color_F35252);

                // Null and empty are treated alike: "abc" gives length 3 and true, while "" or
                // null gives 0 and false.
                hasHostName = (entityHost_name != null ? entityHost_name.length() : 0) > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasHostName) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // GONE takes the copy button out of the layout entirely when the host name is
                // empty.
                btnMonCopyVisibility = hasHostName ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // an empty host name falls back to the placeholder text
                tvIpText = hasHostName ? entityHost_name : tvIp.getResources().getString(R.string.context_null);
        }
        // Every view is written together; a pass with neither 0x1 nor 0x2 set leaves the views as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnConform.setEnabled(btnConformEnabled);
            this.btnMonCopy.setVisibility(btnMonCopyVisibility);
            ViewBindingAdapter.setBackground(this.isAck, isAckBackground);
            TextViewBindingAdapter.setText(this.isAck, isAckText);
            this.isAck.setTextColor(isAckTextColor);
            ViewBindingAdapter.setBackground(this.isMail, isMailBackground);
            TextViewBindingAdapter.setText(this.isMail, isMailText);
            this.isMail.setTextColor(isMailTextColor);
            TextViewBindingAdapter.setText(this.tvIp, tvIpText);
        }
    }
    /**
     * Every bit set initially; invalidateAll in the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a HomeTooEntity to a list item: the menu name goes into tvName, and ivTag is shown only
 * when the promotion flag equals 1. setEntity and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and, if bit
 * 0x1 or 0x2 is among them, reads the entity and writes both views. The constructor maps the
 * root's views into a four-slot array, clears their tags, then invalidates so the first binding
 * pass runs even before an entity is set.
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

public class ItemHometoolsBindingImpl extends ItemHometoolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_img carries no binding expression, so it is found by id and stored in slot 3, which
        // the constructor passes as the first ImageView to the superclass.
        sViewsWithIds.put(R.id.iv_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHometoolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root in slot 0, the two tagged views in slots 1 and 2, and
        // iv_img in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHometoolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings located these views by their tags, so once they are captured the tags are
        // reset to null.
        this.ivTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings pass writes the views with
        // a null entity: empty name and hidden tag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x2 alone satisfies the 0x3 mask that
                // executeBindings tests, so any other pending bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the entity variable belongs to this layout; any other id returns false and leaves
        // the binding unchanged.
        if (BR.entity == variableId) {
            setEntity((cn.net.talnelin.xcapp.content.entity.HomeTooEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable cn.net.talnelin.xcapp.content.entity.HomeTooEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Uses the same lock under which executeBindings reads and clears the flags, so a set
            // that arrives during a binding pass stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        // Only schedules executeBindings; the views change later, not inside this call.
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
            // Copy and clear in one locked step, so bits set after this point trigger another pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlag = 0;
        boolean entityPromotionFlagEq1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlagViewVISIBLEViewGONE = 0;
        cn.net.talnelin.xcapp.content.entity.HomeTooEntity Entity = mEntity;
        java.lang.String entityMenuName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the name stays null and the flag stays 0, so tvName gets null
                // text and ivTag becomes GONE.
                if (Entity != null) {
                    // read Entity.menuName
                    entityMenuName = Entity.getMenuName();
                    // read Entity.promotionFlag
                    androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlag = Entity.getPromotionFlag();
                }


                // read (Entity.promotionFlag) == (1)
                entityPromotionFlagEq1 = (androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlag) == (1);
            // Bits 0x4 and 0x8 record which branch of the flag test was taken; nothing later in
            // this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityPromotionFlagEq1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (Entity.promotionFlag) == (1) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlag) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: promotionFlag 1 gives VISIBLE for ivTag; 0 or 2 gives GONE, and tvName gets the
        // menu name in both cases.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivTag.setVisibility(((int) androidxDatabindingViewDataBindingSafeUnboxMEntityPromotionFlagViewVISIBLEViewGONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityMenuName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): entity.promotionFlag != 1
        flag 3 (0x8L): entity.promotionFlag == 1
    flag mapping end*/
}

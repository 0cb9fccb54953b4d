/*
 * Abstract base for sectioned list adapters whose rows render through data binding. The base class
 * picks the header or normal layout. convert hands the holder's binding and item to the subclass's
 * convertItem, then flushes pending bindings so the views show the new data within this bind pass.
 */
package cn.net.talnelin.common.binding.viewadapter.recyclerview;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

/**
 *
 * RecyclerView.Adapter基类
 *
 */
public abstract class DataBindingSelectAdapter<W extends JSectionEntity, I extends ViewDataBinding> extends BaseSectionQuickAdapter<JSectionEntity, BaseDataBindingHolder> {

    public DataBindingSelectAdapter(int normaLayout, int layoutResId, @Nullable List<JSectionEntity> data) {
        // The layout passed to super is the section header layout, while normaLayout becomes the
        // layout for ordinary rows.
        super(layoutResId, data);
        setNormalLayout(normaLayout);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, JSectionEntity item) {
        ViewDataBinding binding = helper.getDataBinding();
        convertItem(helper, binding, item);
        // The binding is null when the inflated layout is not a data binding layout, and
        // convertItem then receives null as well.
        if (binding != null){
            // This applies the bound values immediately instead of on the next frame, so recycled
            // rows never briefly show the previous item.
            binding.executePendingBindings();
        }
    }

    protected abstract void convertItem(BaseDataBindingHolder helper, ViewDataBinding binding, Object item);

}

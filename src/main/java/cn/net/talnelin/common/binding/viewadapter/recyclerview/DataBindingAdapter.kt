/*
 * Binds each new item view to data binding once, then on every bind passes that binding and the
 * item to the subclass's convertItem and flushes it.
 */
package cn.net.talnelin.common.binding.viewadapter.recyclerview

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @name DataBindingAdapter
 * @package cn.net.talnelin.common.binding.viewadapter.recyclerview
 */
abstract class DataBindingAdapter<T, V : ViewDataBinding?>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Creating the binding here lets convert reuse the view's binding instead of creating one
        // per item.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding: ViewDataBinding? = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        convertItem(holder, binding as V, item)
        // Applies the pending changes now so the row shows this item at once.
        binding?.executePendingBindings()
    }

    protected abstract fun convertItem(holder: BaseViewHolder, binding: V, item: T)
}

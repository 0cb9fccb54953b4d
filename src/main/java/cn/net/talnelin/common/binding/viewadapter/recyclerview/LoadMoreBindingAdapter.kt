/*
 * Creates a data binding for each item view when its holder is made, reuses it in every convert
 * call for the subclass's convertItem, then flushes it. LoadMoreModule adds the base adapter's
 * load-more support.
 */
package cn.net.talnelin.common.binding.viewadapter.recyclerview

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @name LoadMoreBindingAdapter
 * @package cn.net.talnelin.common.binding.viewadapter.recyclerview
 */
abstract class LoadMoreBindingAdapter<T, V : ViewDataBinding?>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding: ViewDataBinding? = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        // The unchecked cast lets a missing binding reach convertItem as null instead of failing
        // here.
        convertItem(holder, binding as V, item)
        binding?.executePendingBindings()
    }

    protected abstract fun convertItem(holder: BaseViewHolder, binding: V, item: T)
}

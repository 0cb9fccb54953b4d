package cn.net.talnelin.common.binding.viewadapter.recyclerview

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @name DataBindingSecAdapter
 * @package cn.net.talnelin.common.binding.viewadapter.recyclerview
 */
abstract class DataBindingSecAdapter<T : SectionEntity, V : ViewDataBinding?, V1 : ViewDataBinding?>(
    sectionHeadResId: Int, layoutResId: Int
) : BaseSectionQuickAdapter<T, BaseViewHolder>(sectionHeadResId, layoutResId) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Header holders (view type -99) and row holders alike get a binding; rows reach
        // convertItem with it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding: ViewDataBinding? = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        // V1 is nullable, so an unbound view passes null through this cast instead of throwing.
        convertItem(holder, binding as V1, item)
        binding?.executePendingBindings()
    }


    protected abstract fun convertItem(holder: BaseViewHolder, binding: V1, item: T)

}

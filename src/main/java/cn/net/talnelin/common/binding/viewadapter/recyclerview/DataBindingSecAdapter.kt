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
        // Only holders of view type -99 get a binding; any other type reaches convertItem with a
        // null binding.
        if (viewType == -99) {
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        } else if (viewType == -99) {
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding: ViewDataBinding? = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        // V is nullable, so an unbound view passes null through this cast instead of throwing.
        convertItem(holder, binding as V, item)
        binding?.executePendingBindings()
    }


    protected abstract fun convertItem(holder: BaseViewHolder, binding: V, item: T)

}

/*
 * Supplies a single feed row for the community header. The adapter passes its event tag into a
 * FeedHeaderViewHolder, which binds the FeedHeaderDto to the layout and applies the binding at
 * once.
 */
package app.feed3

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.FeedHeaderDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FeedHeaderItem constructor(override var contentData: FeedHeaderDto?, override var eventTag: String) :
    BaseSingleRowAdapter<FeedHeaderDto>() {
    override val layoutId: Int
        get() = R.layout.item_community_header

    class FeedHeaderViewHolder constructor(
        binding: ViewDataBinding,
        override var eventTag: String
    ) : BaseRowViewHolder<FeedHeaderDto>(binding) {
        private val binding: ViewDataBinding = binding
        /**
         * Only the item is bound here. The event tag the holder receives is not set on the layout.
         */
        override fun bindData(position: Int, item: FeedHeaderDto) {
            super.bindData(position, item)
            // data binding variable id for the item
            binding.setVariable(98, item)
            // Forces the binding to apply immediately, so a recycled header shows its new data on
            // the same frame.
            binding.executePendingBindings()
        }
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FeedHeaderDto> {
        return FeedHeaderViewHolder(viewDataBinding, eventTag)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        // Returns one fixed view type regardless of position.
        return 205
    }
}

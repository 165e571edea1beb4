/*
 * Shows one row in item_no_posts_text_layout, built from a PublicAccountEmptyStateDTO that the
 * adapter holds in contentData. Its holder binds the event tag to the layout's viewModel variable.
 */
package app.profile.items

import androidx.databinding.ViewDataBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.PublicAccountEmptyStateDTO
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PublicAccountEmptyStateAdapter(override var contentData: PublicAccountEmptyStateDTO?) :
    BaseSingleRowAdapter<PublicAccountEmptyStateDTO>() {

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * getLayoutId returns this layout for every position, so the adapter uses one layout and,
     * through getItemViewType, one fixed view type.
     */
    override val layoutId = R.layout.item_no_posts_text_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<PublicAccountEmptyStateDTO> {
        return PublicAccountEmptyStateViewHolder(viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return 197
    }

    class PublicAccountEmptyStateViewHolder(private var binding: ViewDataBinding) :
        BaseRowViewHolder<PublicAccountEmptyStateDTO>(binding) {

        /**
         * The body reads nothing from dto and binds only eventTag.
         */
        override fun bindData(position: Int, dto: PublicAccountEmptyStateDTO) {
            super.bindData(position, dto)
            binding.setVariable(BR.viewModel, eventTag)

            // Runs the pending binding now, so the tag is in place before the row is drawn.
            binding.executePendingBindings()
        }
    }
}

/*
 * A single-row list item that shows a club footer model through data binding and attaches no click
 * handling. The adapter keeps the model and tag, and its ViewHolder only sets the model as
 * variable 98 and flushes it.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ClubFooterItem(clubFooter: ClubFooter?, eventTag: String) :
    BaseSingleRowAdapter<ClubFooter>() {
    override var contentData: ClubFooter? = clubFooter
    override var eventTag: String = eventTag
    override val layoutId = R.layout.club_detail_empty_posts_card_view

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ClubFooter> {
        return ViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int) = layoutId

    class ViewHolder(binding: ViewDataBinding) : BaseRowViewHolder<ClubFooter>(binding) {
        private val binding: ViewDataBinding

        init {
            this.binding = binding
        }

        override fun bindData(
            position: Int,
            item: ClubFooter
        ) {
            super.bindData(position, item)
            binding.setVariable(98, item)

            // Flushing at once makes the views show this footer immediately, not on the next
            // frame.
            binding.executePendingBindings()
        }

    }

    /**
     * Every position returns 233, so footer holders are pooled apart from other club rows.
     */
    override fun getItemViewType(position: Int): Int {
        return 233
    }
}

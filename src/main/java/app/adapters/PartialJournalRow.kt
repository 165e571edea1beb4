/*
 * Wraps one PartialModel as a single list row with a fixed layout and holder, and passes the
 * optional sectionKey on to PartialFeedViewHolder.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.PartialFeedViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PartialJournalRow<M>(
    override var eventTag: String,
    override var contentData: PartialModel<M>?,
    private val sectionKey: String? = null
) : BaseSingleRowAdapter<PartialModel<M>>() {

    override val layoutId = R.layout.filled_partial_journal
    override fun getLayoutId(position: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PartialModel<M>> {
        return PartialFeedViewHolder(binding, sectionKey)
    }

    /**
     * Constant for every position, and distinct from the 144 used by the sample partial row.
     */
    override fun getItemViewType(position: Int) = 69


}

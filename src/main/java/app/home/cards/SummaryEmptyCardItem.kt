/*
 * Wraps a SummaryEmptyCardModel as one row. The base single-row adapter inflates the summary empty
 * layout under a fixed view type and binds the model through a SummaryEmptyHolder.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import app.summary.cards.SummaryEmptyHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.SummaryEmptyCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class SummaryEmptyCardItem constructor(override var eventTag: String,
                                       override var contentData: SummaryEmptyCardModel?) : BaseSingleRowAdapter<SummaryEmptyCardModel>() {
    override val layoutId: Int
        get() = R.layout.summary_empty_view

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<SummaryEmptyCardModel> {
        // Each call makes a new holder that carries this item's current eventTag.
        return SummaryEmptyHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId
    override fun getItemViewType(position: Int): Int {
        return 143
    }
}

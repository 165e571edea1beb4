/*
 * Wraps a SummaryConvoCardModel as one row. The base single-row adapter inflates the conversation
 * card layout under a fixed view type and binds the model through a SummaryConvoHolder.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import app.summary.cards.SummaryConvoHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.SummaryConvoCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class SummaryConvoCardItem constructor(override var eventTag: String,
                                       override var contentData: SummaryConvoCardModel?) : BaseSingleRowAdapter<SummaryConvoCardModel>() {
    override val layoutId: Int
        get() = R.layout.summary_convo_card_view

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<SummaryConvoCardModel> {
        // Each call makes a new holder that carries this item's current eventTag.
        return SummaryConvoHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId
    override fun getItemViewType(position: Int): Int {
        return 135
    }
}

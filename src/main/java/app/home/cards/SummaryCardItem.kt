/*
 * Wraps a SummaryCardModel of BlankGeneralModel as one row. The base single-row adapter inflates
 * the summary card layout under a fixed view type and binds the model through a SummaryCardHolder.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import app.summary.cards.SummaryCardHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.SummaryCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class SummaryCardItem constructor(override var eventTag: String,
                                  override var contentData: SummaryCardModel<BlankGeneralModel>?) : BaseSingleRowAdapter<SummaryCardModel<BlankGeneralModel>>() {
    override val layoutId: Int
        get() = R.layout.summary_card_view

    /**
     * Builds a new SummaryCardHolder for each holder the base adapter requests, passing the item's
     * eventTag as it stands at that moment.
     */
    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<SummaryCardModel<BlankGeneralModel>> {
        return SummaryCardHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId
    override fun getItemViewType(position: Int): Int {
        return 124
    }
}

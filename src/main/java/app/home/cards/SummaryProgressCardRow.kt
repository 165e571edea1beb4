/*
 * Adapter for a single summary progress card row. It fixes the layout and view type and builds a
 * SummaryProgressHolder that receives the event tag with the binding.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import app.summary.cards.SummaryProgressHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.SummaryProgressCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class SummaryProgressCardRow(
    override var eventTag: String,
    override var contentData: SummaryProgressCardModel?
) : BaseSingleRowAdapter<SummaryProgressCardModel>() {

    override val layoutId = R.layout.summary_progress_card_view

    override fun getItemViewType(viewType: Int): Int {
        // The same constant is returned for any argument, so every instance of this row shares one
        // view type.
        return 142
    }

    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }


    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int,
    ): BaseRowViewHolder<SummaryProgressCardModel> {
        // eventTag is passed into the holder along with the binding.
        return SummaryProgressHolder(eventTag, viewDataBinding)
    }
}

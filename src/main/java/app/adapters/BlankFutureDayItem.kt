/*
 * Supplies a single feed row for a future day's blank entry: it fixes the row's layout and view
 * type and hands each binding to a TemplateStartViewHolder together with the item's event tag.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.TemplateStartViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class BlankFutureDayItem(override var eventTag: String, override var contentData: CreateWithAnsweredBy<BlankGeneralModel>?) : BaseSingleRowAdapter<CreateWithAnsweredBy<BlankGeneralModel>>() {
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>> {
        // Each call builds a new holder with the eventTag held at that moment, so reassigning
        // eventTag later reaches only holders created afterward.
        return TemplateStartViewHolder(eventTag, viewDataBinding)
    }

    override val layoutId: Int = R.layout.blank_gerernal_view_future_day

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int  = 116
}

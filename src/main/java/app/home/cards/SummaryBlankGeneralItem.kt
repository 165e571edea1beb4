/*
 * Presents a CreateWithAnsweredBy of BlankGeneralModel as one row. The base single-row adapter
 * inflates the summary layout under a fixed view type and binds the model through a
 * CreateWithAnsweredByViewHolder that is given this item's eventTag.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import unnamed.CreateWithAnsweredByViewHolder

class SummaryBlankGeneralItem constructor(override var eventTag: String,
                                          override var contentData: CreateWithAnsweredBy<BlankGeneralModel>?) : BaseSingleRowAdapter<CreateWithAnsweredBy<BlankGeneralModel>>() {
    override val layoutId: Int
        get() = R.layout.summary_blank_gerernal_view

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>> {
        return CreateWithAnsweredByViewHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId
    /**
     * Returns the same view type for every position. Each card item here that overrides this
     * method returns its own distinct number, so the rows are kept apart.
     */
    override fun getItemViewType(position: Int): Int {
        return 148
    }
}

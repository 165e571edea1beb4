/*
 * Presents one CreateWithAnsweredBy entry as a single row with a fixed layout, handing eventTag to
 * CreateWithAnsweredByViewHolder along with the binding so the holder can tag what it sends.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.CreateWithAnsweredByViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class UnfilledBucketRow(
    override var eventTag: String,
    override var contentData: CreateWithAnsweredBy<BlankGeneralModel?>?
) : BaseSingleRowAdapter<CreateWithAnsweredBy<BlankGeneralModel?>>() {

    override val layoutId = R.layout.bucket_unfilled_card_view

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel?>> {
        // The cast to the row's generic holder type is unchecked under type erasure, so it does
        // not fail here even if the holder's type argument differs.
        return CreateWithAnsweredByViewHolder(eventTag, binding) as BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel?>>
    }

    /**
     * Constant for every position, and no other row shown here uses 147.
     */
    override fun getItemViewType(position: Int): Int {
        return 147
    }

}

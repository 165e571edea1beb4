/*
 * Supplies a single feed row that previews filled content, inflating the bucket check-in card
 * layout and binding it through a ContentPreviewHolder.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.ContentPreviewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * highlighted and weekStatus both default to null, so callers can build the item from contentData
 * and eventTag alone.
 */
class BucketCheckInItem(
    override var contentData: FilledContentModel<BlankGeneralModel>?,
    override var eventTag: String,
    private val highlighted: String? = null,
    private val weekStatus: Boolean? = null
) : BaseSingleRowAdapter<FilledContentModel<BlankGeneralModel>>() {

    /**
     * Function that creates the row's viewHolder.
     */
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FilledContentModel<BlankGeneralModel>> {
        // The holder is built from the binding alone and receives no event tag.
        return ContentPreviewHolder(viewDataBinding)
    }

    // Fetches layout identifier for rows.
    override val layoutId: Int = R.layout.bucket_check_in_card_view

    // Function that returns layout identifier for rows.
    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    // Function that returns viewType for ViewHolder.
    override fun getItemViewType(position: Int): Int {
        // The same view type is returned whatever the position, since the item stands for one row.
        return 122
    }
}

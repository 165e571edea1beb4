/*
 * Wraps a ProfileSummaryProgressCardModel as one row of a single-row adapter. The base adapter
 * inflates the progress card layout under a fixed view type and binds the model through a
 * ProfileProgressHolder built with this item's eventTag.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import app.summary.cards.ProfileProgressHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.ProfileSummaryProgressCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ProfileSummaryProgressCardItem constructor(override var eventTag: String,
                                                 override var contentData: ProfileSummaryProgressCardModel?) : BaseSingleRowAdapter<ProfileSummaryProgressCardModel>() {
    override val layoutId: Int
        get() = R.layout.profile_summary_progress_card_view

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<ProfileSummaryProgressCardModel> {
        return ProfileProgressHolder(eventTag, viewDataBinding)
    }

    /**
     * Ignores position and returns the same layout for every row.
     */
    override fun getLayoutId(position: Int): Int = layoutId
    override fun getItemViewType(position: Int): Int {
        return 227
    }
}

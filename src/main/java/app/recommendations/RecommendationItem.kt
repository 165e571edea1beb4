/*
 * Supplies a single recommendation row with a fixed layout and view type. Its holder binds the
 * model into the layout. It then turns clicks on the action button and on the title into sticky
 * tagged EventBus posts that carry the bound item and an eventTag, with a different numeric event
 * id for each view.
 */
package app.recommendations

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.databinding3.RecommendationsBinding4
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * contentData is nullable, while the holder's bindData takes a non-null model.
 */
class RecommendationItem(override var eventTag: String, override var contentData: RecommendationsModel?) :
    BaseSingleRowAdapter<RecommendationsModel>() {

    override val layoutId = R.layout.discover_people_item_recommendation

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<RecommendationsModel> {
        return RecommendationViewHolder(viewDataBinding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }

    /**
     * Same view type for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return 229
    }


    class RecommendationViewHolder(private var binding: ViewDataBinding) : BaseRowViewHolder<RecommendationsModel>(binding) {

        override fun bindData(
            position: Int,
            item: RecommendationsModel
        ) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            // Listeners are set after the flush and replaced on every bind, so each click posts
            // the item that was bound last.
            binding.executePendingBindings()
            (binding as RecommendationsBinding4).also {
                it.actionButton.setSafeClickListener {
                    EventBus.postStickyTagged(
                        1156,
                        item,
                        eventTag
                    )
                }
                it.titleText.setSafeClickListener {
                    EventBus.postStickyTagged(
                        1159,
                        item,
                        eventTag
                    )
                }
            }
        }
    }

}

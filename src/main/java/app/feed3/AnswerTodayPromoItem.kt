/*
 * Supplies a single feed row that shows the answer-today promo card. The adapter creates an
 * AnswerTodayPromoViewHolder for its layout, and on each bind the holder logs a start-card
 * analytics event, binds the item and tag, and wires the action button to post the card's answer
 * prompt on the EventBus.
 */
package app.feed3

import analytics.events2.ExploreStartCardEvent
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.databinding3.PromoCardBinding3
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.explore.AnswerTodayPromoCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class AnswerTodayPromoItem(override var contentData: AnswerTodayPromoCardModel?, override var eventTag: String) :
    BaseSingleRowAdapter<AnswerTodayPromoCardModel>() {
    override val layoutId: Int
        get() = R.layout.answer_today_promo_card_layout

    class AnswerTodayPromoViewHolder constructor(
        binding: ViewDataBinding
    ) : BaseRowViewHolder<AnswerTodayPromoCardModel>(binding) {
        private val binding: ViewDataBinding = binding

        override fun bindData(position: Int, item: AnswerTodayPromoCardModel) {
            super.bindData(position, item)
            // Runs on every bind, so a row that is rebound is tracked again, and the position is
            // reported one-based: adapter position 0 is sent as 1.
            with(bindingAdapterPosition) { ExploreStartCardEvent(this + 1).track() }
            // data binding variable ids for the item and the event tag
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)

            (binding as PromoCardBinding3).actionButton.setSafeClickListener {
                // Posts the prompt data as a sticky event tagged with the row's event tag, so the
                // data stays available on the EventBus after the click.
                EventBus.postStickyTagged(
                    1053,
                    item.answerPrompt.data,
                    eventTag
                )
            }
            // Applies the variables now instead of on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<AnswerTodayPromoCardModel> {
        return AnswerTodayPromoViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        // Returns one fixed view type for every position of this row.
        return 196
    }
}

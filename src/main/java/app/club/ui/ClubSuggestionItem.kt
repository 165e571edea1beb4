/*
 * Shows one ClubSuggestionModel as a single row with view type 161 and the club_suggestion layout.
 * Its nested holder pushes the model into the binding and wires the subtitle, so a tap posts a
 * sticky tagged event carrying the model's webUrl and then tracks a SuggestClubClickedEvent for
 * the clubs screen.
 */
package app.club.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.clubs.SuggestClubClickedEvent
import app.databinding3.ClubSuggestionBinding2
import app.dispatch.EventBus
import app.screen2.ScreenName
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubSuggestionModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ClubSuggestionItem(
    override var eventTag: String,
    override var contentData: ClubSuggestionModel?,
) : BaseSingleRowAdapter<ClubSuggestionModel>() {

    override val layoutId = R.layout.club_suggestion

    /**
     * The argument is ignored and layoutId is always returned, so every row of this item inflates
     * club_suggestion.
     */
    override fun getLayoutId(position: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ClubSuggestionModel> = ClubSuggestionViewHolder(viewDataBinding)

    override fun getItemViewType(position: Int): Int = 161


    class ClubSuggestionViewHolder(private var binding: ViewDataBinding) : BaseRowViewHolder<ClubSuggestionModel>(binding) {

        /**
         * executePendingBindings applies the new model at once instead of on the next frame. Each
         * bind replaces the subtitle's click listener, so a recycled holder only reacts for the
         * item it currently shows.
         */
        override fun bindData(position: Int, item: ClubSuggestionModel) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.executePendingBindings()
            (binding as ClubSuggestionBinding2).suggestionSubtitle.setOnClickListener {
                onSuggestionClick(
                    item,
                    this,
                    it
                )
            }
        }

        private fun onSuggestionClick(item: ClubSuggestionModel, holder: ClubSuggestionViewHolder, view: View) {
            // Redirects to the suggestion's web page and tracks the click
            EventBus.postStickyTagged(264, item.webUrl, holder.eventTag)
            SuggestClubClickedEvent(
                screen = ScreenName.CLUBS.title
            ).track()
        }
    }
}

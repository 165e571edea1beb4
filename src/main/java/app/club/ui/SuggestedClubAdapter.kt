/*
 * Shows one club suggestion as a single row using the suggest_club_fullscreen layout. The nullable
 * suggestion becomes the base adapter's contentData, and SuggestedClubViewHolder binds it and
 * makes the name text post code 264 with the suggestion's webUrl, then track a suggestion click.
 */
package app.club.ui

import app.screen2.ScreenName
import androidx.databinding.ViewDataBinding
import app.clubs.SuggestClubClickedEvent
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubSuggestionModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.databinding3.ClubSuggestionBinding
import app.dispatch.EventBus

class SuggestedClubAdapter(override var eventTag: String, suggestion: ClubSuggestionModel?) :
    BaseSingleRowAdapter<ClubSuggestionModel>() {

    /**
     * Keeps the suggestion, possibly null, as the single row's content for the base adapter.
     */
    override var contentData = suggestion
    override val layoutId: Int = R.layout.suggest_club_fullscreen

    override fun getLayoutId(itemViewType: Int) = layoutId

    /**
     * Every position reports view type 161, because the adapter has only one kind of row.
     */
    override fun getItemViewType(position: Int) = 161

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemViewType: Int
    ): BaseRowViewHolder<ClubSuggestionModel> {
        return SuggestedClubViewHolder(viewDataBinding)
    }

    inner class SuggestedClubViewHolder(private var binding: ViewDataBinding) :
        BaseRowViewHolder<ClubSuggestionModel>(binding) {

        /**
         * The cast below succeeds only if the binding inflated for layoutId is a
         * ClubSuggestionBinding, and otherwise throws ClassCastException.
         */
        override fun bindData(position: Int, item: ClubSuggestionModel) {
            super.bindData(position, item)
            // 98 is the data binding id of the bound item
            binding.setVariable(98, item)
            binding.executePendingBindings()

            (binding as ClubSuggestionBinding).nameText.setOnClickListener {
                // The web URL goes out as the payload of a sticky post tagged with eventTag, and
                // then the click is tracked with the CLUBS screen title.
                EventBus.postStickyTagged(264, item.webUrl, eventTag)
                SuggestClubClickedEvent(ScreenName.CLUBS.title).track()
            }
        }

    }
}

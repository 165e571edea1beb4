/*
 * Shows friend suggestion cards in a list, choosing one of three view holders for each card type
 * and sending taps back to a FriendSuggestionListener. The card list comes in through the
 * constructor and later through updateSuggestions. getItemViewType reads each card's type,
 * onViewHolderCreated builds the matching holder, and onBindDataWithPosition fills it. Taps on
 * friend and invite holders come back to onClick, which reads the view's tag as a list position to
 * find the tapped card.
 */
package com.miretra.android.lwbase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.Screen
import analytics3.FriendRequestSentOnboardingEvent
import app.ui.invite.InviteEmptyViewHolder
import app.ui.invite.InviteTypeViewHolder
import com.miretra.android.R
import com.miretra.android.data.configs.FriendSuggestionCardsTypes
import com.miretra.android.data.model.home.FriendSuggestionCard
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.data.model.home.InviteTypeCard
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent

class FriendSuggestionCarouselAdapter constructor(
    friendSuggestionsListAPI: List<FriendSuggestionCard>,
    private val friendCarouselHandler: FriendSuggestionListener

) : BaseListAdapter<Any>(), View.OnClickListener, KoinComponent {

    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(UserRepo::class, null, null)
    }
    private var suggestions: List<FriendSuggestionCard> = arrayListOf()

    /**
     * This init block comes after the suggestions declaration, so the empty default is set first
     * and then replaced by the constructor list. If the block were moved above that declaration,
     * the default initializer would run afterwards and overwrite the passed list.
     */
    init { updateSuggestions(friendSuggestionsListAPI) }

    override fun getItemCount(): Int =
        if (suggestions.isEmpty()) 0 else suggestions.size

    // 0: placeholder, 1: friend card, 2: invite card
    override fun getItemViewType(position: Int): Int {
        // Any card type other than PLACEHOLDER or INVITE_MORE_FRIENDS falls through to view type
        // 1.
        return when {
            suggestions[position].type == FriendSuggestionCardsTypes.PLACEHOLDER -> 0
            suggestions[position].type == FriendSuggestionCardsTypes.INVITE_MORE_FRIENDS -> 2
            else -> 1
        }
    }

    override fun onBindDataWithPosition(holder: BaseViewHolder<Any>?, position: Int) {
        val suggestion = suggestions[position]
        when (holder!!.itemViewType) {
            0 -> {
                val viewHolder = holder as InviteEmptyViewHolder
                viewHolder.bindData(position, suggestion)
            }
            1 -> {
                // Type 1 and type 2 holders are bound only when the card has the matching class. A
                // type 1 entry whose card is not a FriendTypeCard leaves the holder showing
                // whatever it last displayed.
                if (suggestion.card is FriendTypeCard) {
                    val viewHolder = holder as FriendRequestViewHolder
                    val card = suggestion.card as FriendTypeCard
                    viewHolder.bindData(position, card)
                }
            }
            2 -> {
                if (suggestion.card is InviteTypeCard) {
                    val viewHolder = holder as InviteTypeViewHolder
                    val card = suggestion.card as InviteTypeCard
                    viewHolder.bindCard(card)
                }
            }
        }
    }

    /**
     * Only friend holders and invite holders register this adapter as their listener, so
     * placeholder items never reach this method.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_frnd_action -> {
                // The tag must hold the card's Int position in suggestions; the cast throws if the
                // tag holds anything else.
                val position = v.tag as Int
                val user = suggestions[position]
                val friend = suggestions[position].card as FriendTypeCard
                // The analytics event is tracked before the listener is told, using the card's
                // position and SINGLE as the request method.
                FriendRequestSentOnboardingEvent(position, Screen.FRIEND_SUGGESTION, FriendRequestSentOnboardingEvent.FriendRequestMethod.SINGLE).track()
                friendCarouselHandler.onFriendSuggestionAccepted(user)
            }
            R.id.iv_close -> {
                val position = v.tag as Int
                val user = suggestions[position]
                friendCarouselHandler.onFriendSuggestionDismissed(user)
            }

            else ->{}
        }
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when {
            viewType == 0 -> InviteEmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_longwalk_user_placeholder, parent, false)
            )
            viewType == 2 -> InviteTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_sg_invite_frnd, parent, false)
            ).apply { attachClickListener(this@FriendSuggestionCarouselAdapter) }
            else -> FriendRequestViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_longwalk_user, parent, false)
            ).apply { setClickListener(this@FriendSuggestionCarouselAdapter) }
        }
    }

    fun updateSuggestions(friendSuggestionsListAPI: List<FriendSuggestionCard>) {
        // The passed list becomes the backing list as it is. notifyDataSetChanged then rebinds
        // every visible item, because no per-item change is worked out.
        this.suggestions = friendSuggestionsListAPI
        notifyDataSetChanged()
    }
}

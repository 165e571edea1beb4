/*
 * Hands one HeaderModel list to the base adapter and derives a numeric view type for each row.
 * That type picks both the layout and the holder. Header holders react by the concrete binding
 * class they receive. Person holders send a tap to the profile screen, to an invite link built
 * asynchronously, or to the screen as a follow event. Removing a recent search edits the adapter's
 * list in place. updateCta writes a changed relationship into a row and redraws it.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.openContainerWithDefaults
import app.binding.toSnakeCase
import app.common.setSafeClickListener
import app.databinding3.ContactListTitleBinding
import app.databinding3.FriendSearchBinding
import app.databinding3.SearchHeaderBinding
import app.dispatch.DebugLog
import app.dispatch.EventBus
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.appdata.event.FriendInviteEventDataModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.repository.RecentProfileSearchRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.DeepLinkHandler

/**
 * The people search list: section headers (with "view all" when the section has more), the
 * contact-sync card, the empty state, and one row per person (search results, recent searches,
 * suggestions, phone contacts to invite). Row actions reach the search screen as events tagged
 * with its id: 1041 view all, 35 sync contacts, 1074 follow action, 184 recent search removed,
 * 187 invite message for a phone contact.
 */
class SearchUsersAdapter(
    data: ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>,
    private val eventTag: String,
    private val fromScreen: NavigationSource,
    private val eventData: FriendInviteEventDataModel
) : BaseListAdapter<HeaderModel<SearchedUserData, SearchHeaderModel>>(), KoinComponent {

    /**
     * Both collaborators come from Koin's lazy inject, so they resolve on first use, which is
     * inside a click handler, not at construction.
     */
    private val recentProfileSearchRepo: RecentProfileSearchRepo by inject()
    private val linkHelper: DeepLinkHandler by inject()

    init {
        // The constructor parameter is not stored as a property, so every later use of data in
        // this class refers to the list the base adapter holds after this call.
        setData(data)
    }

    // A header row's type wins; a person row is typed by its userType.
    override fun getItemViewType(position: Int): Int =
        data[position].header?.type ?: data[position].groupData?.userType ?: 0

    /**
     * Types 11 to 16 are person rows. Every other type is treated as a header, including 0 for a
     * row with neither a header type nor a userType. For example, 3 gives the sync card, 19 the
     * no-result view and 5 the section title layout.
     */
    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when {
            viewType == 3 -> R.layout.view_sync_contact_card
            viewType == 19 -> R.layout.no_result_found_view
            viewType in 11..16 -> R.layout.search_friend_view_row_new
            else -> R.layout.item_search_contact_title
        }
        // Inflated as the generic binding type with attachToParent false, since RecyclerView
        // attaches the view itself; the holders check the concrete binding class later.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context), layout, viewGroup, false
        )
        // This range must stay equal to the one above, or a person layout would reach
        // HeaderViewHolder and be treated as a header.
        return if (viewType in 11..16) UserViewHolder(binding) else HeaderViewHolder(binding, eventTag)
    }

    override fun onBindDataWithPosition(
        holder: BaseViewHolder<HeaderModel<SearchedUserData, SearchHeaderModel>>,
        position: Int
    ) {
        holder.bindData(position, data[position])
    }

    /**
     * Shows the new follow state on the row of the user whose relation changed.
     */
    fun updateCta(userId: String, cta: RelationshipCtaModel) {
        // Header rows have a null groupData and never match. If the same id sits in several rows,
        // only the first one gets the new relationship.
        val index = data.indexOfFirst { it.groupData?.id == userId }
        if (index >= 0) {
            data[index].groupData?.relationship = cta
            notifyItemChanged(index)
        }
    }

    class HeaderViewHolder(private val binding: ViewDataBinding, val eventTag: String) :
        BaseViewHolder<HeaderModel<SearchedUserData, SearchHeaderModel>>(binding.root) {

        override fun bindData(position: Int, item: HeaderModel<SearchedUserData, SearchHeaderModel>) {
            // The sync card and the no-result view both fall to the else branch, so a tap on
            // either of them posts event 35.
            when (binding) {
                is ContactListTitleBinding -> {
                    binding.labelText.text = item.header?.title
                    binding.valueText.visibility = if (item.header?.showSeeAll == true) View.VISIBLE else View.GONE
                    // The listener is attached even when the label is GONE; a GONE view receives
                    // no taps, so it fires only when showSeeAll is true.
                    binding.valueText.setSafeClickListener { EventBus.postTagged(1041, true, eventTag) }
                }
                is SearchHeaderBinding -> binding.titleText.text = item.header?.title
                else -> binding.root.setSafeClickListener { EventBus.postTagged(35, null, eventTag) }
            }
        }
    }

    /**
     * Declared inner so the click handlers can reach the adapter's data, the recent-search store,
     * the notify calls and the private navigation and invite methods.
     */
    inner class UserViewHolder(private val binding: ViewDataBinding) :
        BaseViewHolder<HeaderModel<SearchedUserData, SearchHeaderModel>>(binding.root) {

        override fun bindData(position: Int, item: HeaderModel<SearchedUserData, SearchHeaderModel>) {
            // A row without groupData returns before any binding or listener setup.
            val user = item.groupData ?: return
            // executePendingBindings applies the item to the layout now instead of on the next
            // frame, so a recycled row never shows its previous person.
            binding.setVariable(98, item)
            binding.executePendingBindings()
            // This cast holds only while the 11 to 16 layout generates FriendSearchBinding; any
            // other binding class here throws.
            val row = binding as FriendSearchBinding
            row.button.setSafeClickListener {
                // Type 12 rows are phone contacts, and their id is used as the mobile number.
                // Other rows post a Triple of (position in section, id, relationship).
                if (user.userType == 12) inviteContact(user.id)
                else EventBus.postTagged(1074, Triple(user.currentItemPositionInSection, user.id, user.relationship), eventTag)
            }
            row.action.setSafeClickListener {
                // Removing a recent search deletes it from the store and from this list.
                recentProfileSearchRepo.deleteProfileFromSearch(user.id)
                // The index is looked up by equality when the click happens, because earlier
                // removals may have shifted the position this row was bound at.
                val index = data.indexOf(item)
                if (index >= 0) {
                    (data as MutableList).removeAt(index)
                    notifyItemRemoved(index)
                }
                // Event 184 is posted even when the item was no longer in the list and nothing was
                // removed.
                EventBus.postTagged(184, user, eventTag)
            }
            row.root.setSafeClickListener {
                // When the view's context is not an Activity, the safe cast passes null on to
                // openProfile.
                if (user.userType != 12) openProfile(it.context as? Activity, user)
            }
        }
    }

    // The profile screen stores the search as a recent one when it opens from here.
    private fun openProfile(activity: Activity?, user: SearchedUserData) {
        // Tapping the signed-in user's own row opens nothing.
        if (user.id == AppUtils.getUserId()) return
        activity.openContainerWithDefaults(
            "show_other_user_profile",
            OtherUserDetailsFragment.createArguments(
                UserProfileOpenedEventDto(user.id, fromScreen.value, Screen.SEARCH.screenName), true
            )
        )
    }

    // Builds the invite link for a phone contact; the screen shares the message with that number.
    private fun inviteContact(mobileNumber: String) {
        // The first and last names are joined with one space between them.
        val senderName = AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME")
        val uri = AppUtils.buildInviteUri(
            AppPrefs.getString("USER_ID"), senderName, mobileNumber, null,
            navigatedFrom = fromScreen.value, dayId = eventData.dayId,
            type = ClubFriendInvited.InviteType.contacts, screen = "user"
        )
        val link = linkHelper.buildDynamicLink(
            uri, utmParams = DynamicLinkParams(fromScreen.value.toSnakeCase(), UtmMedium.CONTACT, ReminderAction.INSTALL)
        )
        // The short link arrives in a callback, so event 187 is posted later and only on success.
        // A failure is only logged. The message is the remote-config invite text, a space, the
        // short link and a trailing space.
        linkHelper.requestShortLink(link, { shortLink ->
            val message = "${RemoteConfigManager.inviteMessage} ${shortLink.shortLink} "
            EventBus.postTagged(187, Pair(mobileNumber, message), eventTag)
        }, { DebugLog.logException(it) })
    }
}

/*
 * Feeds a RecyclerView of invite-friend sections, where each HeaderModel row holds either a header
 * or a SearchedUserData user, and getItemViewType sends it to one of several holders built in
 * onViewHolderCreated. UserSelectionViewHolder binds user rows. Its accept button either sends a
 * bulk invite for type 12 contacts, followed by a short dynamic link sent by SMS, or runs the
 * user's relationship action through FriendsPopupRepo. Its reject button removes the row and, for
 * types 16 and 13, declines the request or deletes the recent-search entry. Network callbacks
 * write each row's uiProgressState and bindData reads it to choose button text, styling and
 * spinner visibility.
 */
package com.miretra.android.flow.inviteFriends.dialog

import analytics.Screen
import analytics4.UserProfileClickedEvent
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.FollowState
import app.binding.InviteAction
import app.binding.LoadState
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.addDisposable
import app.binding.getDrawableCompat
import app.binding.getStringFromResource
import app.binding.replaceUserNameHash
import app.binding.runOnIo
import app.binding.runOnUi
import app.binding.setInvisible
import app.binding.setVisible
import app.binding.toSnakeCase
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.DebugLog
import app.dispatch.EventBus
import callback.ResultCallback
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.appdata.event.FriendInviteEventDataModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.repository.FriendsPopupRepo
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.repository.UserRepo
import app.databinding3.FriendSearchBinding2
import friendship.EventTrackingItem
import friendship.InviteButtonsItem
import friendship.InviteFriendsHeaderHolder
import friendship.MyFriendsTabItem
import friendship.SearchHeaderHolder
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.remoteconfig2.RemoteConfigManager
import app.analytics.invite.ClubFriendInvited
import unnamed.DeepLinkHandler
import unnamed.DeepLinkHelper

/**
 * eventTag is handed to every holder created here, inviteEventData is written on each accept click
 * and read as a fallback position for the SMS event, and friendActionListener receives a position,
 * an InviteAction and, for FRIEND_INVITED, the full SMS text.
 */
class InviteFriendListAdapter(
    data: MutableList<HeaderModel<SearchedUserData, SearchHeaderModel>>,
    private var eventTag: String,
    var inviteEventData: FriendInviteEventDataModel,
    private val findFromContactsClickListener: ((View, Int) -> Unit),
    private val shareLinkCallback: (() -> Unit),
    private val friendActionListener: ((position: Int, friendAction: InviteAction, shortLink: String) -> Unit),
) : BaseListAdapter<HeaderModel<SearchedUserData, SearchHeaderModel>>(), KoinComponent {
    // Koin Object injection from context/application
    private val userRepo: UserRepo by inject()
    /**
     * Used in onInviteLinkRequest to turn the built dynamic link into a short link before the SMS
     * is sent.
     */
    val linkHelper: DeepLinkHandler by inject()

    /**
     * Created directly rather than injected; both the adapter and its row holders send
     * relationship and invite requests through this one instance.
     */
    private val friendsPopupRepo = FriendsPopupRepo()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the scope is cancelled on
     * detach, after which launches on it no longer run their bodies.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val shortLinkHandler: DeepLinkHandler by inject()
    /**
     * Builds the long dynamic link from the invite URI and the remote-config metadata in
     * onInviteLinkRequest.
     */
    val deeplinkBuilder: DeepLinkHelper by inject()

    init {
        // Hands the initial rows to the base adapter; later reads, removals and state changes all
        // go through its data list.
        setData(data)
    }

    // Header type takes precedence over the user type
    override fun getItemViewType(i: Int): Int {
        val headerModel = data[i].header
        val groupModel = data[i].groupData

        // For example a row with header type 2 gives 2, a row with no header and user type 12
        // gives 12, and a row with neither gives 0, which falls to the else branch of
        // onViewHolderCreated.
        return headerModel?.type ?: groupModel?.userType ?: 0
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling here stops any pending header cleanup launched by
        // checkIfEligibleForHeaderRemoval once the list leaves the RecyclerView.
        coroutineScope.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 2, 4, 5, 6, 7 and 9 share the section title layout and holder; only the event
            // tag is added.
            2, 4, 5, 6, 7, 9 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_search_contact_title, viewGroup, false
                )

                return SearchHeaderHolder(view).also {
                    it.eventTag = this.eventTag
                }
            }

            // Every user-row type from 11 to 16 uses the same holder; bindData and the click
            // handlers tell them apart by userType, treating 12, 13 and 16 specially.
            11, 12, 13, 14, 15, 16 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_invite_friend_contact, viewGroup, false
                )

                return UserSelectionViewHolder(
                    view,
                    friendActionListener
                ).also {
                    it.eventTag = this.eventTag
                }
            }

            // Types 1 and 8 both use MyFriendsTabItem but inflate different layouts.
            1 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.card_title_adapter, viewGroup, false
                )

                return MyFriendsTabItem(
                    view, this.eventTag
                )
            }

            // Type 17 and every unlisted type, 0 included, get the share-link header built by its
            // own factory.
            17 -> {
                val view = InviteFriendsHeaderHolder.FACTORY.createView(viewGroup)

                return InviteFriendsHeaderHolder(
                    view, shareLinkCallback
                )
            }

            // The contact-sync row is the only holder that receives findFromContactsClickListener.
            3 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_invite_friend_contact_sync, viewGroup, false
                )

                return InviteButtonsItem(
                    view,
                    findFromContactsClickListener,
                    this.eventTag
                )
            }

            8 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.simple_center_align_texview, viewGroup, false
                )

                return MyFriendsTabItem(
                    view, this.eventTag
                )
            }

            20 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.empty_contact_view, viewGroup, false
                )

                return EventTrackingItem(
                    view, this.eventTag
                )
            }

            else -> {
                val view = InviteFriendsHeaderHolder.FACTORY.createView(viewGroup)

                return InviteFriendsHeaderHolder(view, shareLinkCallback)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindDataWithPosition(
        viewHolder: BaseViewHolder<HeaderModel<SearchedUserData, SearchHeaderModel>?>?, position: Int
    ) {
        // Each holder receives the whole HeaderModel, so header holders and user holders read
        // whichever half they need.
        viewHolder?.bindData(position, data[position])
    }

    private fun updateRelationshipState(
        id: String,
        uiStateValue: LoadState,
        relationship: RelationshipCtaModel? = null
    ) {
        // Only the first row whose id matches exactly is updated, with no space stripping, unlike
        // updateProgressState.
        data.find { it.groupData?.id == id }?.let { item ->
            item.groupData?.apply {
                this.uiProgressState = uiStateValue
            }
            // The relationship is replaced only on SUCCESS, so a FAILED update keeps the row's
            // previous relationship and bindData shows it again with the buttons enabled.
            if (uiStateValue == LoadState.SUCCESS) {
                item.groupData?.relationship = relationship
            }
        }
        // The whole list is refreshed even when no row matched the id.
        notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    private fun performRelationshipAction(data: SearchedUserData) {
        // Nothing is sent when the user has no relationship or its action is null, and the row's
        // state is left unchanged.
        data.relationship?.let {
            val action = it.action
            if (action != null) {
                val friendRequestModelResponse = FriendRequestResponseDto(
                    to = data.id, action = action
                )
                friendsPopupRepo
                    .actionOnRelationShips(friendRequestModelResponse)
                    .subscribe(object :
                        io.reactivex.observers.DisposableObserver<ActionOnRelationshipModel>() {
                        override fun onNext(t: ActionOnRelationshipModel) {
                            // Shares the user id and the new cta as a sticky EventBus event, so a
                            // subscriber that registers later still receives the latest value.
                            EventBus.postSticky(
                                1086, Pair<String?, RelationshipCtaModel?>(
                                    data.id, t.result?.data?.cta
                                )
                            )

                            data.relationship = t.result?.data?.cta
                            // A response whose result carries no cta leaves relationship null.
                            updateRelationshipState(data.id, LoadState.SUCCESS, data.relationship)
                        }

                        // Also marks SUCCESS with whatever relationship is stored, so a stream
                        // that completes without emitting keeps the old relationship but still
                        // leaves the STARTED state.
                        override fun onComplete() {
                            updateRelationshipState(
                                id = data.id,
                                uiStateValue = LoadState.SUCCESS,
                                relationship = data.relationship
                            )
                        }

                        // Marks FAILED without touching relationship, which re-enables the buttons
                        // on the next bind.
                        override fun onError(e: Throwable) {
                            updateRelationshipState(data.id, LoadState.FAILED)
                        }
                    })
            }
        }
    }

    inner class UserSelectionViewHolder(
        private val viewDataBinding: ViewDataBinding,
        friendActionListener: ((position: Int, friendAction: InviteAction, shortLink: String) -> Unit)
    ) : BaseRowViewHolder<HeaderModel<SearchedUserData, SearchHeaderModel>>(viewDataBinding) {
        /**
         * Set on every bindData call and read by the click handlers, so a recycled holder always
         * acts on the user it was last bound to.
         */
        private lateinit var mdata: SearchedUserData
        private val noOpCallback = NoOpInviteLinkCallback()

        private val profileSearchRepo: RecentProfileSearchRepo by inject()

        private fun updateProgressState(id: String, state: LoadState, item: Int) {
            // Spaces are ignored on both sides because invite requests send the id with spaces
            // stripped; for example "98 76" matches the returned "9876".
            val index = data.indexOfFirst { it.groupData?.id?.replace(" ", "") == id.replace(" ", "") }
            if (index < 0) return
            data[index].groupData?.uiProgressState = state
            // Refreshes only the matched row rather than the whole list.
            notifyItemChanged(index)
        }

        override fun bindData(position: Int, item: HeaderModel<SearchedUserData, SearchHeaderModel>) {

            super.bindData(position, item)
            // Nothing to bind for items without user data
            if (item.groupData == null)
                return

            // The third variable carries a profile-click analytics event built from the row's id,
            // relationship label and location.
            viewDataBinding.setVariable(BR.item, item)
            viewDataBinding.setVariable(BR.eventTag, eventTag)
            viewDataBinding.setVariable(
                147,
                UserProfileClickedEvent(
                    screen = Screen.INVITE_FRIENDS,
                    userIdLanded = item.groupData.id,
                    relation = item.groupData.relationship?.label,
                    userLocationCity = item.groupData.profile.location?.cityName,
                    userLocationCountry = item.groupData.profile.location?.countryFullName
                )
            )

            mdata = item.groupData
            val root = viewDataBinding.root
            val adapter = this@InviteFriendListAdapter
            val binding = viewDataBinding as FriendSearchBinding2

            // The click handler is installed again on every bind, so it always reads the holder's
            // current adapterPosition rather than the position it was bound at.
            root.tvAccept.setSafeClickListener {
                // The event position is recorded before the bounds check, so it is overwritten
                // even when the click is then ignored.
                val adapterPosition = this.adapterPosition
                // Track the position from where this event originated
                adapter.inviteEventData.position = adapterPosition
                // For type 12 contact rows the position within its section replaces the adapter
                // position.
                if (mdata.userType == 12) {
                    adapter.inviteEventData.position = mdata.currentItemPositionInSection
                }
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < 0 || adapterPosition >= adapter.data.size) {
                    return@setSafeClickListener
                } else {
                    val item = adapter.data[adapterPosition].groupData!!
                    // Ignores taps while a request for this row is in flight, so double taps do
                    // not send duplicate invites.
                    if (item.uiProgressState == LoadState.STARTED) {
                        return@setSafeClickListener
                    }
                    // This callback gets the position the row was bound at, while inviteUser below
                    // gets the current adapterPosition.
                    friendActionListener.invoke(
                        position, InviteAction.FRIEND_INVITED_CTA_CLICKED, ""
                    )
                    // The visible button text decides later whether the invite counts as a first
                    // invite or a reminder.
                    inviteUser(adapterPosition, root.tvAccept.text.toString())
                }
            }

            root.tvReject.setSafeClickListener {
                val adapterPosition = this.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < 0 || adapterPosition >= adapter.data.size) {
                    return@setSafeClickListener
                } else {
                    removeSearchedUser(adapterPosition)
                }
            }

            // Update button text
            if (mdata.userType == 12) {
                // Contact rows never show the reject button.
                root.tvReject.hide()

                // A contact already invited shows "Already invited"; otherwise the row's id, which
                // is also the number the SMS goes to, fills the secondary text.
                root.mutualCountTV.text = if (mdata.acceptTextBefore == "Remind") {
                    "Already invited"
                } else {
                    mdata.id
                }
            } else {
                root.mutualCountTV.text = mdata.description
            }

            // DEFAULT and FAILED look the same here, so a failed row can simply be tapped again.
            if (adapter.data[position].groupData?.uiProgressState == LoadState.DEFAULT || adapter.data[position].groupData?.uiProgressState == LoadState.FAILED) {
                root.pb_button.hide()
                root.tvAccept.isEnabled = true
                if (mdata.userType != 12) root.tvReject.setVisible()
                root.tvReject.isEnabled = true
            }

            // Update UI after the response/error
            if (adapter.data[position].groupData?.uiProgressState == LoadState.SUCCESS) {
                // Contact rows switch to the remind label and the after-invite text, while other
                // rows show the sent label.
                if (mdata.userType == 12) {
                    binding.setVariable(BR.btnText, getStringFromResource(R.string.remind))
                    root.mutualCountTV.text = "Already invited"
                    root.tvAccept.text = item.groupData.acceptTextAfter
                } else {
                    binding.setVariable(BR.btnText, getStringFromResource(R.string.sent_all_caps))
                }

                root.tvReject.hide()
                root.pb_button.hide()
            }

            // While STARTED only the spinner is shown; the accept text is cleared and reject is
            // hidden and disabled.
            if (adapter.data[position].groupData?.uiProgressState == LoadState.STARTED) {
                root.pb_button.setVisible()
                root.tvAccept.text = ""

                root.tvReject.hide()
                root.tvReject.isEnabled = false
            }

            // Relationship styling applies when the row is idle or failed and has a relationship,
            // or whenever it is SUCCESS. In SUCCESS with a null relationship neither branch below
            // matches and the button keeps the text set above.
            val relationship = item.groupData.relationship

            // UI for normal case.
            if (relationship != null && (adapter.data[position].groupData?.uiProgressState == LoadState.DEFAULT
                        || adapter.data[position].groupData?.uiProgressState == LoadState.FAILED)
                ||
                adapter.data[position].groupData?.uiProgressState == LoadState.SUCCESS
            ) {

                /**
                 * Based on the CTA the button is styled to indicate follow
                 * or following mode
                 */
                when (relationship?.type) {

                    // Following and requested states get the outlined style with red text; follow,
                    // follow-back, block and unblock get the filled style. Any other type leaves
                    // the styling unchanged.
                    FollowState.FOLLOWING.state, FollowState.REQUESTED.state -> {
                        root.tvAccept.background = root.context
                            .getDrawableCompat(R.drawable.rounded_corner_orange_boundary_60dp)
                        root.tvAccept.setTextColor(
                            root.context.resources.getColor(R.color.tomato_red)
                        )
                        root.tvAccept.text = relationship.label ?: ""
                        root.tvReject.hide()
                        root.pb_button.setInvisible()
                    }

                    FollowState.FOLLOW.state, FollowState.FOLLOW_BACK.state,
                    FollowState.BLOCK.state, FollowState.UNBLOCK.state -> {
                        root.tvAccept.background = root.context
                            .getDrawableCompat(R.drawable.rounded_corner_orange_background)

                        root.tvAccept.setTextColor(
                            root.context.resources.getColor(R.color.app_background)
                        )
                        root.tvAccept.text = relationship.label ?: ""
                        root.tvReject.hide()
                        root.pb_button.setInvisible()
                    }
                }


            } else {
                // Reached for rows with no relationship or for STARTED rows, which get empty text
                // next to the spinner.
                root.tvAccept.text = when (item.groupData.uiProgressState) {
                    LoadState.DEFAULT, LoadState.FAILED -> item.groupData.acceptTextBefore
                    LoadState.SUCCESS -> item.groupData.acceptTextAfter
                    else -> ""
                }
            }

            // Applies the bound variables immediately, so the row does not briefly show a
            // previously bound item's values.
            binding.executePendingBindings()

        }

        @SuppressLint("CheckResult")
        private fun inviteUser(position: Int, inviteType: String) {
            val model = data[position]
            model?.groupData?.let {
                val id = it.id ?: return
                // STARTED is set before the request goes out, so the accept handler's in-flight
                // check sees it on any further tap.
                updateProgressState(id, LoadState.STARTED, position)
                notifyDataSetChanged()
                handleInviteAction(model.groupData, inviteType, position)
                // Posted only after the request has been started, tagged with the adapter's
                // eventTag.
                EventBus.postStickyTagged(185, model.groupData, eventTag)
            }
        }

        private fun removeSearchedUser(position: Int) {
            val model = data[position]
            model?.groupData?.let {
                it.id ?: return

                // The removed row's data is still held in model, so the server-side removal below
                // can use it after the list has changed.
                data.removeAt(position)

                // Check if we still need to remove the header
                checkIfEligibleForHeaderRemoval(position)
                notifyDataSetChanged()

                // Runs after the local removal and refresh, so the row disappears without waiting
                // for any network call.
                handleRemovalAction(model.groupData, position)
            }
        }

        private fun checkIfEligibleForHeaderRemoval(position: Int) {

            // Nothing to clean up when no item is left.
            if (data.isEmpty()) return
            val itemSize = data.size

            // For example [header 2, user] becomes [header 2] after the user is removed, and this
            // drops the trailing header; trailing headers of type 8 or 3 are kept.
            if (data.get(itemSize - 1).header != null && data.get(itemSize - 1).header?.type != 8 && data.get(
                    itemSize - 1
                ).header?.type != 3
            ) {
                data.removeAt(itemSize - 1) // If last element is header make sure to remove it
                return
            }

            // Removes the single remaining row whenever its header type is not 1, which includes a
            // row with no header at all.
            if (data.size == 1 && data[0].header?.type != 1) {
                data.removeAt(0) // If the only element left is a header remove it
                return
            }

            // Runs after removeSearchedUser has already refreshed the list, so a second refresh
            // follows once the loop finishes.
            coroutineScope.launch {
                runOnUi {
                    val dataSize = data.size
                    // Loop from last element down to the second
                    for (i in dataSize - 1 downTo 1) {
                        // A row whose header type is 1 is never removed by this loop.
                        val nextElement = data[i - 1].header?.type == 1

                        // Remove a header that is directly followed by another header
                        if (
                            !nextElement
                            && data[i - 1].groupData == null
                            && data[i].groupData == null
                        ) {
                            // Counting down keeps the lower indices valid: for example [h1, h2,
                            // h5, user] loses h2 at i = 2, then h1 is kept at i = 1 because it is
                            // type 1.
                            data.removeAt(i - 1)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }

        private fun handleInviteAction(
            data: SearchedUserData, inviteType: String, position: Int
        ) {
            // Contact rows (type 12) send a one-recipient bulk invite with the id stripped of
            // spaces; every other type runs its relationship action instead.
            if (data.userType == 12) {
                val bulkRequest = BulkFriendRequestDto(
                    to = arrayListOf(data.id.replace(" ", "")), action = "invited"
                )

                sendInviteRequest(bulkRequest, position)
                // The comparison ignores case, so a button reading "Invite" reports FRIEND_INVITE
                // and any other text, such as "Remind", reports INVITE_REMINDER_SENT.
                if (inviteType.uppercase() == "INVITE") {
                    friendActionListener.invoke(
                        position, InviteAction.FRIEND_INVITE, ""
                    )

                } else {
                    friendActionListener.invoke(
                        position, InviteAction.INVITE_REMINDER_SENT, ""
                    )
                }
            } else {
                performRelationshipAction(data)
            }
        }

        private fun handleRemovalAction(data: SearchedUserData, position: Int?) {
            // Type 16 declines the friend request and type 13 deletes the recent search entry;
            // other types are only removed locally.
            when (data.userType) {
                16 -> {
                    this.declineFriendRequest(data)
                }
                13 -> {
                    profileSearchRepo.deleteProfileFromSearch(data.id)
                }
            }
        }

        @SuppressLint("CheckResult")
        private fun declineFriendRequest(data: SearchedUserData) {
            val friendRequestDto = FriendRequestResponseDto(
                to = data.id, action = "declined"
            )

            // The result of declining is not used
            friendsPopupRepo.actionOnRelationShips(friendRequestDto)
                .subscribe({ }, { })
        }

        private fun sendInviteRequest(
            inviteFriend: BulkFriendRequestDto, position: Int
        ) {
            // The subscription is kept in the holder's compositeDisposable rather than left
            // unreferenced.
            compositeDisposable.addDisposable(
                friendsPopupRepo.actionOnRelationShips(inviteFriend).subscribe(
                    {
                        onInviteResponse(inviteFriend, position)
                    }, {
                        // Errors follow the same path as success, so the row becomes SUCCESS and
                        // the SMS link is still built; the error is only logged.
                        onInviteResponse(inviteFriend, position)
                        Log.d(UserSelectionViewHolder::class.java.simpleName, "Failed to invite: ${it.localizedMessage ?: ""}")
                    })
            )
        }

        private fun onInviteResponse(inviteFriend: BulkFriendRequestDto, position: Int) {
            // Update the UI and send the invite link once the request has finished
            if (inviteFriend.to.isNotEmpty()) {
                // Only the first recipient is used, which matches the single id that
                // handleInviteAction puts in the request.
                updateProgressState(inviteFriend.to[0], LoadState.SUCCESS, position)
                onInviteLinkRequest(inviteFriend.to[0])
            }
        }

        private fun onInviteLinkRequest(userMobileNumber: String) {
            // Create link and send in the sms
            val (message, linkBase, sender, extra) = RemoteConfigManager.deeplinkMetaData
            // The sender name is the stored first and last names joined by one space.
            val uid = AppPrefs.getString("USER_ID")
            val senderName = AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME")

            // The invite URI carries the sender, the recipient number and the club, pack and day
            // context from inviteEventData, marked as a contacts invite.
            val strLink = AppUtils.buildInviteUri(
                uid,
                senderName,
                userMobileNumber,
                null,
                navigatedFrom = inviteEventData.fromScreen?.value ?: "",
                clubId = inviteEventData.clubId,
                clubName = inviteEventData.clubName,
                packId = inviteEventData.packId,
                dayId = inviteEventData.dayId,
                type = ClubFriendInvited.InviteType.contacts,
                screen = "user"
            )

            // The UTM source is the origin screen's value in snake case, or an empty string when
            // there is no screen; the link's title and image come from the remote-config metadata
            // after replaceUserNameHash.
            val dynamicLink = deeplinkBuilder.buildDynamicLink2(
                myUri = strLink,
                metaDescription = linkBase,
                utmParams = DynamicLinkParams(
                    source = (inviteEventData.fromScreen?.value ?: "").toSnakeCase(),
                    medium = UtmMedium.CONTACT,
                    campaign = ReminderAction.INSTALL,
                ),
                metaImageUrl = sender.replaceUserNameHash(),
                metaTitle = message.replaceUserNameHash()
            )

            // The SMS text is the remote invite text, a space, the short link and a trailing
            // space, for example "T L ". On failure the error is only logged: no SMS is sent and
            // the row stays SUCCESS. The listener gets the row's position within its section.
            val eventPosition = data.firstOrNull { it.groupData?.id?.replace(" ", "") == userMobileNumber }
                ?.groupData?.currentItemPositionInSection ?: inviteEventData.position
            // The success listener passes the full SMS text, not only the short link, as the third
            // argument of the FRIEND_INVITED callback.
            linkHelper.requestShortLink(
                linkUri = dynamicLink,
                listener = {
                    val shortDynamicLinkUri = it.shortLink.toString()
                    val message = "${RemoteConfigManager.inviteMessage} $shortDynamicLinkUri "
                    AppUtils.sendSms(itemView.context, message, userMobileNumber)

                    friendActionListener.invoke(
                        eventPosition, InviteAction.FRIEND_INVITED, message
                    )
                },
                listener2 = { DebugLog.logException(it) },
            )
        }
    }

    // Default class to send empty invite callbacks
    private class NoOpInviteLinkCallback() : ResultCallback {
        /**
         * Both results are ignored, so the callback can be passed wherever a ResultCallback is
         * required without any effect.
         */
        override fun onSuccess() {
        }

        override fun onFailure() {
        }
    }

}

// The row's views that the holder reads by id (item_invite_friend_contact).
private val View.tvAccept: TextView get() = findViewById(R.id.tvAccept)
/**
 * Each read runs a fresh findViewById on the row view, so the holder keeps no cached references to
 * these views.
 */
private val View.tvReject: TextView get() = findViewById(R.id.tvReject)
private val View.mutualCountTV: TextView get() = findViewById(R.id.mutualCountTV)
private val View.pb_button: ProgressBar get() = findViewById(R.id.pb_button)

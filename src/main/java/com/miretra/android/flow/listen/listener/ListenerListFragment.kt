/*
 * Shows a swipe-refreshable list of listener entries and keeps each row's listen and
 * friend-request buttons in step with view model responses and with messages from a global event
 * bus. The fragment owns one mutable list of items and shares that same list object with the
 * parent's container view model. It refills the list when the view model publishes a listener
 * response and edits items in place when relationship actions succeed or fail, notifying the
 * adapter by position. Bus messages, matched on integer codes, open a profile screen, start a view
 * model request for a user id, or swap in an updated copy of an item. The bus subscription lasts
 * only from onStart to onStop.
 */
package com.miretra.android.flow.listen.listener

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events2.ListenClickedEvent
import analytics.Screen as ListenSource
import events.ListenerCountEvent
import app.analytics.events2.StopListeningClickedEvent
import app.analytics.invite.FriendRequestSent
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.openContainer
import app.binding.openContainerWithDefaults
import app.common.show
import app.binding.toJsonString
import app.common.hide
import app.databinding3.FragmentListenerListBinding
import app.dispatch.EventMessage
import app.dispatch.EventBus as EventSender
import com.miretra.android.appdata.dto.request.SaveRelationShipRequest
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel
import com.miretra.android.appdata.dto.response.listen.Cta
import com.miretra.android.appdata.dto.response.listen.ListenItem
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.dialog.ListenBottomSheetDialog
import com.miretra.android.flow.listen.ListenContainerViewModel
import com.miretra.android.lwcommonui.view.LWMasterFragment
import com.miretra.android.lwcore.model.UserProfileModel
import listen.adapter.ListenAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListenerListFragment : LWMasterFragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentListenerListBinding

    // region View models

    private val containerViewModel by lazy {
        // Scoped to the parent fragment, so fragments under the same parent share this instance;
        // requireParentFragment throws if this fragment is not nested.
        ViewModelProvider(requireParentFragment()).get(ListenContainerViewModel::class.java)
    }

    private val listenerViewModel by lazy {
        // Scoped to this fragment, so it keeps its data across configuration changes for as long
        // as the fragment exists.
        ViewModelProvider(this).get(ListenerViewModel::class.java)
    }

    // endregion

    private val listeners = mutableListOf<ListenItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflates with the fragment's own layoutInflater and no parent container, so the passed
        // inflater and container are not used.
        binding = FragmentListenerListBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Delivered on the main thread, so every branch may touch views and the adapter directly.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onLwEvent(event: EventMessage) {
        // Each branch casts event.data to the type it expects; a payload of another type throws
        // ClassCastException, and codes not listed here are ignored.
        when (event.code) {
            1026 -> {

                // Nullable cast, so a null payload is stored as a null user id in the bundle.
                val userId = event.data as String?

                val bundle = Bundle()
                bundle.putString("OTHERUSERID", userId)
                bundle.putString("navigatedFrom", "Listeners List")


                activity.openContainer(
                    "show_other_user_profile",
                    args = bundle
                )

            }
            // Same bundle as the branch above, but opened through openContainerWithDefaults with
            // sendFromClubs set.
            4 -> {

                val userId = event.data as String?

                val bundle = Bundle()
                bundle.putString("OTHERUSERID", userId)
                bundle.putString("navigatedFrom", "Listeners List")

                activity.openContainerWithDefaults(
                    "show_other_user_profile",
                    args = bundle, sendFromClubs = true
                )

            }

            1013 -> {
                val userId = event.data as String?
                FriendRequestSent(NavigationSource.LISTEN_TAB, false, to = userId.orEmpty()).track()
                // A null id is sent to the view model as an empty string.
                listenerViewModel.addFriend(userId.orEmpty())
            }

            1014 -> {
                val userId = event.data as String?
                listenerViewModel.cancelRequest(userId.orEmpty())
            }

            1015 -> {
                val userId = event.data as String?
                listenerViewModel.listenUser(userId.orEmpty())
                ListenClickedEvent(ListenSource.LISTENERS, "", userId.orEmpty()).track()
            }

            1016 -> {
                val userId = event.data as String?
                StopListeningClickedEvent(ListenSource.LISTENERS, "", userId.orEmpty()).track()
                listenerViewModel.unListenUser(userId.orEmpty())
            }

            1021 -> {
                // Non-null cast, so a null payload throws here instead of reaching
                // reinsertListener.
                val cachedItem = event.data as ListenItem
                reinsertListener(cachedItem)
            }

            // Both codes share one handler, whose body matches reinsertListener.
            1022,
            1023 -> {
                val cachedItem = event.data as ListenItem
                reinsertListenerItem(cachedItem)
            }

            1024 -> {
                // Drops the message from the bus's sticky cache, if it was posted sticky, so later
                // sticky subscribers do not receive it again.
                EventBus.getDefault().removeStickyEvent(event)
                val saveRelationShipRequest = event.data as SaveRelationShipRequest
                val index =
                    listeners.indexOfFirst { it.member.userId == saveRelationShipRequest.to }
                // A null response toggles the row without opening the relationship dialog; an id
                // that isn't in the list gives -1, and nothing changes.
                applyListenAction(index, null)
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands over the list reference, not a copy, so the later clear and addAll calls are seen
        // by the container view model without reassigning it.
        containerViewModel.listeners = listeners
        setViews()

        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are not
        // added twice when the view is created again.
        listenerViewModel.listeners.observe(viewLifecycleOwner, ::onListenersLoaded)
        listenerViewModel.listenRelationActionResponseData.observe(viewLifecycleOwner, ::onListenRelationAction)
        listenerViewModel.listenActionFailure.observe(viewLifecycleOwner, ::onListenActionFailed)
        listenerViewModel.friendRelationActionResponseData.observe(viewLifecycleOwner, ::onFriendRelationAction)

        // Fetches the list each time the view is created; later fetches come from swipe refresh
        // and the relationship dialog.
        listenerViewModel.getListeners()

    }

    private fun setViews() {

        binding.swipeRefresh.setOnRefreshListener {
            refreshListeners()
        }

    }

    // region Listeners

    private fun refreshListeners() {
        listenerViewModel.getListeners()
    }

    private fun onListenersLoaded(listenListResponse: ListenListResponse) {

        // Ends the swipe spinner whether the load came from a refresh or not.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }

        // Counts are tracked only when the size changes; with 5 items shown, a reload of 5 tracks
        // nothing, while a reload of 7 tracks 7.
        if (listeners.size != listenListResponse.data.size) {
            ListenerCountEvent(listenListResponse.data.size).track()
        }

        // Cleared before the empty-state check, so a response that carries an empty state leaves
        // the list empty even if data has items.
        listeners.clear()

        if (!updateEmptyState(listenListResponse.emptyState)) {
            listeners.addAll(listenListResponse.data)
            // A new adapter is created on every non-empty load, wrapping the same list object; the
            // adapter!! calls below depend on one having been set.
            binding.listenerList.adapter = ListenAdapter(listeners)
            binding.listenerList.layoutManager = LinearLayoutManager(requireContext())
        }

    }

    /**
     * Returns true if an empty state was displayed.
     */
    private fun updateEmptyState(emptyState: ListenListResponse.EmptyState?): Boolean {
        // A non-null empty state takes priority over any data; a null message shows blank text.
        return if (emptyState != null) {
            binding.listenerList.hide()
            binding.emptyText.show()
            binding.emptyText.text = emptyState.data.message.orEmpty()
            true
        } else {
            binding.listenerList.show()
            binding.emptyText.hide()
            false
        }
    }

    // endregion

    // region Listen action

    private fun onListenRelationAction(saveRelationshipResponse: ActionOnRelationshipModel) {

        // The row is found by the target user id of the action result.
        val index = listeners.indexOfFirst { it.member.userId == saveRelationshipResponse.result?.to }

        applyListenAction(index, saveRelationshipResponse)
    }

    private fun applyListenAction(index: Int, saveRelationshipResponse: ActionOnRelationshipModel?) {
        // Guards against the -1 that indexOfFirst returns when no row matches.
        if (index < 0) return

        val listener = listeners[index]

        // Flips between the filled and empty icon states and posts the new item under a matching
        // code; any other value leaves the item as it is but still notifies the adapter and posts
        // 1028.
        if (listener.member.listeningToUser == ListenItem.ListenType.FILLED_ICON.value) {
            listener.cta1.type = Cta.ListenState.LISTENER.value
            listener.member.listeningToUser = ListenItem.ListenType.EMPTY_ICON.value
            EventSender.postTagged(1017, listener)

        } else if (listener.member.listeningToUser == ListenItem.ListenType.EMPTY_ICON.value) {

            listener.cta1.type = Cta.ListenState.LISTENING.value
            listener.member.listeningToUser = ListenItem.ListenType.FILLED_ICON.value
            EventSender.postTagged(1018, listener)

            // The dialog opens only on the change to listening and only when a response was passed
            // in.
            saveRelationshipResponse?.let { showRelationshipDialog(it, listener.member.profile) }

        }

        binding.listenerList.adapter!!.notifyItemChanged(index)

        // Posted on every call that finds a row; this fragment's own handler has no branch for
        // 1028.
        EventBus.getDefault().post(EventMessage(null, 1028))
    }

    private fun onListenActionFailed(friendRequestResponseDto: FriendRequestResponseDto) {

        val index = listeners.indexOfFirst { it.member.userId==friendRequestResponseDto.to }
        // Reverts the optimistic state for the failed action's target row.
        updateListenState(index, friendRequestResponseDto)

    }

    private fun updateListenState(index: Int, friendRequestResponseDto: FriendRequestResponseDto) {

        if (index < 0) return

        val listener = listeners[index]
        // A failed "listen" returns the row to not-listening and a failed "unlisten" to listening;
        // other actions change nothing and skip the adapter update.
        if (friendRequestResponseDto.action == "listen") {
            listener.cta1.type = Cta.ListenState.LISTENER.value
            listener.member.listeningToUser = ListenItem.ListenType.EMPTY_ICON.value
            binding.listenerList.adapter!!.notifyItemChanged(index)
        } else if (friendRequestResponseDto.action == "unlisten") {
            listener.cta1.type = Cta.ListenState.LISTENING.value
            listener.member.listeningToUser = ListenItem.ListenType.FILLED_ICON.value
            binding.listenerList.adapter!!.notifyItemChanged(index)
        }
    }

    /**
     * Replaces the item with the same user id at its own position, so the order is kept; a remove
     * followed by an insert makes the adapter rebind that row.
     */
    private fun reinsertListener(userBioModel: ListenItem) {

        val index = listeners.indexOfFirst { it.member.userId == userBioModel.member.userId }

        if (index < 0) return

        listeners.removeAt(index)

        binding.listenerList.adapter?.notifyItemRemoved(index)

        listeners.add(index, userBioModel)

        binding.listenerList.adapter?.notifyItemInserted(index)
    }

    // endregion

    // region Friend action

    private fun onFriendRelationAction(saveRelationshipResponse: ActionOnRelationshipModel) {

        val index = listeners.indexOfFirst { it.member.userId == saveRelationshipResponse.result?.to }

        toggleFriendRequest(index)
    }

    private fun toggleFriendRequest(index: Int) {

        if (index < 0) return

        val listener = listeners[index]
        // Only the ADD label moves to REQUESTED; any other label is reset to ADD.
        if (listener.cta2.label == Cta.RelationState.ADD.value) {

            listener.cta2.label = Cta.RelationState.REQUESTED.value
            EventSender.postTagged(1019, listener)

            // The analytics event is tracked only on the change to requested.
            FriendRequestSent(NavigationSource.LISTEN_TAB, AppUtils.isFlagEnabled(""), to = listener.member.userId.orEmpty()).track()
        } else {
            listener.cta2.label = Cta.RelationState.ADD.value
            EventSender.postTagged(1020, listener)
        }
        binding.listenerList.adapter!!.notifyItemChanged(index)

    }

    private fun reinsertListenerItem(userBioModel: ListenItem) {

        val index = listeners.indexOfFirst { it.member.userId == userBioModel.member.userId }

        if (index < 0) return

        listeners.removeAt(index)

        binding.listenerList.adapter?.notifyItemRemoved(index)

        listeners.add(index, userBioModel)

        binding.listenerList.adapter?.notifyItemInserted(index)
    }

    // endregion

    // region Other required methods

    private fun showRelationshipDialog(actionOnRelationshipModel: ActionOnRelationshipModel?, userProfileModel: UserProfileModel) {

        // The unchecked cast throws if the model is null or is not a SaveRelationshipsModel;
        // without result data the dialog is skipped.
        if ((actionOnRelationshipModel?.getSaveRelationShipInstance() as SaveRelationshipsModel).result?.data == null) return

        val bottomEmojiDetailDialog = ListenBottomSheetDialog()
        val args = Bundle()
        // Both models pass to the dialog as JSON strings in its arguments.
        args.putString("arg_save_relationships_response", actionOnRelationshipModel.toJsonString())
        args.putString("arg_user_profile_model", userProfileModel.toJsonString())
        bottomEmojiDetailDialog.arguments = args
        bottomEmojiDetailDialog.show(childFragmentManager, "BottomEmojiDetailDialog")
        // Refetches after the dialog opens, so onListenersLoaded rebuilds the list and sets a new
        // adapter.
        listenerViewModel.getListeners()

    }

    // endregion

    override fun getScreenName() = Screen.LISTENERS

}

/*
 * Shows the user's listening list and keeps it in step with the server and with other screens. The
 * fragment loads rows through ListeningViewModel and holds them in one mutable list, which it
 * hands to both the container view model and the adapter. Each row change edits that list first
 * and then notifies the adapter at the same index. Row actions arrive as EventMessage codes on the
 * default EventBus, which is subscribed only between onStart and onStop. Each resulting server
 * reply is observed and applied back to the matching row, found by user id.
 */
package com.miretra.android.flow.listen.listening

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.invite.FriendRequestSent
import app.analytics.invite.NavigationSource
import analytics.Screen as EventScreen
import app.analytics.events2.StopListeningClickedEvent
import app.binding.openContainer
import app.binding.setVisible
import app.common.hide
import app.databinding3.ListeningListBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.listen.ListenAdapter
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.listen.Cta
import com.miretra.android.appdata.dto.response.listen.ListenItem
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.flow.listen.ListenContainerViewModel
import com.miretra.android.lwcommonui.view.LWMasterFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListeningListFragment : LWMasterFragment() {

    private lateinit var binding: ListeningListBinding
    /**
     * Scoped to the parent fragment, so it is shared with sibling screens of the listen container;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val containerViewModel: ListenContainerViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(ListenContainerViewModel::class.java)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(ListeningViewModel::class.java) }

    /**
     * Starts empty and is filled only by onListeningsLoaded; every later mutation below must be
     * followed by an adapter notification at the same index.
     */
    private val listenings: MutableList<ListenItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListeningListBinding.inflate(layoutInflater)

        return binding.container
    }

    override fun onStart() {
        super.onStart()
        // Register event listeners
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregister event listeners
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the first fetch, so the container receives the list while it is still empty
        // and later sees the same object fill up.
        containerViewModel.setListenings(listenings)

        setViews()

        // Observers
        viewModel.listenings.observe(viewLifecycleOwner, Observer {
            onListeningsLoaded(it)
        })

        viewModel.listenRelationActionResponseData.observe(viewLifecycleOwner, Observer {
            onListenRelationResult(it)
        })

        viewModel.listenActionFailure.observe(viewLifecycleOwner, Observer {
            onListenActionFailed(it)
        })


        viewModel.friendRelationActionResponseData.observe(viewLifecycleOwner, Observer {
            onFriendRelationResult(it)
        })


        // Fetches on every view creation, so a recreated view reloads from the server instead of
        // keeping old rows.
        viewModel.fetchListenings()

    }

    private fun setViews(){
        binding.refreshLayout.setOnRefreshListener { reloadListenings() }
    }

    private fun reloadListenings(){

        viewModel.fetchListenings()
    }

    /**
     * The cast throws if the event carries anything other than a ListenItem; contains and indexOf
     * rely on ListenItem equality, not identity.
     */
    private fun refreshItem(data: Any?) {
        val listenItem = data as ListenItem
        if (listenings.contains(listenItem)) {
            // Remove and re-insert at the same position so the row is rebound
            val index = listenings.indexOf(listenItem)
            listenings.removeAt(index)
            binding.itemList.adapter?.notifyItemRemoved(index)
            listenings.add(index, listenItem)
            binding.itemList.adapter?.notifyItemInserted(index)
        } else {
            // The adapter is only created when onListeningsLoaded receives rows, so an empty list
            // triggers a full fetch instead of an insert.
            if (!listenings.isNullOrEmpty()) {
                listenings.add(0, listenItem)
                binding.itemList.adapter?.notifyItemInserted(0)
                binding.itemList.setVisible()
                binding.emptyText.hide()

            } else {
                viewModel.fetchListenings()
            }

        }
    }

    private fun removeItem(data: Any?) {
        val listenItem = data as ListenItem
        // The position is read before removal so notifyItemRemoved gets the index the row had; an
        // item not in the list is ignored.
        val pos = listenings.indexOf(listenItem)
        if (pos >= 0) {
            val item = listenings[pos]
            listenings.remove(item)
            binding.itemList.adapter?.notifyItemRemoved(pos)
            // When the last row goes, a fetch lets the server response decide the empty state.
            if (listenings.isEmpty()) viewModel.fetchListenings()
        }
    }
    private fun moveItem(data: Any?) {
        val listenItem = data as ListenItem

        // The index is unchanged by this remove-and-insert, so the row is rebound in place with
        // the incoming instance.
        val index = listenings.indexOf(listenItem)
        if (index >= 0) {
            listenings.removeAt(index)
            binding.itemList.adapter?.notifyItemRemoved(index)
            listenings.add(index, listenItem)
            binding.itemList.adapter?.notifyItemInserted(index)
        }
    }

    /**
     * A pos of -1 from a failed lookup is ignored. If the failed action was "listen", the row is
     * set to LISTENER with the empty icon; if it was "unlisten", to LISTENING with the filled
     * icon; any other action leaves the row as it is.
     */
    private fun updateListenState(pos: Int, result: FriendRequestResponseDto) {
        if (pos >= 0) {
            val item = listenings[pos]
            val action = result.action
            if (action == "listen") {
                item.cta1.type = Cta.ListenState.LISTENER.value
                item.member.listeningToUser = ListenItem.ListenType.EMPTY_ICON.value
                binding.itemList.adapter!!.notifyItemChanged(pos)

            } else if (action == "unlisten") {
                item.cta1.type = Cta.ListenState.LISTENING.value
                item.member.listeningToUser = ListenItem.ListenType.FILLED_ICON.value
                binding.itemList.adapter!!.notifyItemChanged(pos)
            }
        }
    }


    /**
     * Returns true when the response carries an empty state, after showing its message (a null
     * message shows blank text); otherwise shows the list and returns false.
     */
    private fun showEmptyState(emptyState: ListenListResponse.EmptyState?): Boolean {
        if(emptyState != null) {
            binding.itemList.hide()
            binding.emptyText.setVisible()
            binding.emptyText.setText(emptyState.data.message ?: "")
            return true
        } else {
            binding.itemList.setVisible()
            binding.emptyText.hide()
        }

        return false
    }


    private fun onListeningsLoaded(it: ListenListResponse){

        if (binding.refreshLayout.isRefreshing)
            binding.refreshLayout.setRefreshing(false)

        // Cleared before the empty-state check, so an empty response leaves no stale rows in the
        // shared list.
        listenings.clear()


        if (showEmptyState(it.emptyState)) return

        listenings.addAll(it.data)

        // create adapter
        val adapter = ListenAdapter(listenings)
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onListenRelationResult(response: ActionOnRelationshipModel){
        // Matches the reply's target user against each row's member id; no match leaves the list
        // and bus untouched.
        val pos = listenings.indexOfFirst { (response.result?.to == it.member.userId) }
        if(pos >= 0) {
            val item = listenings[pos]
            if (response.action == "unlisten") {
                // After an unlisten the row leaves this list; its state is then updated on the
                // removed item before it is posted to other listeners.
                listenings.removeAt(pos)
                binding.itemList.adapter!!.notifyItemRemoved(pos)
                if(listenings.isNullOrEmpty()){
                    reloadListenings()
                }
                item.cta1.type = Cta.ListenState.LISTENER.value
                item.member.listeningToUser = ListenItem.ListenType.EMPTY_ICON.value
                EventDispatcher.postTagged(1021, item)
                
            }
            // Posted for any matched reply, whether or not the action was "unlisten".
            EventBus.getDefault().post(EventMessage(null, 1028))
        }
    }

    private fun onListenActionFailed(result: FriendRequestResponseDto) {
        val pos = listenings.indexOfFirst { (result.to == it.member.userId) }

        updateListenState(pos,result)
    }

    
    private fun onFriendRelationResult(response: ActionOnRelationshipModel) {
        val pos = listenings.indexOfFirst { (response.result?.to == it.member.userId) }

        if(pos >= 0) {
            val item = listenings[pos]

            // The label toggles: ADD becomes REQUESTED and is tracked as a sent friend request,
            // while any other label goes back to ADD.
            if ((item.cta2.label == Cta.RelationState.ADD.value)) {
                item.cta2.label = Cta.RelationState.REQUESTED.value
                EventDispatcher.postTagged(1022, item)
                FriendRequestSent(NavigationSource.LISTEN_TAB,false,
                    item.member.userId ?: ""
                ).track()
            } else {
                item.cta2.label = Cta.RelationState.ADD.value
                EventDispatcher.postTagged(1023, item)
            }

            binding.itemList.adapter!!.notifyItemChanged(pos)
        }
    }

    /**
     * Delivered on the main thread, so handlers can touch views directly; a null payload becomes
     * an empty user id for the server calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLwEvent(event: EventMessage) {
        when (event.code) {
            1010 -> {
                viewModel.listenUser(event.data as String? ?: "")
            }
            1011 -> {
                val userId = event.data as String?
                StopListeningClickedEvent(
                    EventScreen.LISTENING,
                    "", userId ?: ""
                ).track()
                viewModel.unListenUser(userId ?: "")
            }
            1008 -> {
                viewModel.addFriend(event.data as String? ?: "")
            }
            1009 -> {
                viewModel.cancelRequest(event.data as String? ?: "")
            }
            1018 -> { refreshItem(event.data) }
            // Codes 1019 and 1020 are handled the same way, by rebinding the matching row in
            // place.
            1019 -> { moveItem(event.data) }
            1020 -> { moveItem(event.data) }
            1017 -> { removeItem(event.data) }
            1025 -> {
                val myB = Bundle()
                myB.putString("OTHERUSERID", event.data as String?)
                myB.putString("navigatedFrom", "Listeners List")
                // The bundle carries the other user's id and the source label that the profile
                // container reads.
                activity.openContainer("show_other_user_profile", myB)
            }

        }
    }


    override fun getScreenName(): Screen {
        return Screen.LISTENING
    }

    override fun onResume() {
        super.onResume()
        // Stores the time at which the screen became visible, in milliseconds, in the inherited
        // screenTime field.
        screenTime = System.currentTimeMillis()
    }
    override fun onPause() {
        super.onPause()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows the current user's blocked relationships and lets each one be unblocked. init() sets the
 * flow to LAUNCH and asks the view model for "blocked" relationships. The result reaches
 * blockFriendListObserver, which records the list and passes it to updateUI, and updateUI either
 * fills a fresh adapter or shows the empty message. While the fragment is started, it is
 * registered on EventBus. An EventMessage with code 1035 starts an unblock for the guid it
 * carries. The unblock response marks the flow AFTER_UNBLOCK and reloads the list.
 */
package com.miretra.android.flow.unblockfriends.ui

import ui.friends.UnblockFriendRequestAdapter
import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.EndlessListBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.unblockfriends.vm.UnblockFriendsViewModel
import app.analytics.events4.BlockedAccountsScreenOpenedEvent
import app.analytics.events4.UnblockClickedEvent
import metrics.ListSizeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dispatch.EventMessage
import relationship.RelationShipActions.Action.RelationShipType

class UnblockFriendsFragment : LWBaseDialogFragment<UnblockFriendsViewModel, EndlessListBinding>(),
    View.OnClickListener {

    companion object

    var list: ArrayList<RelationShipModel.Result.Data>? = null

    override fun getScreenName() = Screen.BLOCKED_ACCOUNTS




    private val LAUNCH = 1
    private val AFTER_UNBLOCK = 2

    // Whether the blocked list is loaded on opening the screen or after an unblock
    private var blockerUserListApiFlow = -1
    /**
     * Null data and an empty array both become an empty ArrayList, so list is never null when the
     * tracking call below uses list!!. For example, null data gives size 0.
     */
    private val blockFriendListObserver = Observer<RelationShipModel> {
        list = it?.result?.data?.takeIf { it.isNotEmpty() }?.let {
            ArrayList(it)
        } ?: arrayListOf()
        // Only the first load counts as opening the screen, so reloads after an unblock don't send
        // BlockedAccountsScreenOpenedEvent again.
        if (blockerUserListApiFlow == LAUNCH)
            BlockedAccountsScreenOpenedEvent(list!!.size).track()
        updateUI(list)
    }
    /**
     * The flow is set before the reload so that the list observer sees AFTER_UNBLOCK when the new
     * list arrives.
     */
    private val unBlockFriendListObserver = Observer<ActionOnRelationshipModel> {
        blockerUserListApiFlow = AFTER_UNBLOCK
        viewModel.getFriendShipRequests(getString(R.string.blocked))
    }


    override fun setUpObservers() {
        addObserver(viewModel.blockUserListResponse,blockFriendListObserver)
        binding.stateView.backgroundView.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }



    private fun updateUI(list: List<RelationShipModel.Result.Data>?) {
        ListSizeEvent(list?.size ?: 0).track()
        // The items are changed in place to BLOCKED, with the unblock label, and a new adapter and
        // layout manager are attached on every load.
        if(!list.isNullOrEmpty()) {
            toggleNoUserMessage(false)
            list.forEach {
                it.relationShipType = RelationShipType.BLOCKED
                it.relationShipActionText = getString(R.string.unblock)
            }
            var verticalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mRecyclerViewAdapter = UnblockFriendRequestAdapter("", list)
            binding.endlessList.layoutManager = verticalLayoutManager
            binding.endlessList.adapter = mRecyclerViewAdapter
            mRecyclerViewAdapter?.notifyDataSetChanged()
        }else toggleNoUserMessage(true);
    }

    /**
     * true shows the empty text and hides the list, and false does the reverse.
     */
    private fun toggleNoUserMessage(it: Boolean) {
        binding.emptyText.visibility = if(it) View.VISIBLE else View.GONE
        binding.endlessList.visibility = if(it) View.GONE else View.VISIBLE

    }

    var mRecyclerViewAdapter: UnblockFriendRequestAdapter? = null
    override fun init() {
        setLoader()
        setup()
    }

    @Subscribe
    fun onLWEvent(event: EventMessage) {
        when(event.code){
            // The data is cast straight to String, so a payload of any other type throws a
            // ClassCastException here.
            1035 -> {
                val userGuid = event.data as String
                UnblockClickedEvent(userGuid, Screen.SETTINGS_UNBLOCK).track()
                viewModel.unblockFriend(FriendRequestResponseDto(userGuid, "unblocked"))
                // The response observer is attached only after the first unblock request is sent.
                addObserver(viewModel.unBlockFriendResponse,unBlockFriendListObserver)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: EndlessListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unblock_friends, container, false)
        setup(requireActivity(), UnblockFriendsViewModel::class.java,binding)
        return binding.root
    }

    /**
     * The list is requested with the literal "blocked", while the reload after an unblock passes
     * R.string.blocked.
     */
    fun setup() {
        blockerUserListApiFlow = LAUNCH
        viewModel.getFriendShipRequests("blocked")
    }

    override fun onClick(v: View?) {
    }

    override fun onStart() {
        super.onStart()
        // Events reach onLWEvent only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

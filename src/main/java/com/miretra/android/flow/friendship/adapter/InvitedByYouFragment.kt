/*
 * Shows a dialog listing invited people that the view model loads in two requests and merges into
 * one list under headers. init builds the list adapter and starts both loads. setUpObservers then
 * passes each merged list to that adapter. The observer uses the lateinit adapter, so init must
 * have run before any list arrives.
 */
package com.miretra.android.flow.friendship.adapter

import analytics.Screen
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.hasPermission
import app.databinding3.InvitedByYouFragmentBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.event.FriendInviteEventDataModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.friendship.InvitedByYouViewModel
import com.miretra.android.flow.inviteFriends.dialog.InviteFriendListAdapter

/**
 * "Invited by you" (Activity tab invite card, with contacts permission): the accepted invites and
 * the contacts invited but not yet on the app, each with its action (follow, remind).
 */
class InvitedByYouFragment :
    LWBaseDialogFragment<InvitedByYouViewModel, InvitedByYouFragmentBinding>() {

    private lateinit var adapter: InviteFriendListAdapter

    /**
     * Each emission replaces the whole list and redraws every row.
     */
    private val combinedListObserver =
        Observer<ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>> {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        }

    override fun getScreenName(): Screen = Screen.INVITED_BY_YOU

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setup(InvitedByYouViewModel::class.java, InvitedByYouFragmentBinding.inflate(inflater))
        return binding.root
    }

    override fun init() {
        setToolBar(binding.stateView.root, getString(R.string.invited_by_you))
        // Taps on find-from-contacts and on friend actions do nothing here; only the share-link
        // row acts, through shareDefaultAppLink.
        adapter = InviteFriendListAdapter(
            ArrayList(),
            FID,
            FriendInviteEventDataModel(),
            findFromContactsClickListener = { _, _ -> },
            shareLinkCallback = { shareDefaultAppLink() },
            friendActionListener = { _, _, _ -> }
        )
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        // Stored before the two loads start, so both of them see the current permission.
        viewModel.contactPermission = Manifest.permission.READ_CONTACTS.hasPermission(requireContext())
        // The two requests run side by side; their results come back merged through
        // combinedListData.
        viewModel.getInvitedUsers()
        viewModel.getInvitedNlwUsers()
    }

    override fun setUpObservers() {
        addObserver(viewModel.combinedListData, combinedListObserver)
    }
}

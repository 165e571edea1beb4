/*
 * Shows a bottom sheet of groups to share with, filled from a JSON group list passed in the
 * arguments, plus a create-group row unless opened from the home feed. When a newly created group
 * is announced, by local broadcast or by sticky event code 310, it records that group, observes
 * the activity-scoped group list, shows a progress overlay and asks the view model to reload. The
 * observer then puts the matching group at the top, already selected. Done and back both hand
 * every group id to the sharing manager, post event 293 tagged with this instance's FID and
 * dismiss.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.group.GroupInfoModel
import com.miretra.android.appdata.dto.response.group.GroupItem
import com.miretra.android.appdata.dto.response.group.GroupListResponse
import com.miretra.android.flow.common.SelectiveSharingManager
import com.miretra.android.flow.conversations.viewPagerHolder.vm.ConvoTabViewPagerVM
import com.miretra.android.flow.group.adapter.GroupListAdapter
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.repository.UserRepo
import app.common.hide
import app.common.setSafeClickListener as onClick
import app.binding.openContainerWithDefaults as openDialogFragment
import app.common.show

import app.dispatch.EventMessage as BusEvent
import app.dispatch.EventBus as LWEvents

import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareOptionGroupSelectionBottomDialog : BottomSheetDialogFragment(), KoinComponent {
    /**
     * Assigned in onCreate from the activity's ViewModel store, so it is shared with other
     * fragments of the same activity.
     */
    lateinit var convoTabViewPagerVM: ConvoTabViewPagerVM

    /**
     * Seeded from the arguments and passed to the adapter in onViewCreated. Later insertions are
     * announced to the adapter with notifyItemInserted.
     */
    private val groups: MutableList<GroupItem> = mutableListOf()

    private var calledFromHomeFeed: Boolean = false

    /**
     * Random per dialog instance. It is given to the adapter and used as the tag when the result
     * event is posted.
     */
    protected val FID: String = UUID.randomUUID().toString()

    /**
     * Set to the group most recently reported as created; the observer looks for its groupId in
     * each loaded list.
     */
    var groupInfoModel: GroupInfoModel? = null

    private val selectiveSharingManager: SelectiveSharingManager by inject()
    val lwFriendRepo: LWFriendsRepo by inject()
    private val userRepo: UserRepo by inject()

    /**
     * Registered in onCreate for "group_created_from_group_list". The "grpModel" extra must be
     * present, since the !! throws otherwise.
     */
    private val newlyCreatedGroupReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            groupInfoModel = GroupInfoModel.getInstance(intent?.getStringExtra("grpModel")!!)
            // LiveData ignores a second observe call with the same observer and owner, so repeated
            // broadcasts do not add duplicate callbacks.
            convoTabViewPagerVM.groupListLiveData
                .observe(viewLifecycleOwner, groupListObserver)
            requireView().findViewById<ConstraintLayout>(ViewIds.cl_progress)
                .show()
            convoTabViewPagerVM.getGroupList()
        }
    }

    // Adds the "create group" entry unless the dialog was opened from the home feed.
    private fun ensureCreateGroupItem() {
        if (!calledFromHomeFeed) {
            // This check stops a second call, for example after the view is recreated, from adding
            // another create-group row.
            if (groups.none { it.isViewItemCreateGroup }) {
                groups.add(
                    GroupItem("", "", "", 0L, "", false, 0, false, true)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GroupFeedBottomSheet)

        arguments?.getString(ARG_GROUP_LIST)?.let { list ->
            val groupList = Gson().fromJson<List<GroupItem>>(list, object : TypeToken<List<GroupItem>>() {}.type)
            // An empty or unparsable-to-null list leaves the current groups unchanged rather than
            // clearing them.
            if (groupList?.isNotEmpty() == true) {
                groups.clear()

                groups.addAll(groupList)
            }
        }

        // Defaults to false when there are no arguments, which means the create-group row is
        // shown.
        calledFromHomeFeed = arguments?.getBoolean(ARG_CALLED_FROM_HOME_FEED) ?: false

        convoTabViewPagerVM = ViewModelProviders.of(activity!!).get(ConvoTabViewPagerVM::class.java)

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment, not only as long as its view.
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(newlyCreatedGroupReceiver, IntentFilter("group_created_from_group_list"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied once the dialog is shown, when the sheet view exists. skipCollapsed makes a drag
        // down hide the sheet instead of stopping at peek height.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
        // Only starts loading friends; nothing in this class reads the result.
        lwFriendRepo.getLWFriends()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.select_group_bottom_dialog, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newlyCreatedGroupReceiver)
    }

    override fun onStart() {
        super.onStart()
        // The subscriber is active only between onStart and onStop. Because it is sticky, an event
        // posted while stopped is delivered when it registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: BusEvent) {
        val data = event.data
        when (event.code) {
           310 -> {
               groupInfoModel = data as GroupInfoModel
               convoTabViewPagerVM.groupListLiveData
                   .observe(viewLifecycleOwner, groupListObserver)
               requireView().findViewById<ConstraintLayout>(ViewIds.cl_progress)
                   .show()

               // Removing the sticky event keeps it from being delivered again on the next
               // onStart.
               EventBus.getDefault().removeStickyEvent(event)

               convoTabViewPagerVM.getGroupList()
           }

           // Clears any pending group and opens the contact-selection dialog with flags marking
           // that a new group is being created from the group list.
           296 -> {
               groupInfoModel = null

               val bundle = Bundle().apply {
                   putBoolean("isNeedToSendSms", true)
                   putBoolean("showLocalContacts",true)
                   putBoolean("showInviteView",true)
                   putBoolean("argIsNewGroupCreatedFromGroupList", true)
               }

               activity.openDialogFragment("groupContactSelection",bundle)
           }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val groupsRv = view.findViewById<RecyclerView>(ViewIds.rv_groups)
        groupsRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ensureCreateGroupItem()
        groupsRv.adapter = GroupListAdapter(FID, groups)

        listOf<View>(
            view.findViewById<Button>(ViewIds.tv_done),
            view.findViewById<ImageView>(ViewIds.iv_back)
        ).forEach {
            it.onClick {
                // Takes the ids of every item in groups, whether or not it is marked selected.
                selectiveSharingManager.setSelectedGroupIds(groups.map { it.groupId })

                // Posts the whole list under code 293, tagged with FID, before the sheet closes.
                LWEvents.postTagged(293, groups, FID)
                dismiss()
            }
        }
    }

    private val groupListObserver = object : Observer<GroupListResponse> {
        override fun onChanged(response: GroupListResponse) {
            requireView().findViewById<ConstraintLayout>(ViewIds.cl_progress)
                .hide()

            // Example: groupInfoModel has groupId "g7" and the response contains "g7" but groups
            // does not, so that group is marked selected and inserted at index 0. If "g7" is
            // already present, nothing is added, which keeps reloads from duplicating it.
            if (response.list.isNotEmpty() && groupInfoModel != null) {
                val newGroup = response.list.find { it.groupId == groupInfoModel!!.groupId }
                    ?.takeIf { found -> groups.none { it.groupId == found.groupId } }
                newGroup?.also { group ->
                    group.isSelected = true
                    groups.add(0, group)
                    // Scrolling to the top keeps the inserted row visible.
                    requireView().findViewById<RecyclerView>(ViewIds.rv_groups).also {
                        it.adapter?.notifyItemInserted(0)
                        it.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Argument keys read in onCreate; they are private, so only this class reads them.
     */
    companion object {
        private const val ARG_CALLED_FROM_HOME_FEED = "arg_called_from_home_feed"
        private const val ARG_GROUP_LIST = "arg_group_list"
    }
}

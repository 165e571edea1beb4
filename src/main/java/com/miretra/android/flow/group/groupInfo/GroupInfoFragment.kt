/*
 * Shows a group's details and member list, and handles the admin and member actions on that
 * screen. The fragment watches the view model's group response, member list, local contacts and
 * error state. Each `onResume` re-fetches the group, and the new response rebinds the header and
 * rebuilds the list adapter. Taps inside member rows arrive as sticky EventBus messages while the
 * fragment is started. Leave, remove and admin-change requests each return a LiveData that the
 * fragment observes, then it refreshes the group or closes the screen. Most actions and analytics
 * read `groupInfoResponse`, so they depend on at least one response having arrived.
 */
package com.miretra.android.flow.group.groupInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.ContactCategory
import app.binding.ListChangeType
import app.binding.openContainer
import app.binding.setVisible as visible
import app.binding.showToastShort
import app.common.SafeClickListener2 as SafeClickListener
import app.common.hide
import app.common.setSafeClickHandler
import app.common.setSafeClickListener
import app.databinding3.GroupInfoBinding4 as GroupInfoBinding
import app.dispatch.EventMessage
import app.groupinfo.GroupMembersAdapter
import app.groups.analytics.CTCopyGroupInviteLickClicked as CopyGroupInviteLinkClicked
import app.groups.analytics.EditGroupInfoClickedEvent
import app.groups.analytics.ExitGroupClickedEvent
import app.groups.analytics.GroupAddFriendsClickedEvent
import app.groups.analytics.GroupMemberClickedEvent
import app.groups.analytics.GroupRemindFriendsClickedEvent
import app.groups.analytics.RemoveConfirmedClickedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.conversation.ConUser
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.vm.GroupInfoVM
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupInfoFragment : LWBaseDialogFragment<GroupInfoVM, GroupInfoBinding>(), SafeClickListener {

    /**
     * Local copy of the view model's header/member rows. The same list instance is handed to the
     * adapter, so it is cleared and refilled in place rather than replaced.
     */
    private val combinedList: MutableList<HeaderModel<ConUser, String>> = mutableListOf()
    private lateinit var groupId: String
    /**
     * Set only by `groupInfoObserver`. `getTotalMemberCount`, the edit screen and the EventBus
     * handlers read it, so they need a response to have been delivered first.
     */
    private lateinit var groupInfoResponse: GroupInfoResponse
    private lateinit var adapter: GroupMembersAdapter
    private val EXIT_CONFIRMATION = "exit confirmation"
    private val CANCEL = "cancel"
    private val LW_FRIEND = "lw_friend"
    private val LW_NON_FRIEND = "lw_non_friend"

    companion object {
        const val ARG_GROUP_INFO_RESPONSE = "argGroupInfoResponse"
        const val ARG_GROUP_ID = "argGroupId"
    }

    /**
     * Error payload is a message and a status code. Every error shows a long toast. Only a 400
     * also leaves the screen: it pops back to the first container inside `HomeNewActivity`, and
     * finishes the hosting activity anywhere else.
     */
    private val groupInfoError = Observer<Pair<String, Int>> {
        Toast.makeText(context, it.first, Toast.LENGTH_LONG).show()
        if (it.second == 400) {
            if (activity is HomeNewActivity) {
                LWMasterDialogFragment.popToStart(requireActivity())
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * A change in local contacts re-parses the group data only once it has loaded. Before that
     * there is nothing to merge, and the later load covers it.
     */
    private val observerLocalContacts = Observer<List<ContactModel>?> {
        if (viewModel.groupInfoDataLoaded) {
            viewModel.parseResponse()
        }
    }

    /**
     * A null emission is ignored, so the last bound response stays on screen.
     */
    private val groupInfoObserver = Observer<GroupInfoResponse?> {
        it?.let { groupInfoResponse ->
            this.groupInfoResponse = groupInfoResponse
            binding.apply {
                setGroupInfo(groupInfoResponse)
                executePendingBindings()
            }
            // Only admins see the edit icon. The icon and the profile image card get the click
            // handler only in this branch, so a non-admin tapping the image does nothing.
            if (groupInfoResponse.admin) {
                requireView().findViewById<ImageView>(R.id.iv_edit).visible()
                requireView().findViewById<ImageView>(R.id.iv_edit).setSafeClickHandler(this)
                requireView().findViewById<CardView>(R.id.cly_profile_image).setSafeClickHandler(this)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_edit).hide()
            }
        }

    }
    /**
     * An empty emission is skipped, so the previous rows stay. The rows are copied from
     * `viewModel.combinedList`, not from the emitted value.
     */
    private val combinedListObserver = Observer<List<HeaderModel<ConUser, String>>> { combinedList ->
        if (combinedList.isNotEmpty()) {
            this.combinedList.clear()
            this.combinedList.addAll(viewModel.combinedList)
            initAdapter()
        }
    }

    /**
     * Both the edit icon and the profile image open the same edit screen and log the same
     * analytics event. The close button goes through the activity's back handling.
     */
    override fun onSafeClick(view: View?) {
        when (view?.id) {
            R.id.iv_edit -> {
                openEditDetailsView()
                sendEditGroupInfoClickedEvent()
            }
            R.id.cly_profile_image -> {
                openEditDetailsView()
                sendEditGroupInfoClickedEvent()
            }
            R.id.iv_close -> {
                (activity as? ComponentActivity)?.onBackPressed()
            }
        }
    }

    /**
     * Counts joined members plus people invited through the app's non-member invite list. For
     * example, 5 members and 2 invited gives 7, which is the number every analytics event reports.
     */
    private fun getTotalMemberCount() =
            groupInfoResponse.members.size + groupInfoResponse.invitedNLW.size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With `showsDialog` false, this dialog fragment does not create a dialog window and its
        // view is placed like a regular fragment's.
        showsDialog = false
        // The group id is mandatory. A missing argument fails fast at creation, because every
        // request and event below uses it.
        groupId = arguments?.getString(ARG_GROUP_ID) ?: throw RuntimeException("Group id is required")
    }

    /**
     * The group action label starts the leave-group confirmation. The lambda returns `Unit`
     * explicitly to match the listener's expected type.
     */
    override fun init() {
        requireView().findViewById<TextView>(R.id.tv_group_action)
            .setSafeClickListener {
                onLeaveOrDeleteGroupClick()
                Unit
            }
        requireView().findViewById<ImageView>(R.id.iv_close).setSafeClickHandler(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The data-binding object is created here, before `setup`, because `setup` receives the
        // binding together with the view model class.
        binding = DataBindingUtil.inflate(inflater, R.layout.group_info_view, container, false)
        setup(this, GroupInfoVM::class.java, binding)
        return binding.root
    }


    /**
     * `addObserver` is used for every subscription, including the one-shot request results further
     * down.
     */
    override fun setUpObservers() {
        addObserver(viewModel.groupInfoLiveData, groupInfoObserver)
        addObserver(viewModel.combinedListMutableList, combinedListObserver)
        addObserver(viewModel.localContacts, observerLocalContacts)
        addObserver(viewModel.errorState, groupInfoError)
    }

    /**
     * After a successful leave, event 318 is posted with this fragment's id so other screens can
     * react, then the hosting activity closes.
     */
    private val conLeaveObserver = Observer<Unit> {
        EventBus.getDefault().post(EventMessage(null, 318, getFID()))
        activity?.finish()
    }

    /**
     * Shows the "are you sure" prompt for leaving. Confirming logs the choice, shows the loader
     * and calls `removeOrExitGroup` with no user id, so the current user leaves. Cancel only logs
     * and dismisses.
     */
    private fun onLeaveOrDeleteGroupClick() {
        val message = getString(R.string.user_group_leave_prompt_desc)
        val ctaText = getString(R.string.user_group_leave_prompt_cta)
        val title = getString(R.string.are_you_sure)
        val closeText = getString(R.string.cancel)
        val commonDialogModel = CommonDialogModel(null, title, message, ctaText, closeText)
        val sampleDialog = CommonDialog.newInstance(commonDialogModel)
        sampleDialog.show(childFragmentManager, "dialog")
        // The listeners are attached after `show`, and the dialog dismisses itself from inside
        // each one.
        sampleDialog.setHandlerListener { view ->
            sendExitGroupClickedEvent(EXIT_CONFIRMATION)
            setLoader()
            addObserver(
                    viewModel.removeOrExitGroup(groupId), conLeaveObserver)
            sampleDialog.dismiss()
        }
        sampleDialog.setCancelListener { view ->
            sendExitGroupClickedEvent(CANCEL)
            sampleDialog.dismiss()
        }
    }

    /**
     * The edit screen receives the group id, the current response and the total member count, so a
     * response must already be loaded.
     */
    private fun openEditDetailsView() {
        val bundle = UpdateGroupNamePhotoFragment
            .createArguments(groupId, groupInfoResponse, getTotalMemberCount())
        openContainer(
                activity, "UpdateGroupNamePhotoFragment",
                bundle
        )
    }

    /**
     * Only starts the fetch. The result comes back through `groupInfoObserver` and
     * `combinedListObserver`.
     */
    fun refreshGroupInfo() {
        setLoader()
        viewModel.getGroupInfo(groupId)
    }

    /**
     * The subscription is sticky and runs on the main thread. Events come from the member list
     * rows. The integer code selects the action, and `data` carries a `ConUser` for codes 273 and
     * 278.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        val data = eventMessage.data
        when (eventMessage.code) {
            // a group member was tapped
            273 -> {
                val user = (data as ConUser)
                // Taps on the current user's own row are ignored.
                if (user.userId == AppUtils.getUserId()) return
                // Admins get an action menu for the tapped member. Other users go straight to that
                // member's profile, and only when the member has a user id.
                if (groupInfoResponse.admin) {
                    showUserActionDailog(user)
                } else {
                    user.userId?.let {
                        openOtherUserProfile(it)
                        sendGroupMemberClickedEvent(it, VIEW_PROFILE)
                    }

                }
            }
            // add members
            276 -> {
                // The members editor gets the id, the name and the full response.
                val bundle = UpdateGroupMembersFragment.createArguments(groupId,
                        groupInfoResponse.name, groupInfoResponse)
                openContainer(activity, "updateGroupMemebers", bundle)
                sendAddMemberGroupClickedEvent()
            }
            // remind a user who has not joined yet
            278 -> {
                // Reminding a member who has not joined shares the group's invite text and link
                // through the system share sheet.
                shareGroupLink((data as ConUser).userId ?: "")
                sendRemindUserGroupClickedEvent()
            }
            // share the group invite link
            275 -> {
                // The bottom sheet reads the group id, the total count and the invite link from
                // these argument keys.
                val groupLinkShareBottomSheet = GroupLinkShareBottomSheet()
                val bundle = Bundle().apply {
                    putString("argGroupId", groupId)
                    putInt("argMemberTotalCount", getTotalMemberCount())
                    putString("argGroupLink", groupInfoResponse.invite.inviteLink)
                }
                groupLinkShareBottomSheet.arguments = bundle
                CopyGroupInviteLinkClicked(groupId, getTotalMemberCount()).track()
                groupLinkShareBottomSheet.show(childFragmentManager, "AlarmBottomSheetDialog")
            }
        }
    }

    /**
     * Each analytics helper catches any exception and only prints it, so a tracking failure never
     * interrupts the user action that triggered it.
     */
    private fun sendExitGroupClickedEvent(exitPopupAction: String) {
        try {
            ExitGroupClickedEvent(groupId, exitPopupAction, getTotalMemberCount().toString()).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendRemindUserGroupClickedEvent() {
        try {
            GroupRemindFriendsClickedEvent(groupId, getTotalMemberCount().toString()).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendGroupRemoveConfirmedClickedEvent() {
        try {
            RemoveConfirmedClickedEvent(groupId, getTotalMemberCount().toString()).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendEditGroupInfoClickedEvent() {
        try {
            EditGroupInfoClickedEvent(groupId, getTotalMemberCount().toString()).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendAddMemberGroupClickedEvent() {
        try {
            GroupAddFriendsClickedEvent(groupId, getTotalMemberCount().toString()).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Labels the tapped member as a friend or non-friend for analytics, using
     * `AppUtils.isLongWalkFriend`.
     */
    fun sendGroupMemberClickedEvent(userId: String, action: String) {
        try {
            val userType = if (AppUtils.isLongWalkFriend(userId)) {
                LW_FRIEND
            } else {
                LW_NON_FRIEND
            }
            GroupMemberClickedEvent(groupId, action, userType).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the latest value straight from the LiveData. Nothing is shared unless both the invite
     * text and the link are non-empty. The shared text is the message, a space, then the link.
     */
    private fun shareGroupLink(name: String) {
        val inviteMsg = viewModel.groupInfoLiveData.value?.invite?.inviteText
        val inviteLink = viewModel.groupInfoLiveData.value?.invite?.inviteLink
        if (!inviteMsg.isNullOrEmpty() && !inviteLink.isNullOrEmpty()) {
            val textToBeShared = "$inviteMsg $inviteLink"
            context?.let { AppUtils.shareTextIntent(it, textToBeShared) }
        }
    }

    /**
     * A new adapter is built on every list update. The last flag is true only when a response
     * exists and its CTA list is not empty. The `isInitialized` check is needed because the member
     * list can arrive before the group response.
     */
    private fun initAdapter() {
        adapter = GroupMembersAdapter(getFID(), combinedList,
                groupId, "user-id",
                this::groupInfoResponse.isInitialized && groupInfoResponse.ctaList.isNullOrEmpty().not())
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.membersList.layoutManager = layoutManager
        binding.membersList.adapter = adapter
        adapter.notifyDataSetChanged()
        binding.executePendingBindings()
    }

    /**
     * Action labels sent as the action value of member-click analytics.
     */
    private val REMOVE_MEMBER = "remove member"
    val REMOVE_ADMIN = "remove admin"
    val MAKE_ADMIN = "make admin"
    val VIEW_PROFILE = "view profile"

    /**
     * Admin members offer profile, dismiss-as-admin and remove. Members who have not joined offer
     * only removal. Everyone else offers profile, make-admin and remove.
     */
    private fun showUserActionDailog(user: ConUser) {

        val choice: Array<String> = if (user.isAdmin)
            arrayOf("View Profile", "Dismiss as Admin", "Remove from group")
        else if (user.type == ContactCategory.LONGNWALSK_NOT_JOINED_USER)
            arrayOf("Remove from group")
        else
            arrayOf("View Profile", "Make Admin", "Remove from group")
        val listDialogModel = ListDialogModel("", choice)
        val dialogFragment = ListDialog.create(listDialogModel)
        dialogFragment.setDismissListener(object : ListDialog.DismissListener {
            override fun onDialogDismissed(isDismissed: Boolean) {}
        })
        dialogFragment.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(pos: Int, item: String) {
                // For a not-joined member, any item starts removal, because that menu has a single
                // entry.
                if (ContactCategory.LONGNWALSK_NOT_JOINED_USER == user.type) {
                    makeRemoveMemberActionCall(user)
                } else {
                    // `pos` values 1, 2 and 3 map to the three options in order. Any other value
                    // does nothing.
                    when (pos) {
                        1 -> {
                            user.userId?.let {
                                openOtherUserProfile(it)
                                sendGroupMemberClickedEvent(it, VIEW_PROFILE)
                            }
                        }
                        2 -> {
                            makeAdminActionCall(user)
                            user.userId?.let {
                                // `user.isAdmin` still holds its value from before the request, so
                                // a current admin is logged as REMOVE_ADMIN.
                                sendGroupMemberClickedEvent(it, if (user.isAdmin) REMOVE_ADMIN else MAKE_ADMIN)
                            }
                        }
                        3 -> {
                            makeRemoveMemberActionCall(user)
                            user.userId?.let {
                                sendGroupMemberClickedEvent(it, REMOVE_MEMBER)
                            }
                        }
                    }
                }
            }

        })
        dialogFragment.show(childFragmentManager, "dialog")
    }

    fun openOtherUserProfile(otherUserId: String) {
        val bundle = Bundle()
        bundle.putString("OTHERUSERID", otherUserId)
        bundle.putString("navigatedFrom", "Groups")
        openContainer(activity, "show_other_user_profile", bundle)
    }

    /**
     * Users without an id are skipped. The change toggles the member's current status: admins are
     * removed, and others are added. On the result, a toast shows the first name and the change
     * value, then the group is refetched.
     */
    fun makeAdminActionCall(user: ConUser) {
        user.userId ?: return
        val listChangeType = if (user.isAdmin) ListChangeType.REMOVE else ListChangeType.ADD
        addObserver(viewModel.removeOrMakeAdmin(groupId, user.userId, listChangeType.value), Observer {
            context?.showToastShort("${user.profile?.firstName} admin ${listChangeType.value}")
            refreshGroupInfo()
        })
    }

    /**
     * Asks for confirmation with the member's first name, or an empty name when there is no
     * profile. Confirming calls `removeOrExitGroup` with that user's id and refetches once the
     * result arrives.
     */
    fun makeRemoveMemberActionCall(user: ConUser) {
        val removeMemberDesc = getString(R.string.remove_user_from_group, user.profile?.firstName ?: "")
        val removeMemberCta = getString(R.string.yes_remove)
        val alertTitle = getString(R.string.are_you_sure)
        val closeText = getString(R.string.cancel)
        val commonDialogModel = CommonDialogModel(null, alertTitle, removeMemberDesc, removeMemberCta, closeText)
        val commonDialog = CommonDialog.newInstance(commonDialogModel)
        commonDialog.show(childFragmentManager, "dialog")
        commonDialog.setHandlerListener {
            setLoader()
            addObserver(viewModel.removeOrExitGroup(groupId, user.userId), Observer {
                refreshGroupInfo()
            })
            sendGroupRemoveConfirmedClickedEvent()
            commonDialog.dismiss()
        }
        commonDialog.setCancelListener { commonDialog.dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between `onStart` and `onStop`, so row events reach the fragment only
        // while it is started. A sticky event that is still stored is delivered again on each
        // registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground refetches the group, which also picks up changes made on
        // the edit and members screens.
        refreshGroupInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

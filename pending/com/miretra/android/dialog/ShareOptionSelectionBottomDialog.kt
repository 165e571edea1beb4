/*
 * Shows a bottom sheet where the user picks how content is shared: publicly, with all friends,
 * hidden from chosen friends, or with chosen groups. onCreate takes the current friend and group
 * picks from SelectiveSharingManager and reads the fragment arguments. onViewCreated attaches
 * LiveData observers before asking the manager to load its stored state, so the stored option sets
 * sharingMode and the row highlight. Row taps change sharingMode and repaint, and group choices
 * arrive as sticky EventBus events while the dialog is started. Done either posts a tagged event
 * with baseEvent (home feed) or writes the choice back to the manager, then dismisses.
 */
package com.miretra.android.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import app.groups.analytics.CreateGroupButtonClicked as CreateGroupButtonClickedEvent
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.group.GroupInfoModel
import com.miretra.android.appdata.dto.response.group.GroupItem
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.flow.common.SelectiveSharingManager
import com.miretra.android.flow.conversations.ui.SelectUserFragment
import com.miretra.android.flow.conversations.viewPagerHolder.vm.ConvoTabViewPagerVM
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.path.FillPathCallbacks
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.SharingOption
import app.common.hide as hideView
import app.binding.openContainerWithDefaults as openScreen
import app.common.setSafeClickListener as setSafeOnClickListener
import app.binding.toArrayList
import app.binding.toJsonString as toJson
import kotlinx.android.synthetic.main.share_options_bottom_sheet.*
import app.dispatch.EventMessage as LWEvent
import app.dispatch.EventBus as LWEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

/**
 * Its three collaborators are injected lazily through Koin, so they are resolved on first use
 * rather than at construction.
 */
class ShareOptionSelectionBottomDialog : BottomSheetDialogFragment(), KoinComponent {
    private val dialogId = UUID.randomUUID().toString()
    val lwFriendRepo: LWFriendsRepo by inject()
    private val userRepo: UserRepo by inject()
    private val selectiveSharingManager: SelectiveSharingManager by inject()

    /**
     * Set in onCreate from "arg_base_event_tag", or empty when absent, and passed as the tag of
     * every event Done posts.
     */
    private lateinit var baseEvent: String

    /**
     * Loaded in onCreateDialog, which runs before onActivityCreated; null or empty disables the
     * hide-from row and leaves friend names unresolved.
     */
    private var friends: List<LWFriends>? = null
    /**
     * Set from a 295 event and cleared when the create-group row is tapped.
     */
    var groupInfo: GroupInfoModel? = null
    /**
     * Assigned only by a 293 event, so it must have arrived before the group row is tapped;
     * reading an unassigned lateinit throws.
     */
    lateinit var groupList: List<GroupItem>
    /**
     * Seeded in onCreate, replaced by the selectedFriends observer and cleared after a successful
     * user pick; Done sends it for hide-from sharing.
     */
    private var selectedUserIds: List<String>? = null
    /**
     * Kept as an ArrayList so a 295 event can append to it in place.
     */
    private var selectedGroupIds: ArrayList<String>? = null
    private var showPublicShare: Boolean = false


    /**
     * Chooses on Done between posting an event and updating the manager directly.
     */
    private var calledFromHomeFeed: Boolean = false

    /**
     * Follows the stored option as it loads, so pressing Done without choosing a row keeps the
     * option shown; all-friends sharing until one loads.
     */
    var sharingMode: SharingMode = SharingMode.ALL_FRIENDS

    private val sharingEventTag = "selective sharing"

    /**
     * setStyle is called here because it must run before the dialog is built in onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)

        // These are LiveData snapshots and may be null if the manager has not loaded yet; the
        // observers replace them later.
        selectedUserIds = selectiveSharingManager.selectedFriends.value
        selectedGroupIds = selectiveSharingManager.selectedGroups.value
        arguments?.getString("arg_post_id")
        // A missing argument counts as false, so Done writes to the manager by default.
        calledFromHomeFeed = arguments?.getBoolean("arg_called_from_home_feed") ?: false
        val viewModel = ViewModelProviders.of(activity!!).get(ConvoTabViewPagerVM::class.java)
        val journalViewModel = ViewModelProviders.of(activity!!).get(JournalViewModel::class.java)
        baseEvent = arguments?.getString("arg_base_event_tag") ?: ""
        showPublicShare = arguments?.getBoolean("arg_show_public_share") ?: false
        val isPublic = arguments?.getBoolean("arg_is_public")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's behavior exists only once it is shown, so it is configured in the show
        // listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opening fully and skipping the collapsed state makes a downward drag hide the sheet
            // instead of stopping at the peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isHideable = true
        }
        friends = lwFriendRepo.getLWFriends()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.share_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached first so the values emitted by loadSharingState reach them;
        // viewLifecycleOwner stops delivery once the view is destroyed.
        addSelectiveSharingObservers()
        selectiveSharingManager.loadSharingState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The public row stays visible only when "arg_show_public_share" was true.
        if (!showPublicShare)
            con_public.hideView()
        create_group.visibility = View.GONE
        // Every view in the public row gets the same listener, so a tap anywhere on it selects
        // public sharing.
        listOf(
            con_public,
            img_container,
            iv_public,
            tv_public,
            tv_public_note,
            iv_public_selected
        ).forEach {
            it.setSafeOnClickListener {
                sharingMode = SharingMode.PUBLIC
                showPublicState()
            }
        }

        // all friends
        listOf(
            all_friend,
            iv_all_friend_selected,
            tv_all_friend,
            tv_all_friend_desc
        ).forEach {
            it.setSafeOnClickListener {
                sharingMode = SharingMode.ALL_FRIENDS
                showAllFriendsState()
            }
        }

        // hide from
        listOf(
            iv_hide_friend,
            iv_hide_friend_selected,
            tv_hide_friend,
            tv_hide_friend_desc
        ).forEach {
            // Selects hide-from sharing at once and opens the friend picker preloaded with the
            // manager's current hidden friends.
            it.setSafeOnClickListener {
                sharingMode = SharingMode.HIDE_FROM_SELECTED
                showHideFromState()
                // The Bundle returned by newInstance becomes the arguments of a fresh
                // SelectUserFragment.
                val fragment = SelectUserFragment.newInstance(false, selectiveSharingManager.selectedFriends.value ?: listOf())

                val selectUserFragment = SelectUserFragment().apply {
                    arguments = fragment
                }
                LWMasterFragment.showFragmentAsDialog(
                    this.activity!!,
                    selectUserFragment
                )
                // Request code 102 routes the picker's result to onActivityResult, which checks
                // for that code.
                selectUserFragment.setTargetFragment(this@ShareOptionSelectionBottomDialog, 102)
            }
        }

        // all group
        all_group.setSafeOnClickListener {
            // Opens the group picker as a child dialog, passing the group list serialized to JSON.
            ShareOptionGroupSelectionBottomDialog().apply {
                arguments = Bundle().apply {
                    putString("arg_group_list", groupList.toJson())
                    putBoolean("arg_called_from_home_feed", calledFromHomeFeed)
                }
                show(childFragmentManager, ShareOptionGroupSelectionBottomDialog.javaClass.name)
            }

        }
        tv_done.setSafeOnClickListener {
            // Example: with HIDE_FROM_SELECTED and selectedUserIds ["a","b"], the home feed gets
            // postTagged(237, ["a","b"], baseEvent); otherwise the manager gets
            // updateHiddenUsers(["a","b"]). If selectedUserIds is null, nothing is written, but
            // the dialog still dismisses.
            when (sharingMode) {
                SharingMode.ALL_FRIENDS -> {
                    if (calledFromHomeFeed) {
                        LWEventBus.postTagged(301, null, baseEvent)
                    } else {
                        selectiveSharingManager.updateSharingOption(SharingOption.FRIENDS)
                    }
                }
                SharingMode.PUBLIC -> {
                    if (calledFromHomeFeed) {
                        LWEventBus.postTagged(324, null, baseEvent)
                    } else {
                        selectiveSharingManager.updateSharingOption(SharingOption.PUBLIC)
                    }
                }
                SharingMode.HIDE_FROM_SELECTED -> {
                    if (calledFromHomeFeed) {
                        LWEventBus.postTagged(237, selectedUserIds, baseEvent)
                    } else {
                        selectedUserIds?.let { selectiveSharingManager.updateHiddenUsers(it) }
                    }
                }
                SharingMode.GROUPS_SELECTED -> {
                    if (calledFromHomeFeed) {
                        // A null selection becomes an empty list and is copied into a new mutable
                        // list.
                        LWEventBus.postTagged(300, selectedGroupIds.orEmpty().toMutableList(), baseEvent)
                    } else {
                        selectiveSharingManager.updateSelectedGroups(selectedGroupIds.orEmpty())
                    }
                }
            }
            dismiss()
        }

        create_group.setSafeOnClickListener {
            // Clears any group taken from an earlier 295 event before opening group creation.
            groupInfo = null

            activity.openScreen(
                "groupContactSelection", Bundle().apply {
                    putBoolean("isNeedToSendSms", true)
                    putBoolean("showLocalContacts", true)
                    putBoolean("showInviteView", true)
                    putBoolean("argIsNewGroupCreatedFromSelectiveSharing", true)
                }
            )
            // Tracked after the screen is opened, so a tracking failure cannot stop navigation.
            sendCreateGroupButtonClickedEvent()
        }
        // Without friends there is no one to hide from, so the hide-from controls stop taking taps
        // and the text is drawn at half opacity.
        if (friends.isNullOrEmpty()) {
            listOf(
                iv_hide_friend,
                iv_hide_friend_selected
            ).forEach {
                it.isEnabled = false
                it.isClickable = false
            }
            listOf(
                tv_hide_friend,
                tv_hide_friend_desc
            ).forEach {
                it.isEnabled = false
                it.isClickable = false
                it.alpha = .5f
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code or a non-OK result are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            // Forgets the local pick so the manager's selectedFriends observer can supply the new
            // one, then repaints from the stored option.
            selectedUserIds = null
            refreshSelection()
        }
    }


    private fun refreshSelection() {
        // Repaints from the manager's stored option, compared by title string, and leaves
        // sharingMode unchanged. All-friends is chosen only when selectedUserIds is non-null and
        // empty, and a stored groups option matches no branch.
        if (selectedUserIds?.isEmpty() == true && selectiveSharingManager.selectedSharingOption.value == SharingOption.FRIENDS.title) {
            showAllFriendsState()
        } else if (selectiveSharingManager.selectedSharingOption.value == SharingOption.HIDE_FROM.title) {
            showHideFromState()
        } else if (selectiveSharingManager.selectedSharingOption.value == SharingOption.PUBLIC.title) {
            showPublicState()
        }
    }

    /**
     * Example: three groups with two marked selected switches to GROUPS_SELECTED, keeps those two
     * ids and lists their names. With none selected, the view falls back to the stored option.
     */
    private fun updateGroupGroupSelection(data: List<GroupItem>) {
        val selectedGroupList = data.filter {
            it.isSelected
        }
        if (selectedGroupList.isNotEmpty()) {
            sharingMode = SharingMode.GROUPS_SELECTED
            selectedGroupIds = selectedGroupList.map { group -> group.groupId }.toArrayList()
            showGroupsState(selectedGroupList)
        } else {
            refreshSelection()
        }
    }

    private fun showAllFriendsState() {
        // Only the public and all-friends rows have indicator drawables; the group and hide-from
        // rows show selection through description color alone.
        iv_all_friend_selected.background = context?.getDrawable(R.drawable.ic_selected)
        iv_public_selected.background = context?.getDrawable(R.drawable.ic_unselected_circle)

        // Each state method gives the chosen row's description one color and every other
        // description another.
        tv_public_note.setTextColor(Color.parseColor("#8B98A5"))
        tv_all_friend_desc.setTextColor(Color.parseColor("#DF532A"))
        tv_all_group_desc.setTextColor(Color.parseColor("#8B98A5"))
        tv_hide_friend_desc.setTextColor(Color.parseColor("#8B98A5"))
    }

    private fun showGroupsState(selectedGroupList: List<GroupItem>?) {
        // A null or empty list leaves the group description text as it was.
        selectedGroupList?.apply {
            if (isNotEmpty()) {
                // Example: groups A, B, C and D give "A, B and 2 others"; two give "A, B".
                val groupDesc = when (selectedGroupList.size) {
                    0 -> ""
                    1 -> selectedGroupList[0].name
                    2 -> selectedGroupList[0].name + ", " + selectedGroupList[1].name
                    else -> selectedGroupList[0].name + ", " + selectedGroupList[1].name + " and " + (selectedGroupList.size - 2) + " others"
                }
                tv_all_group_desc.text = groupDesc
            }
        }
        iv_public_selected.background = context?.getDrawable(R.drawable.ic_unselected_circle)
        iv_all_friend_selected.background = context?.getDrawable(R.drawable.ic_unselected_circle)

        tv_all_friend_desc.setTextColor(Color.parseColor("#8B98A5"))
        tv_public_note.setTextColor(Color.parseColor("#8B98A5"))
        tv_all_group_desc.setTextColor(Color.parseColor("#DF532A"))
        tv_hide_friend_desc.setTextColor(Color.parseColor("#8B98A5"))
    }

    private fun addSelectiveSharingObservers() {
        // A changed friend list repaints the hide-from label only if the list is non-empty and the
        // stored option is hide-from.
        selectiveSharingManager.selectedFriends.observe(viewLifecycleOwner, Observer {
            selectedUserIds = it
            if (!selectedUserIds.isNullOrEmpty() && selectiveSharingManager.selectedSharingOption.value == SharingOption.HIDE_FROM.title)
                showHideFromState()
        })

        // Maps the stored option title to sharingMode and repaints; the groups title changes
        // nothing.
        selectiveSharingManager.selectedSharingOption.observe(viewLifecycleOwner, Observer {
            when (it) {
                SharingOption.HIDE_FROM.title -> {
                    sharingMode = SharingMode.HIDE_FROM_SELECTED
                    showHideFromState()
                }
                SharingOption.FRIENDS.title -> {
                    sharingMode = SharingMode.ALL_FRIENDS
                    showAllFriendsState()
                }
                SharingOption.PUBLIC.title -> {
                    sharingMode = SharingMode.PUBLIC
                    showPublicState()
                }
                SharingOption.GROUPS.title -> {

                }
            }
        })
    }

    private fun showPublicState() {
        iv_public_selected.background = context?.getDrawable(R.drawable.ic_selected)
        iv_all_friend_selected.background = context?.getDrawable(R.drawable.ic_unselected_circle)

        tv_public_note.setTextColor(Color.parseColor("#DF532A"))
        tv_all_friend_desc.setTextColor(Color.parseColor("#8B98A5"))
        tv_all_group_desc.setTextColor(Color.parseColor("#8B98A5"))
        tv_hide_friend_desc.setTextColor(Color.parseColor("#8B98A5"))
    }

    private fun showHideFromState() {
        iv_all_friend_selected.background = context?.getDrawable(R.drawable.ic_unselected_circle)
        iv_public_selected.background = context?.getDrawable(R.drawable.ic_unselected_circle)

        tv_public_note.setTextColor(Color.parseColor("#8B98A5"))
        tv_all_friend_desc.setTextColor(Color.parseColor("#8B98A5"))
        tv_all_group_desc.setTextColor(Color.parseColor("#8B98A5"))
        tv_hide_friend_desc.setTextColor(Color.parseColor("#DF532A"))

        // The label is left unchanged when friends or the selection is null or empty.
        friends?.let { friends ->
            if (friends.isNotEmpty()) {
                selectedUserIds?.let { selectedUserIds ->
                    if (selectedUserIds.isNotEmpty()) {
                        // Names are found by userId in friends, and an unknown id gives an empty
                        // name. Example: ids [x, y, z] with x=Ann and y=Bo give "Ann, Bo and 1
                        // others".
                        val friendNames = when (selectedUserIds.size) {
                            0 -> ""
                            1 -> selectedUserIds[0].let { id ->
                                friends.firstOrNull {
                                    it.userId == id
                                }?.name.orEmpty()
                            }
                            2 -> friends.firstOrNull {
                                it.userId == selectedUserIds[0]
                            }?.name.orEmpty() + ", " + friends.firstOrNull {
                                it.userId == selectedUserIds[1]
                            }?.name.orEmpty()
                            else -> friends.firstOrNull {
                                it.userId == selectedUserIds[0]
                            }?.name.orEmpty() + ", " + friends.firstOrNull {
                                it.userId == selectedUserIds[1]
                            }?.name.orEmpty() + " and " + (selectedUserIds.size - 2) + " others"
                        }
                        tv_hide_friend_desc.text = friendNames
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits events to the started dialog;
        // the sticky subscription also delivers the last sticky event right away.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because handlers touch views and fields that UI code also reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: LWEvent) {
        val eventData = event.data
        val tag = event.code
        when (tag) {
            293 -> {
                // The payload is cast without a check, so a 293 event must carry a List of
                // GroupItem.
                groupList = eventData as List<GroupItem>
                updateGroupGroupSelection(eventData)
            }
            295 -> {
                // Rebuilds the id list from the manager's groups into a new ArrayList, so
                // appending the new group leaves the manager's list untouched. No repaint follows.
                selectedGroupIds = selectiveSharingManager.selectedGroups.value?.let { ArrayList(it) }
                groupInfo = eventData as GroupInfoModel
                groupInfo?.let {
                    if (selectedGroupIds == null)
                        selectedGroupIds = ArrayList()
                    selectedGroupIds!!.add(it.groupId)
                    sharingMode = SharingMode.GROUPS_SELECTED
                }
                // Removing the sticky event stops it from being delivered again on the next
                // onStart, which would append the same group id a second time.
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    private fun sendCreateGroupButtonClickedEvent() {
        // Analytics errors are caught and printed so a tracking failure never breaks the
        // create-group tap.
        try {
            CreateGroupButtonClickedEvent(sharingEventTag).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object

    fun setPathListener(listener: FillPathCallbacks) {
        // The listener is not used by this dialog.
    }

}

/*
 * Bottom sheet for joining a group from an invite link taken from the fragment arguments. The view
 * model first fetches the link details. If they include a member list, the observer shows the
 * inviter, a horizontal member strip and a count, then enables the join button. If not, it shows
 * any returned message, opens the group feed directly and closes. Joining tracks an acceptance
 * event, broadcasts the group id on EventBus and closes the sheet; any error also closes it.
 */
package com.miretra.android.flow.group.ui

import app.group.adapters.GroupMemberAdapter
import app.groups.analytics.GroupData
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import app.binding.showToastShort
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.GroupInviteLinkDetailResponse
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.group.vm.GroupJoinDialogVM
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.CommonDialogListBinding2
import app.analytics2.GroupInviteAcceptedEvent
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import com.miretra.android.R.id as ResourceIds
import app.dispatch.EventMessage

class GroupJoinBottomSheet : LWBaseBottomSheetDialog() {

    companion object {
        const val ARG_GROUP_LINK = "argGroupLink"
        const val ARG_GROUP_ID = "argGroupId"
    }

    private lateinit var binding: CommonDialogListBinding2
    private lateinit var viewModel: GroupJoinDialogVM
    private lateinit var groupMemberAdapter: GroupMemberAdapter
    private lateinit var groupInviteLink: String

    /**
     * Filled from the invite details and reused for the analytics event and the EventBus post; it
     * stays empty until the details arrive.
     */
    private var groupId: String = ""
    private lateinit var groupData: GroupData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // A missing link argument fails in onCreate, since every request made by this sheet needs
        // it.
        groupInviteLink = arguments?.getString(ARG_GROUP_LINK)
            ?: throw RuntimeException("Group share link is required")

        viewModel = ViewModelProviders.of(this).get(GroupJoinDialogVM::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied on show, once the design bottom sheet view exists: the sheet opens fully
        // expanded, skips the collapsed state when dragged down and can be hidden completely.
        dialog.setOnShowListener { _ ->
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(sheet).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setSkipCollapsed(true)
                setHideable(true)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.group_join_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)

        val circularProgressView = view.findViewById<ProgressBar>(ResourceIds.progress_bar)
        // The progress overlay stays visible until the link details reach groupJoinLinkDetail.
        view.findViewById<ConstraintLayout>(ResourceIds.cl_progress).setVisible()
        circularProgressView.progress = 0

        viewModel.getInviteLinkDetail(groupInviteLink)
            .observe(viewLifecycleOwner, groupJoinLinkDetail)

        // Each tap starts a new join request and attaches groupJoinViaInviteLink to its result.
        view.findViewById<TextView>(ResourceIds.tv_join_group).setSafeClickListener {
            viewModel.joinGroupViaInviteLink(groupInviteLink)
            .observe(viewLifecycleOwner, groupJoinViaInviteLink)

        }

        view.findViewById<ImageView>(ResourceIds.iv_close).setSafeClickListener {
            dismiss()
        }

    }

    private val groupJoinLinkDetail: Observer<GroupInviteLinkDetailResponse> = Observer {
        requireView().findViewById<ConstraintLayout>(ResourceIds.cl_progress).hide()
        requireView().findViewById<ProgressBar>(ResourceIds.progress_bar).setProgress(8)

        // A null group id becomes an empty string, and a null member list counts as 0 members for
        // analytics.
        groupId = it.result.groupId ?: ""
        val members = it.result.members
        totalMembers = members?.size ?: 0
        if (members != null) {
            groupMemberAdapter = GroupMemberAdapter(members.toList())
            val layoutManager =
                LinearLayoutManager(binding.itemList.context, LinearLayoutManager.HORIZONTAL, false)
            binding.itemList.layoutManager = layoutManager
            binding.itemList.adapter = groupMemberAdapter

            // Without an inviter name, the title is blanked and hidden rather than showing a
            // partial sentence.
            val inviterName = it.result.invitedBy?.profile?.fullName
            requireView().findViewById<TextView>(ResourceIds.tv_title).text =
                if (inviterName != null) "$inviterName Invited You!" else ""
            // The member count selects both the plural form and the number shown, e.g. 3 members
            // gives the form for 3. The context!! call throws if the fragment is detached when the
            // details arrive.
            requireView().findViewById<TextView>(ResourceIds.tv_member_count).text =
                context!!.resources.getQuantityString(
                    R.plurals.participant_count,
                    members.size,
                    members.size
                )

            requireView().findViewById<TextView>(ResourceIds.tv_desc).apply {
                text = "${it.result.inviteText}"
            }
            requireView().findViewById<TextView>(ResourceIds.tv_title).apply {
                if (inviterName != null) setVisible() else hide()
            }
            requireView().findViewById<TextView>(ResourceIds.tv_member_count).setVisible()
            requireView().findViewById<TextView>(ResourceIds.tv_desc).setVisible()
            // The join button is enabled only on this path, after members were listed.
            requireView().findViewById<TextView>(ResourceIds.tv_join_group).isEnabled =
                true
        } else {

            // No member list: show the returned message and open the group instead
            it.result.message?.let {
                context?.showToastShort(it)
            }

            // The group feed opens only when the response carries a group id; the sheet is
            // dismissed either way.
            it.result.groupId?.let { openGroupFeedFragment(it) }
            dismiss()
        }
    }

    /**
     * Member count recorded from the invite details and sent with the acceptance event; it stays 0
     * until those details arrive.
     */
    private var totalMembers: Int? = 0

    private val groupJoinViaInviteLink: Observer<Unit> = Observer {
        // The event pairs the stored group id with the member count seen in the invite details.
        val acceptedGroupData = GroupData(groupId = groupId, memberCount = totalMembers)
        GroupInviteAcceptedEvent(
            acceptedGroupData
        ).track()

        // Posting to the main looper queues the broadcast, so it runs after this observer returns
        // and after dismiss() has been called.
        Handler(Looper.getMainLooper()).post {
            GreenRobotBus.getDefault().post(EventMessage(groupId, 350))
        }
        dismiss()
    }

    private val errorObserver: Observer<String?> = Observer {
        // A null or blank message skips the toast, but every emission of errorMessage dismisses
        // the sheet.
        when {
            !it.isNullOrBlank() -> {
                context?.showToastShort(it)
            }
        }
        dismiss()
    }

    private fun openGroupFeedFragment(groupId: String) {
        // Arguments come from GroupFeedFragment for this id and open the "groupFeed" container on
        // the host activity.
        val bundle = GroupFeedFragment.buildArguments(groupId)
        activity.openContainerWithDefaults(
            "groupFeed",
            bundle
        )
    }
}

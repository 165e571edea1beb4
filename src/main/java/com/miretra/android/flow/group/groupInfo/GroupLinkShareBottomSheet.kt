/*
 * Shows a group's invite link in a bottom sheet. From there the user can reset the link through
 * GroupInfoVM or share it through the system share chooser. onCreate reads the required link and
 * group id from the fragment arguments, along with the optional flags and the member count.
 * onViewCreated then fills in the link and wires the close, reset and share actions. The reset
 * action writes the new link into the link TextView, and sharing reads the link back from that
 * view.
 */
package com.miretra.android.flow.group.groupInfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.group.vm.GroupInfoVM
import app.groups.analytics.GroupInviteEntryPoint
import app.groups.analytics.GroupResetLinkClickedEvent
import app.groups.analytics.GroupShareLinkClickedEvent
import app.binding.AppUtils
import app.binding.setVisible
import app.binding.showToastShort
import app.remoteconfig2.RemoteConfigManager
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.CommonDialogBinding12 as GroupLinkShareBottomsheetBinding

class GroupLinkShareBottomSheet : LWBaseBottomSheetDialog() {

    /**
     * Both are set from arguments in onCreate, so they must not be read before it runs.
     */
    private lateinit var groupId: String
    private lateinit var groupShareLink: String

    private lateinit var binding: GroupLinkShareBottomsheetBinding

    private lateinit var groupInfoVM: GroupInfoVM

    /**
     * Used only as a string in analytics events; it stays 0 when the argument is missing.
     */
    private var memberTotalCount = 0

    // Screen arguments
    private var argHideResetLinkCta: Boolean = false
    /**
     * When true, the share chooser opens as soon as the view is created, without a tap.
     */
    private var argShowShareBS: Boolean = false

    companion object {
        const val ARG_GROUP_LINK = "argGroupLink"
        const val ARG_GROUP_ID = "argGroupId"
        const val ARG_HIDE_RESET_LINK_CTA = "argHideResetLinkCta"
        const val ARG_SHOW_SHARE_BS = "argShowShareBS"
        const val ARG_MEMBER_TOTAL_COUNT = "argMemberTotalCount"
    }


    /**
     * Tracking errors are caught and printed, so a failing event does not break the reset click
     * handler.
     */
    private fun sendResetInviteClickedEvent() {
        try {
            GroupResetLinkClickedEvent(groupId, memberTotalCount.toString()).track()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    private fun shareGroupLink() {
        // Reads the link from the TextView instead of groupShareLink, so a link replaced by a
        // reset is the one shared.
        val groupLink = requireView().findViewById<TextView>(R.id.tv_group_link).text.toString()
        // The remote-config message and the link are joined with a single space.
        val defaultInviteMsgWithVal = RemoteConfigManager.getInviteMessageDefault() + " " + groupLink
        AppUtils.shareTextChooser(requireActivity(), defaultInviteMsgWithVal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // A missing link or group id fails fast with a RuntimeException, while the flags and count
        // fall back to false and 0.
        groupShareLink = arguments?.getString(ARG_GROUP_LINK)
            ?: throw RuntimeException("Group share link is required")
        groupId =
            arguments?.getString(ARG_GROUP_ID) ?: throw RuntimeException("Group Id  is required")
        argHideResetLinkCta = arguments?.getBoolean(ARG_HIDE_RESET_LINK_CTA) ?: false
        argShowShareBS = arguments?.getBoolean(ARG_SHOW_SHARE_BS) ?: false
        memberTotalCount = arguments?.getInt(ARG_MEMBER_TOTAL_COUNT) ?: 0
        // The ViewModel is scoped to this dialog fragment, not to the activity.
        groupInfoVM = ViewModelProviders.of(this).get(GroupInfoVM::class.java)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is configured in the show listener because design_bottom_sheet is looked up
        // only once the dialog is shown. With skipCollapsed, dragging down hides the sheet instead
        // of stopping at the collapsed height.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
            behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only binding.root is used; all child views are found by id.
        binding = DataBindingUtil.inflate(inflater, R.layout.group_link_share_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_group_link).text = groupShareLink // Setting share link

        requireView().findViewById<ImageView>(R.id.iv_close).setSafeClickListener {
            dismiss()
        }

        // Show group share link
        requireView().findViewById<TextView>(R.id.tv_group_link).text = groupShareLink

        // Reset link CTA
        val resetLinkCTA = requireView().findViewById<TextView>(R.id.tv_reset_link)
        // Each tap shows the progress overlay, calls resetInviteLink and observes the result for
        // the view's lifecycle.
        resetLinkCTA.setSafeClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.cl_progress).setVisible() // Show progress
            groupInfoVM.resetInviteLink(groupId).observe(viewLifecycleOwner, Observer {
                // Progress is hidden on every emission, including a null or empty result. Only a
                // non-empty inviteLink shows the toast and replaces the displayed link.
                requireView().findViewById<ConstraintLayout>(R.id.cl_progress)
                    .hide() // Hide progress
                val newLink = it?.result?.inviteLink
                if (!newLink.isNullOrEmpty()) {
                    context?.let {
                        it.showToastShort("Group link reset successfully")
                    }
                    // Reset UI with updated link
                    requireView().findViewById<TextView>(R.id.tv_group_link).text = newLink
                }
            })
            // The event is tracked when the request starts, whether or not the reset succeeds.
            sendResetInviteClickedEvent() // Reset invite link clicked event
        }

        // Share group invite with link to other users
        requireView().findViewById<TextView>(R.id.inviteFriendsSendButton).setSafeClickListener {
            // The entry point is always AFTER_CREATION, whatever screen opened this sheet.
            GroupShareLinkClickedEvent(
                memberTotalCount.toString(),
                groupId,
                GroupInviteEntryPoint.AFTER_CREATION
            ).track()
            shareGroupLink()
            // The sheet closes right after the chooser is launched.
            dismiss()
        }

        // The reset action stays visible unless the caller explicitly sets the flag.
        if (argHideResetLinkCta) {
            requireView().findViewById<TextView>(R.id.tv_reset_link)
                .hide() // Hide reset group link CTA
        }

        // This runs every time the view is created while the flag is set, so the chooser opens
        // again if the view is recreated.
        if (argShowShareBS) {
            shareGroupLink() // Redirect user directly to share group link
        }
    }
}

/*
 * Shows a club invitation in a bottom sheet and reports the user's choice to a callback as a
 * Boolean together with the dialog. newInstance places the invitation and callback in plain fields
 * rather than arguments, so onCreate dismisses a copy the system rebuilds without them.
 * onCreateView binds the invitation to the layout, and onViewCreated wires the two click targets
 * and records a club-clicked analytics event each time the view is created. The sheet opens fully
 * expanded and hides rather than collapsing when dragged down.
 */
package com.miretra.android.flow.clubs.ui.dialogs.club_actions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.clubs.ClubClickedEvent
import app.databinding3.ClubInvitationDialogBinding
import app.screen2.ScreenName
import app.screen2.SectionName
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.UUID

class ClubInvitationBottomDialog : LWBaseBottomSheetDialog() {
    private lateinit var clubInvitationDetails: ClubInvitationDetailsResponse
    private lateinit var binding: ClubInvitationDialogBinding
    private var fID = UUID.randomUUID().toString()

    /**
     * The Boolean is true from the accept button and false from the date text; neither handler
     * closes the dialog itself.
     */
    var callback: ((Boolean, ClubInvitationBottomDialog) -> Unit)? = null


    companion object {

        private val TAG = ClubInvitationBottomDialog::class.java.simpleName


        fun newInstance(
            clubInvitationDetails: ClubInvitationDetailsResponse,
            callback: (isAccepted: Boolean, dialog: ClubInvitationBottomDialog) -> Unit
        ): BottomSheetDialogFragment {
            val fragment = ClubInvitationBottomDialog()
            fragment.callback = callback
            fragment.clubInvitationDetails = clubInvitationDetails


            return fragment

        }

        fun getTag(): String {
            return TAG

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::clubInvitationDetails.isInitialized) dismiss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the dialog is shown and the sheet view exists: expands it fully and skips the
        // collapsed state so dragging down hides it.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClubInvitationDialogBinding.inflate(inflater)
        // Set before the root is returned so the layout's expressions read the invitation on their
        // first pass.
        binding.invitation = clubInvitationDetails
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptButton.setOnClickListener {
            callback?.invoke(true, this)

        }

        // The date text acts as the second choice and passes false.
        binding.dateText.setOnClickListener {
            callback?.invoke(false, this)
        }

        // Called from onViewCreated, so the event is recorded again if the view is recreated.
        sendClubClickedEvent()
    }

    /**
     * Screen, section and most counters are fixed: CLUBS, INVITED, position 0, no friends, no
     * badge, not joined; only the title, id and member count come from the invitation's clubInfo.
     */
    private fun sendClubClickedEvent() {
        ClubClickedEvent(
            screen = ScreenName.CLUBS,
            section = SectionName.INVITED,
            clubName = clubInvitationDetails.clubInfo.title,
            clubId = clubInvitationDetails.clubInfo.clubId,
            position = 0,
            memberCount = clubInvitationDetails.clubInfo.membersCount,
            friendMemberCount = 0,
            badge = 0,
            joined = false
        ).track()
    }
}

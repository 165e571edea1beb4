/*
 * Shows a club's details in an expanded bottom sheet, reports the user's choice to the caller and
 * logs analytics. newInstance stores the club, the screen and the callback on the instance, and
 * later lifecycle steps read them, so the dialog must be created through it. onCreateView binds
 * the club to the layout. onViewCreated wires the join button and location text to the callback
 * and a pop-up click event, then tracks a club-clicked event each time the view is created.
 */
package com.miretra.android.flow.clubs.ui.dialogs.club_actions

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.clubs.ClubClickedEvent
import app.databinding3.ClubJoinDialogBinding
import app.screen2.ScreenName
import app.screen2.SectionName
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.UUID

class ClubJoinBottomDialog : LWBaseBottomSheetDialog() {
    private var fID = UUID.randomUUID().toString()

    /**
     * Receives true from the join button and false from the location text, together with this
     * dialog. The click handlers do not dismiss the sheet themselves.
     */
    var callback: ((Boolean, ClubJoinBottomDialog) -> Unit)? = null
    private lateinit var clubInfoModel: ClubInfoModel
    private lateinit var binding: ClubJoinDialogBinding
    private lateinit var screen: ScreenName

    /**
     * Logs a pop-up action click. Callers pass the tapped view's label as cta and its uppercase
     * form as ctaType, so a label "Join" gives cta_type "JOIN".
     */
    private fun firePopUpActionClickedEvent(
        campaignId: String?, title: String, cta: String, ctaType: String
    ) {
        // Only the my-profile screen gets a type value; every other screen sends an empty string.
        val type = if (screen == ScreenName.MY_PROFILE) "profile_joinClub" else ""
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.POPUP_ACTION_CLICKED.title,
            hashMapOf(
                "type" to type,
                "intervention_type" to "bottom drawer",
                "source" to "Clubs",
                "club_id" to campaignId,
                "club_name" to title,
                "cta_label" to cta,
                "cta_type" to ctaType
            )

        )
    }

    /**
     * Runs from onViewCreated, so it fires whenever the view is built, not on a tap. The numeric
     * and boolean arguments are fixed literals rather than values taken from the club.
     */
    private fun sendClubClickedEvent() {
        val event = ClubClickedEvent(
            screen,
            clubInfoModel.title,
            clubInfoModel.clubId,
            0,
            clubInfoModel.membersCount,
            0,
            SectionName.INVITED,
            0,
            false
        )
        event.track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet
        )
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::clubInfoModel.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            // The listener runs on each show, so the sheet is expanded every time it appears. The
            // cast throws if the bottom-sheet container is not found.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Hideable and draggable let the user drag the expanded sheet down to close it.
            behaviour.isHideable = true
            behaviour.isDraggable = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClubJoinDialogBinding.inflate(inflater)

        // Reads the lateinit club, which only newInstance sets.
        binding.clubInfo = clubInfoModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.joinButton.setOnClickListener {
            // The label sent with the event is read from the button text at click time, after the
            // callback has run.
            callback?.invoke(true, this)

            firePopUpActionClickedEvent(
                clubInfoModel.clubId,
                clubInfoModel.title,
                binding.joinButton.text.toString(),
                binding.joinButton.text.toString().uppercase()
            )
        }

        binding.locationText.setOnClickListener {
            callback?.invoke(false, this)

            firePopUpActionClickedEvent(
                clubInfoModel.clubId,
                clubInfoModel.title,
                binding.locationText.text.toString(),
                binding.locationText.text.toString().uppercase()
            )
        }
        sendClubClickedEvent()
    }

    companion object {
        private val TAG = ClubJoinBottomDialog::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /**
         * The fields are assigned directly instead of through fragment arguments, so they do not
         * survive recreation by the system. onCreate dismisses the sheet in that case.
         */
        internal fun newInstance(
            clubInfoModel: ClubInfoModel,
            screen: ScreenName,
            callback: (isCancel: Boolean, banner: ClubJoinBottomDialog) -> Unit,
        ): BottomSheetDialogFragment {
            val instance = ClubJoinBottomDialog()

            instance.callback = callback
            instance.clubInfoModel = clubInfoModel
            instance.screen = screen

            return instance
        }
    }
}

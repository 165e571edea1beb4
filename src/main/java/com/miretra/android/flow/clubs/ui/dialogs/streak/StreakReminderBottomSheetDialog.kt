/*
 * Shows a bottom sheet reminding the user of their streak, built from a UserStreakBadgeResponse
 * passed through the fragment arguments. newInstance puts the response in a Bundle and sets
 * fromScreen and count as plain properties; setArguments then reads the response back into
 * streakData before any view is built. onCreateView binds the response to the layout, and
 * onViewCreated wires the two tap targets. Taps, and cancelling by back or outside touch, are
 * reported as analytics events that carry count.
 */
package com.miretra.android.flow.clubs.ui.dialogs.streak

import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.events3.PopupDismissEvent2 as PopupDismissEvent
import app.analytics5.PopupActionEvent
import app.binding.PopupType
import app.databinding3.StreakReminderBinding
import app.screen2.ScreenName
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcore.model.UserStreakBadgeResponse

class StreakReminderBottomSheetDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: StreakReminderBinding
    private lateinit var streakData: UserStreakBadgeResponse
    /**
     * Set only by newInstance as a property, not through the Bundle, and passed as-is into every
     * analytics event here.
     */
    var count: Int? = null
    var fromScreen: ScreenName? = null

    companion object {
        private val TAG = StreakReminderBottomSheetDialog::class.java.simpleName
        private val DIALOG_TYPE = PopupType.STREAK_REMINDER.type
        const val STREAK_DATA = "streak_data"
        fun newInstance(
            streakData: UserStreakBadgeResponse,
            fromScreen: ScreenName,
            count: Int?
        ): BottomSheetDialogFragment {
            val staticFragment = StreakReminderBottomSheetDialog()

            // Only streakData travels in the arguments; assigning them below triggers the
            // setArguments override, which fills streakData.
            val bundle = Bundle().apply {
                putSerializable(STREAK_DATA, streakData)
            }
            staticFragment.apply {
                this.fromScreen = fromScreen
                this.count = count
            }
            staticFragment.arguments = bundle
            return staticFragment
        }

        fun getTag() = TAG
    }

    private fun setViews() {
        binding.actionButton.setOnClickListener {
            // Only a first CTA of type "SET_A_REMINDER" opens the reminder flow and is tracked;
            // any other type just closes the sheet without an event.
            if (streakData.cta1.type == "SET_A_REMINDER") {
                // If the host activity is not an LWBaseActivity, the sheet stays open, but the
                // action event below is still sent.
                if (activity is LWBaseActivity) {
                    (activity as LWBaseActivity).openSetReminderDialog()
                    dismiss()
                }
                PopupActionEvent(
                    cta = streakData.cta1.label,
                    type = DIALOG_TYPE,
                    element = "bottom drawer",
                    count = count,
                    ctaType = streakData.cta1.type,
                ).track()
            } else {
                dismiss()
            }
        }
        // The animation acts as the second CTA: a tap is tracked with cta2's label and type, then
        // the sheet closes.
        binding.animationView.setOnClickListener {
            PopupActionEvent(
                cta = streakData.cta2.label,
                type = DIALOG_TYPE,
                element = "bottom drawer",
                count = count,
                ctaType = streakData.cta2.type,
            ).track()
            dismiss()
        }
    }

    /**
     * Runs when the sheet is cancelled, such as by back or an outside touch; the dismiss() calls
     * above do not route through here, so this dismiss event is separate from the action events.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        PopupDismissEvent(
            screen = Screen.STREAK_REMINDER,
            navigatedFrom = "bottom drawer",
            count = count
        )
            .track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val superDialog = super.onCreateDialog(savedInstanceState)
        // expand the sheet fully once it is shown
        superDialog.setOnShowListener {
            // The view with the Material id design_bottom_sheet is the sheet container; it is
            // looked up only once the dialog is shown.
            val bottomSheet: FrameLayout =
                superDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down hides the sheet instead of stopping at the peek
            // height.
            behavior.skipCollapsed = true
            behavior.isFitToContents = true
        }

        return superDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StreakReminderBinding.inflate(inflater)
        binding.badgeResponse = streakData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setStreakBatch()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Parses the response as soon as arguments are set; a null Bundle or a missing STREAK_DATA
        // entry throws here.
        streakData = (args?.getSerializable(STREAK_DATA) as UserStreakBadgeResponse?)!!
    }

    private fun setStreakBatch() {
        binding.badgeResponse = streakData
    }
}

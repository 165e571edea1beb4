/*
 * Bottom sheet with two DM menu actions. Each action is tracked as a three-dot-menu analytics
 * event, runs, and then dismisses the sheet. The title row opens the community guidelines page and
 * tracks a guidelines event. The subtitle row posts a sticky tagged EventBus event for declined
 * requests. The sheet opens fully expanded, and the screen name used in analytics comes from
 * newInstance.
 */
package com.miretra.android.longwalksdm.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.analytics.events.CTThreeDotMenuActionClickedEvent as ThreeDotMenuActionClickedEvent
import app.common.openWebPage
import app.common.setSafeClickListener
import app.databinding2.TextLayoutBinding
import app.dispatch.EventBus
import app.notifications.events.DmCommunityGuidelinesActionEvent
import app.resources.BottomSheetResIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.StyleResIds

internal class DmMoreActionsBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Held in the companion, so every instance shares one value; it is sent as the tag of the
         * declined-requests event.
         */
        var sharedScreen = ""

        fun newInstance(fromScreen: String): BottomSheetDialogFragment {
            val dialog = DmMoreActionsBottomSheetDialog()
            dialog.fromScreen = fromScreen
            return dialog
        }
    }

    private lateinit var binding: TextLayoutBinding
    /**
     * Screen name reported with both analytics events; it stays empty unless newInstance sets it.
     */
    private var fromScreen: String = ""

    private fun submitAction(action: String) {
        // Type and user id are sent empty, and the source is always "DM".
        ThreeDotMenuActionClickedEvent(
            fromScreen,
            action,
            type = "",
            userId = "",
            source = "DM"
        ).track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the project's bottom sheet style before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, StyleResIds.BOTTOM_SHEET_DIALOG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so its behaviour is set up in the
        // show listener. Skipping the collapsed state means a downward drag hides the sheet
        // instead of leaving it half open.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(BottomSheetResIds.bottomSheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TextLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.setSafeClickListener {
            // The menu event is tracked before the page opens; the guidelines event follows with
            // the CTA type.
            submitAction("Community Guidelines")
            openWebPage(
                "https://app.example/community-guidelines?hideHeader",
                parentFragmentManager
            )
            DmCommunityGuidelinesActionEvent(
                fromScreen,
                DmCommunityGuidelinesActionEvent.CtaType.CTA
            ).track()
            dismiss()
        }

        binding.subtitleView.setSafeClickListener {
            submitAction("Declined Requests")
            // The payload is null, so the event carries only its code and sharedScreen as the tag.
            EventBus.postStickyTagged(1139, null, sharedScreen)
            dismiss()
        }
    }
}

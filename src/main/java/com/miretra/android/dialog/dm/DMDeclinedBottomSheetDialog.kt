/*
 * Shows a bottom sheet telling the user that the other person has turned off direct messages, and
 * records analytics for it. onCreate applies the sheet style and logs the shown event,
 * onCreateDialog makes the sheet open fully, onCreateView inflates the layout into binding, and
 * onViewCreated turns the title text into a close control. The click event goes straight to
 * AnalyticsTracker with a hand-built map, while the shown event passes through the
 * PopUpEventTracker held in tracker.
 */
package com.miretra.android.dialog.dm

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.analytics.events.DmSetting
import app.analytics.events.PopUpEventTracker
import app.databinding3.CoordinatorBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog

/**
 * Bottom sheet to notify that the other person has disabled direct messaging
 */
class DMDeclinedBottomSheetDialog: LWBaseBottomSheetDialog() {

    companion object {
        const val TAG: String = "DMRestrictedBottomSheetDialog"

        fun newInstance(): DMDeclinedBottomSheetDialog {
            val dialog = DMDeclinedBottomSheetDialog()
            return dialog
        }
    }

    private lateinit var binding: CoordinatorBinding
    private val tracker = PopUpEventTracker()

    /**
     * Every key except the two CTA keys is fixed, and the tapped text fills both cta_type and
     * cta_label, so a title reading "Got it" sends "Got it" under both keys.
     */
    private fun firePopUpActionClickedEvent(cta_label: String) {
        val map = HashMap<String, Any>()
        map.put("type", "dm_other_user_declined")
        map.put("intervention_type", "bottom drawer")
        map.put("source", "DM")
        map.put("cta_type", cta_label)
        map.put("cta_label", cta_label)
        AnalyticsTracker.trackEvent(AnalyticsEvent.POPUP_ACTION_CLICKED.title, map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)

        // Logged in onCreate rather than when the sheet appears, so it fires once per fragment
        // creation, including when the system re-creates the fragment.
        fireDmPopUpShownEvent(DmSetting.DM_OTHER_USER_DISABLE)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view and its behavior exist only once the dialog is shown, so they are set up
        // in the show listener; with the collapsed state skipped, a drag down hides the sheet
        // instead of stopping at a peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_dm_declined, container, false
        )

        // binding is lateinit and assigned only here, so onViewCreated can read it but nothing
        // earlier in the lifecycle may.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text is the only close control, and its current text becomes the reported
        // label.
        binding.titleText.setOnClickListener {
            firePopUpActionClickedEvent(binding.titleText.text.toString())
            dismiss()
        }
    }

    fun fireDmPopUpShownEvent(popUpsType: DmSetting) {
        tracker.trackPopUp(popUpsType)
    }

    fun fireDmToggleButtonClickedEvent(enabled: Boolean) {
        tracker.trackToggle(enabled)
    }

    fun firePopupActionClickedEvent(popUpsType: DmSetting, ctaLabel: String) {
        tracker.trackPopUpAction(popUpsType, ctaLabel)
    }

    override fun getScreenName(): Screen {
        return Screen.DM_OTHER_USER_DISABLE_DIALOG
    }
}

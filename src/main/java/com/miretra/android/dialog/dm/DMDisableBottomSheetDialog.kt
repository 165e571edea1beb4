/*
 * Asks the user to confirm turning off direct messages and reports the choice through a callback
 * supplied by the caller. newInstance stores the callback on the new instance, onCreate applies
 * the sheet style and logs the DM_DISABLE shown event, and onCreateView fills binding, which
 * onViewCreated uses to wire two tap targets. Each tap logs an action event carrying the tapped
 * text, invokes the callback, then dismisses, so the caller hears the answer before the sheet
 * closes.
 */
package com.miretra.android.dialog.dm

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
import app.databinding3.CommonDialogLinearBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog

/**
 * Bottom sheet to ask user if they are sure that they wish to disable dm
 */
class DMDisableBottomSheetDialog: LWBaseBottomSheetDialog() {

    companion object {
        const val TAG: String = "DMDisableBottomSheetDialog"

        /**
         * The callback is kept in a field, not in the arguments Bundle, so only this instance
         * carries it; passing null still gives a working sheet whose taps only log and dismiss.
         */
        fun newInstance(callback: ((Boolean) -> Unit)?): DMDisableBottomSheetDialog {
            val dialog = DMDisableBottomSheetDialog()
            dialog.callback = callback
            return dialog
        }
    }

    private lateinit var binding: CommonDialogLinearBinding
    private var callback: ((Boolean) -> Unit)? = null
    private val tracker = PopUpEventTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)

        fireDmPopUpShownEvent(DmSetting.DM_DISABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Configured in the show listener because the sheet view exists only after showing;
        // expanded with collapse skipped, a drag down hides the sheet outright.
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
            inflater, R.layout.dialog_dm_disable, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the message text confirms the change, so the callback gets true.
        binding.messageText.setOnClickListener {
            firePopupActionClickedEvent(DmSetting.DM_DISABLE, binding.messageText.text.toString())
            callback?.invoke(true)
            dismiss()
        }
        // Tapping the title text backs out, so the callback gets false; both paths report
        // DM_DISABLE and differ only in the label and the value passed back.
        binding.titleText.setOnClickListener {
            firePopupActionClickedEvent(DmSetting.DM_DISABLE, binding.titleText.text.toString())
            callback?.invoke(false)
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
        return Screen.DM_DISABLE_DIALOG
    }
}

/*
 * Asks the user to confirm turning on direct messages and hands the answer to a callback given at
 * creation. onCreate applies the sheet style and logs the DM_ENABLE shown event, onCreateView
 * inflates the layout into binding, and onViewCreated wires the message text and title text as the
 * two answers. Each tap logs an action with the tapped text as its label, calls the callback and
 * then dismisses, so the callback always runs before the sheet closes.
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
import app.databinding3.CommonDialogSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog

/**
 * Bottom sheet to ask user if they are sure that they wish to enable dm
 */
class DMEnableBottomSheetDialog: LWBaseBottomSheetDialog() {

    companion object {
        const val TAG: String = "DMEnableBottomSheetDialog"

        /**
         * The callback lives in a plain field rather than the arguments Bundle, so it belongs to
         * this instance alone; with null, taps still log and dismiss but report nothing.
         */
        fun newInstance(callback: ((Boolean) -> Unit)?): DMEnableBottomSheetDialog {
            val dialog = DMEnableBottomSheetDialog()
            dialog.callback = callback
            return dialog
        }
    }

    private lateinit var binding: CommonDialogSheetBinding
    private var callback: ((Boolean) -> Unit)? = null
    private val tracker = PopUpEventTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)

        fireDmPopUpShownEvent(DmSetting.DM_ENABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only after the dialog shows, when it exists; opening
        // expanded and skipping collapse means one drag down hides it.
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
            inflater, R.layout.dialog_dm_enable, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message text is the confirming choice and passes true.
        binding.messageText.setOnClickListener {
            firePopupActionClickedEvent(DmSetting.DM_ENABLE, binding.messageText.text.toString())
            callback?.invoke(true)
            dismiss()
        }
        // The title text is the declining choice and passes false; only this value and the logged
        // label distinguish it from the other tap.
        binding.titleText.setOnClickListener {
            firePopupActionClickedEvent(DmSetting.DM_ENABLE, binding.titleText.text.toString())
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

    /**
     * Reported as DM_ENABLE_DIALOG, distinct from the disable sheet's DM_DISABLE_DIALOG.
     */
    override fun getScreenName(): Screen {
        return Screen.DM_ENABLE_DIALOG
    }
}

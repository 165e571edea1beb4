/*
 * Shows a bottom sheet about disabled direct messages that back presses and outside taps cannot
 * cancel. It logs a popup-shown analytics event in onCreate, and for two actions it logs a
 * popup-action-clicked event with the same type, intervention and source keys. The subtitle view
 * logs its text and dismisses. The negative view logs its text, sends the disabled-DM email
 * through the host activity, and dismisses. The title view opens the community guidelines page and
 * leaves the sheet open.
 */
package com.miretra.android.lwcommonui.dialogs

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
import app.common.openWebPage
import app.common.sendDmDisabledEmail
import app.dialog.binding.CoordinatorDialogBaseBinding
import app.resources.BottomSheetResIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.StringIds
import com.miretra.android.base.LWBaseBottomSheetDialog

class DMViolationBottomSheetDialog : LWBaseBottomSheetDialog() {

    private lateinit var binding: CoordinatorDialogBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StringIds.violationSheetStyle)
        // Because it is fired from onCreate, the event is logged again whenever the fragment is
        // recreated, for example after a configuration change.
        firePopUpShownEvent()
    }

    /**
     * The clicked view's text is used for both cta_type and cta_label, so the two fields always
     * match.
     */
    private fun firePopUpActionClickedEvent(ctaType: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "dm_community_disable"
        hashMap["intervention_type"] = "bottom drawer"
        hashMap["source"] = "DM"
        hashMap["cta_type"] = ctaType
        hashMap["cta_label"] = ctaType
        AnalyticsTracker
            .trackEvent(AnalyticsEvent.POPUP_ACTION_CLICKED.title, hashMap)
    }

    private fun firePopUpShownEvent() {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = "dm_community_disable"
        hashMap["intervention_type"] = "bottom drawer"
        hashMap["source"] = "DM"
        AnalyticsTracker
            .trackEvent(AnalyticsEvent.POPUP_SHOWN.title, hashMap)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val layout = findViewById<View>(BottomSheetResIds.bottomSheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(layout)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setSkipCollapsed(true)
                behavior.setHideable(true)
            }
            // With isCancelable false, only the subtitle and negative handlers close the sheet.
            this@DMViolationBottomSheetDialog.isCancelable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToRoot false applies the parent's layout params without
        // attaching, since the fragment adds the root view itself.
        binding = DataBindingUtil.inflate<CoordinatorDialogBaseBinding>(
            inflater,
            CommonIds.coordinatorDialogBase, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            titleView.apply {
                // Function references match View.OnClickListener, which is why each handler takes
                // an unused View parameter.
                setOnClickListener(::openGuidelines)
            }

            subtitleView.setOnClickListener(::handleDisableClick)

            negativeView.setOnClickListener(::handleAcceptClick)
        }
    }

    private fun openGuidelines(v: View) {
        openWebPage(
            "https://app.example/community-guidelines?hideHeader",
            parentFragmentManager
        )
    }

    private fun handleDisableClick(v: View) {
        // The label is read from the view's displayed text at click time, so whatever text the
        // view currently shows is what gets logged.
        firePopUpActionClickedEvent(binding.subtitleView.text.toString())
        dismiss()
    }

    private fun handleAcceptClick(v: View) {
        firePopUpActionClickedEvent(binding.negativeView.text.toString())
        // requireActivity() throws if the fragment is detached, so this must run before dismiss().
        sendDmDisabledEmail(requireActivity())
        dismiss()
    }

    override fun getScreenName(): Screen {
        return Screen.DM_COMMUNITY_DISABLE_DIALOG
    }

    companion object {
        fun newInstance(): DMViolationBottomSheetDialog {
            return DMViolationBottomSheetDialog()
        }
    }
}

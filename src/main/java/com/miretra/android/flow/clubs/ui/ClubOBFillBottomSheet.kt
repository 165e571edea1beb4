/*
 * Shows the club onboarding welcome popup as an expanded bottom sheet, with its two button labels
 * and layout content taken from the WelcomePopup2 given to newInstance. Confirm, a tap on the root
 * layout, a tap on the second CTA, and cancelling each call showListCoachMark on the onboarding
 * manager's club onboarding state. The root tap, and confirm when the first CTA is the continue
 * type, also post a sticky tagged event with the clubs onboarding screen and the live card
 * template, tagged with fID. The second CTA sends a ClubEvent analytics event instead. data and
 * fID are plain properties, so newInstance must set them before the view is created.
 */
package com.miretra.android.flow.clubs.ui

import analytics.AnalyticsEvent
import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import analytics3.ClubEvent
import app.binding.PromptType
import app.databinding3.ClubWelcomePopupBinding
import app.dispatch.EventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.clubs.model.WelcomePopup2
import com.miretra.android.flow.common.OnBoardingManager
import org.koin.android.ext.android.inject

/**
 * Bottom sheet shown during club onboarding with the welcome popup
 */
class ClubOBFillBottomSheet : LWBaseBottomSheetDialog() {
    /**
     * Set only by newInstance and read in onCreateView and in every click handler, so it must be
     * assigned before the view is inflated.
     */
    lateinit var data: WelcomePopup2
    private val onBoardingManager: OnBoardingManager by inject()

    private lateinit var binding: ClubWelcomePopupBinding
    /**
     * Passed as the tag of each sticky event posted from this sheet.
     */
    lateinit var fID: String

    private fun initClickListener() {
        // Confirm posts the sticky event only when the first CTA's type equals the continue prompt
        // type; for any other type it just shows the coach mark and closes.
        binding.confirmButton.setOnClickListener {
            with(onBoardingManager.clubOnBoarding) {
                showListCoachMark()
                if (data.cta1.type == PromptType.TYPE_CONTINUE.type) EventBus.postStickyTagged(
                    255,
                    Pair(Screen.CLUBS_OB, data.liveCard.data.template),
                    fID
                )
                dismiss()
            }
        }
        // A tap anywhere on the root layout posts the same sticky event as confirm, but without
        // the CTA type check.
        binding.rootLayout.setOnClickListener {
            with(onBoardingManager.clubOnBoarding) {
                showListCoachMark()
                EventBus.postStickyTagged(
                    255,
                    Pair(Screen.CLUBS_OB, data.liveCard.data.template),
                    fID
                )
                dismiss()
            }
        }
        // The second CTA, whose label is shown on titleText, logs the prompt-later analytics event
        // with the club's id, name and partnership and posts no sticky event.
        binding.titleText.setOnClickListener {
            ClubEvent(
                onBoardingManager.clubOnBoarding.clubId,
                onBoardingManager.clubOnBoarding.clubName,
                onBoardingManager.clubOnBoarding.clubPartnership,
                AnalyticsEvent.CLUB_FLOW_START_PROMPT_LATER_CLICKED
            ).send()
            onBoardingManager.clubOnBoarding.showListCoachMark()
            dismiss()
        }
    }

    companion object {
        private val TAG = ClubOBFillBottomSheet::class.java.simpleName
        /**
         * Assigns data and fID directly on the instance rather than through fragment arguments, so
         * a system-recreated instance has neither.
         */
        fun newInstance(data: WelcomePopup2, fID: String): BottomSheetDialogFragment {
            val fragment = ClubOBFillBottomSheet()
            fragment.data = data
            fragment.fID = fID
            return fragment
        }

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Back presses and outside taps end up here; DialogFragment.dismiss() does not call onCancel,
     * which is why each click handler calls showListCoachMark itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBoardingManager.clubOnBoarding.showListCoachMark()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::data.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet opens fully expanded, and skipCollapsed with hideable means dragging
        // it down hides it instead of stopping at the peek height.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the buttons take the two CTA labels, and the whole popup
        // model is bound to the layout's welcomePopup variable.
        binding = ClubWelcomePopupBinding.inflate(inflater)
        binding.confirmButton.text = data.cta1.label
        binding.titleText.text = data.cta2.label
        binding.welcomePopup = data
        initClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

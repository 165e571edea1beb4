/*
 * Tells the user that a given other user cannot receive direct messages, naming that user in the
 * sheet. newInstance packs the profile into the arguments Bundle under "other_user_profile", and
 * onCreate unpacks it into userProfile, applies the sheet style and logs the DM_OTHER_USER_DISABLE
 * shown event. onCreateView fills binding, and onViewCreated writes the message and turns the
 * title text into a close control that logs its own text. Because the profile travels in
 * arguments, the system can restore it when it re-creates the fragment.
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
import app.databinding3.CoordinatorContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Bottom sheet instructions explaining that the other user has disabled dm
 */
class DMRestrictedBottomSheetDialog: LWBaseBottomSheetDialog() {

    companion object {
        const val TAG: String = "DMRestrictedBottomSheetDialog"

        /**
         * Putting the profile into arguments is the only path by which userProfile gets set;
         * constructing the class directly leaves arguments null.
         */
        fun newInstance(userProfile: UserProfileModel): DMRestrictedBottomSheetDialog {
            val dialog = DMRestrictedBottomSheetDialog()
            val args = Bundle()
            args.putParcelable("other_user_profile", userProfile)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: CoordinatorContentBinding
    private lateinit var userProfile: UserProfileModel
    private val tracker = PopUpEventTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)
        val args = arguments
        // The !! makes absent arguments or a missing profile throw a NullPointerException here, so
        // this sheet must be built through newInstance.
        userProfile = args?.getParcelable<UserProfileModel>("other_user_profile")!!

        fireDmPopUpShownEvent(DmSetting.DM_OTHER_USER_DISABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set up once the dialog is showing, when the sheet view exists; expanded with collapse
        // skipped, a drag down hides it in one step.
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
            inflater, R.layout.dialog_dm_restricted, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Runs after onCreate, so userProfile is already set; a firstName of "Ana" gives "Ana can
         // not receive messages."
         binding.actionText.setText(StringBuilder()
             .append(userProfile.firstName)
             .append(" can not receive messages.")
             .toString())
        // Logs the title's text as the action label and closes; nothing is passed back to the
        // caller.
        binding.titleText.setOnClickListener {
            firePopupActionClickedEvent(DmSetting.DM_OTHER_USER_DISABLE, binding.titleText.text.toString())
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
     * Shares this screen value with DMDeclinedBottomSheetDialog, so both sheets report the same
     * screen.
     */
    override fun getScreenName(): Screen {
        return Screen.DM_OTHER_USER_DISABLE_DIALOG
    }
}

/*
 * Shows a confirmation sheet for switching the profile between private and public. The caller
 * builds it with newInstance, which stores the privacy type in the arguments. onCreateView
 * inflates the layout, sets the texts for type 1 or 2 and wires the confirm button. Confirming
 * tracks a click event, passes the type to the parent PrivacyFragment and dismisses the sheet,
 * while cancelling asks the profile helper to refresh the account type.
 */
package com.miretra.android.flow.setting.ui

import analytics.Screen
import app.analytics.events4.SwitchProfileVisibilityClickedEvent
import app.binding.setVisible
import app.common.hide
import app.databinding3.SwitchPrivacyBottomSheetBinding
import profile.data.ProfileDataHelper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog

import app.di4.createSessionScope

class SwitchPrivacyBottomSheet : LWBaseBottomSheetDialog() {

    companion object {
        private val TAG = SwitchPrivacyBottomSheet::class.java.simpleName
        fun newInstance(privacyType: Int): BottomSheetDialogFragment {
            val switchPrivacyBottomSheet = SwitchPrivacyBottomSheet()
            val bundle = Bundle()
            // The key must match the one initViews checks and reads back.
            bundle.putInt("privacy_type", privacyType)
            switchPrivacyBottomSheet.arguments = bundle
            return switchPrivacyBottomSheet
        }

        fun getTag() = TAG
    }

    private lateinit var binding: SwitchPrivacyBottomSheetBinding
    /**
     * Stays -1 until initViews reads the argument, and stays -1 for good if the argument is
     * missing.
     */
    private var privacyType = -1

    /*Koin*/
    private val mProfileDataHelper: ProfileDataHelper by createSessionScope().inject()

    private fun initViews() {

        // Without the argument, the texts and the third row keep whatever the layout defines.
        if (requireArguments().containsKey("privacy_type")) {
            privacyType =
                requireArguments().getInt("privacy_type")

            // 1 switches the account to private, 2 switches it to public
            when (privacyType) {

                // Only type 1 shows the third point row. Type 2 hides it, and any other value
                // leaves all views untouched.
                1 -> {
                    binding.tvPoint3.setVisible()
                    binding.imgPoint3.setVisible()
                    binding.titleText.text = getString(R.string.are_you_sure)
                    binding.messageText.text = getString(R.string.switch_private_acct_point_1)
                    binding.actionText.text = getString(R.string.switch_private_acct_point_2)
                    binding.tvPoint3.text = getString(R.string.switch_private_acct_point_3)
                    binding.confirmButton.text = getString(R.string.switch_to_private)
                }
                2 -> {
                    // The generic title is formatted with the public label, while type 1 uses a
                    // fixed title.
                    binding.titleText.text =
                        getString(R.string.privacy_switch_title, getString(R.string.public_))
                    binding.messageText.text = getString(R.string.switch_public_acct_point_1)
                    binding.actionText.text = getString(R.string.switch_public_acct_point_2)
                    binding.confirmButton.text = getString(R.string.switch_to_public)
                    binding.tvPoint3.hide()
                    binding.imgPoint3.hide()
                }
            }
        }
    }

    /**
     * Any value other than 1 reports the public popup, including -1 before initViews has run.
     */
    override fun getScreenName(): Screen =
        if (privacyType == 1)
            Screen.PRIVACY_TO_PRIVATE_POPUP
        else
            Screen.PRIVACY_TO_PUBLIC_POPUP


    /**
     * Cancelling by back press or an outside touch does not switch anything, so the account type
     * is reloaded through the helper.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mProfileDataHelper.refreshAccountType()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = SwitchPrivacyBottomSheetBinding.inflate(inflater)
        // Both calls write to binding, so they must follow the inflate above.
        initViews()
        initClickListener()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet view is looked up only once the dialog is shown, and the cast
        // throws if that view is absent or is not a FrameLayout.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.miretra.android.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opening expanded shows the whole sheet at once instead of a partial peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.isFitToContents = true
        }
        return dialog
    }

    private fun initClickListener() {

        // The cast throws unless the sheet is shown as a child of a PrivacyFragment.
        binding.confirmButton.setOnClickListener {
            SwitchProfileVisibilityClickedEvent(privacyType).track()
            (parentFragment as PrivacyFragment).switchPrivacy(privacyType)
            // dismiss does not trigger onCancel, so a confirmed switch skips the account type
            // refresh.
            this.dismiss()
        }
    }
}

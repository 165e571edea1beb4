/*
 * Asks the user to confirm giving up ambassador status and reports the answer through a Boolean
 * callback. The companion's show builds the dialog, stores the callback and shows it. onCreateView
 * inflates the layout and removes the window's title and background, and onViewCreated picks the
 * message for the user's super-ambassador state and wires the two buttons. Confirm passes true and
 * cancel passes false to the callback, then each dismisses the dialog.
 */
package com.miretra.android.flow.ambassador.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.dialog.ambassador.AmbassadorGreetingDialog
import app.databinding3.AmbassadorDeactivationDialogBinding
import app.binding.setDialogWidthPercent

class AmbassadorDeactivationDialog : DialogFragment() {

    private lateinit var binding: AmbassadorDeactivationDialogBinding
    /**
     * Assigned only in show; if the dialog is created any other way this stays null and the
     * buttons just dismiss without reporting.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    companion object {

        fun show(fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
            val dialog = AmbassadorDeactivationDialog()
                .apply {
                    resultCallback = callback
                }
            dialog.show(fragmentManager, tag)
        }

        val tag = AmbassadorGreetingDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AmbassadorDeactivationDialogBinding.inflate(inflater)
        // Without a title and with a transparent window background, the inflated layout's own
        // background is the only visible frame.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // two buttons.
        dialog!!.setCancelable(false)
        // Super ambassadors get a fixed line about losing super-ambassador perks; everyone else
        // gets the string resource.
        binding.cancelButton.text = if (AppPrefs.isUserSuperAmbassador)
            "You will no longer be eligible for super ambassador features, perks, & surprises."
        else
            getString(R.string.ambassador_deactivation_confirmation_msg)

        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        setDialogWidthPercent(90)

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        // titleText is the layout's txt_cancel (ConfirmDialogBinding), the Cancel button.
        binding.titleText.setOnClickListener { onCancelClick(it) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so the caller reacts while the dialog is still
        // attached.
        resultCallback?.invoke(true)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        resultCallback?.invoke(false)
        dismiss()
    }
}

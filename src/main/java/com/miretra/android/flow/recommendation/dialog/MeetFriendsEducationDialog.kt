/*
 * Shows a pop-up built from a remote-config data model and reports which of its two buttons was
 * tapped. newInstance stores the data and callback on the fragment. onCreateView binds that data
 * to the layout, and onViewCreated sizes the window and wires both buttons. Each button passes its
 * CTA's action string to the callback and then dismisses the dialog.
 */
package com.miretra.android.flow.recommendation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.getScreenWidth
import app.common.setSafeClickListener
import app.databinding3.PopUpDataBinding
import com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel

class MeetFriendsEducationDialog : AppCompatDialogFragment() {

    /**
     * Receives the tapped CTA's action, or an empty string when the data, the CTA or its action is
     * null.
     */
    private var callback: ((String) -> Unit)? = null
    private var ctaData: RCPopUpDataModel.Data? = null

    private lateinit var binding: PopUpDataBinding

    companion object {
        private val TAG = MeetFriendsEducationDialog::class.java.simpleName

        fun getTag() = TAG

        fun newInstance(
            data: RCPopUpDataModel.Data?,
            callback: (String) -> Unit
        ): AppCompatDialogFragment {
            return MeetFriendsEducationDialog().apply {
                this.callback = callback
                ctaData = data
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopUpDataBinding.inflate(inflater)

        binding.setPopUpData(ctaData)
        // The `!!` throws if the fragment has no dialog. Setting it non-cancelable means back
        // presses and outside taps don't close it, so only the buttons do.
        dialog!!.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()

        binding.primaryButton.setSafeClickListener {
            // The callback runs before dismiss, so it gets the action while the dialog is still
            // showing.
            callback?.invoke(ctaData?.primaryCTA?.action.orEmpty())
            dismiss()
        }

        binding.secondaryButton.setSafeClickListener {
            callback?.invoke(ctaData?.secondaryCTA?.action.orEmpty())
            dismiss()
        }
    }

    // Dialog takes 80% of the screen width and has a transparent background
    private fun setupWindow() {
        // For example, a screen width of 1080 px gives 864 px; the fraction is truncated to an
        // integer.
        val _70percentage = (getScreenWidth() * 0.8).toInt()
        dialog?.window!!.setLayout(_70percentage, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

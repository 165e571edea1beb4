/*
 * Shows a fixed, non-cancelable popup inviting the user to the ambassador program, with no
 * response data. The close icon and the title text are the only ways out, and each invokes the
 * optional callback and then dismisses. The title text also opens the ambassador details container
 * and passes the current analytics screen name as the source.
 */
package com.miretra.android.dialog.ambassador

import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding3.DialogAmbassadorInvitationBinding
import app.binding.getAnalyticsScreen
import app.binding.openContainer
import app.binding.setDialogWidthPercent

class AmbassadorInvitationDialog : DialogFragment() {

    private var callback: (() -> Unit)? = null
    private lateinit var binding: DialogAmbassadorInvitationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAmbassadorInvitationBinding.inflate(inflater)

        // As in the greeting dialog, the title feature is removed before content is shown and the
        // background is made transparent.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancelation off, the popup can only be closed through the two click handlers.
        dialog!!.setCancelable(false)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        setDialogWidthPercent(90)

        binding.rightIcon.setOnClickListener {
            callback?.invoke()
            dismiss()
        }

        binding.titleText.setOnClickListener {
            val bundle = Bundle()
            // The details container receives the calling screen's analytics name under the
            // "navigated_from" key.
            bundle.putString("navigated_from", getAnalyticsScreen().screenName)
            requireActivity().openContainer("AmbassadorDetails", bundle, true)
            callback?.invoke()
            dismiss()
        }
    }

    companion object {
        private val TAG = javaClass.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a non-cancelable notice dialog with a single action that runs a no-argument callback and
 * then closes the dialog. newInstance attaches the callback to the instance. onCreateView inflates
 * the layout and turns off cancelation. onViewCreated sizes the window and wires the action.
 */
package com.miretra.android.flow.onboarding.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.getScreenWidth
import app.common.setSafeClickListener
import app.databinding3.FriendshipPreferencesBinding

class FriendshipPreferencesSavedDialog : AppCompatDialogFragment() {
    private var callback: (() -> Unit)? = null
    private lateinit var binding: FriendshipPreferencesBinding

    companion object {
        private val TAG: String = FriendshipPreferencesSavedDialog::class.java.simpleName

        /**
         * The declared return type is the base AppCompatDialogFragment, so callers see only a
         * generic dialog fragment.
         */
        fun newInstance(callback: () -> Unit): AppCompatDialogFragment {
            val dialog =  FriendshipPreferencesSavedDialog()
            dialog.callback = callback
            return dialog
        }

        fun getTag(): String = TAG
    }

    /** LifeCycle Methods
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FriendshipPreferencesBinding.inflate(inflater)
        // DialogFragment builds its dialog before onCreateView when it is shown as a dialog, which
        // is what the !! here relies on.
        dialog!!.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()

        /** Init and Bind View
         */

        binding.apply {


            actionText.setSafeClickListener {
                callback?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /** Local Methods
     */

    private fun setupWindow() {
        // Width is 80% of the screen width truncated to an int; height wraps content, and the
        // window background is made transparent.
        val width = (getScreenWidth() * 0.8).toInt()

        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}

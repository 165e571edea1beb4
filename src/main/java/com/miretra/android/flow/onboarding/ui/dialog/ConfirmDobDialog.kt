/*
 * Shows a non-cancelable dialog that asks the user to confirm a given age and reports the answer
 * through a Boolean callback. newInstance stores the age text and the callback on the fragment
 * itself. onViewCreated then sizes the window, fills in the message and wires two tap targets.
 * Each tap target reports once and then dismisses the dialog.
 */
package com.miretra.android.flow.onboarding.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.getScreenWidth
import app.common.setSafeClickListener
import app.databinding3.ConfirmDobDialogBinding
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class ConfirmDobDialog : LWMasterDialogFragment() {
    private var callback: ((Boolean) -> Unit)? = null
    private lateinit var binding: ConfirmDobDialogBinding
    private lateinit var age: String

    companion object {
        private val TAG: String = ConfirmDobDialog::class.java.simpleName

        /**
         * Both values are set directly on the new instance; age is lateinit, so it must be set
         * here before onViewCreated builds the message from it.
         */
        fun newInstance(age: String, callback: (Boolean) -> Unit) =
            ConfirmDobDialog().also {
                it.callback = callback
                it.age = age
            }

        fun getTag(): String = TAG
    }

    /** LifeCycle Methods
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmDobDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        // Makes the underlying dialog non-cancelable, so back presses and outside taps do not
        // close it.
        dialog!!.setCancelable(false)

        /** Init and Bind View
         */
        binding.apply {
            negativeText.text = "Please confirm that \nyou're $age years old."

            // Tapping positiveText reports false, while tapping titleText reports true; both then
            // dismiss.
            positiveText.setSafeClickListener {
                callback?.invoke(false)
                dismiss()
            }

            titleText.setSafeClickListener {
                callback?.invoke(true)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Local Methods
     */

    /** Sets up the Window of Dialog
     * */
    private fun setupWindow() {
        // Width is 80% of the screen width truncated to an int, e.g. 1080 px gives 864 px; height
        // wraps the content and the default window background is replaced with a transparent one.
        val width = (getScreenWidth() * 0.8).toInt()

        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}

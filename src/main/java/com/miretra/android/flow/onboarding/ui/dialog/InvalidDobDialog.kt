/*
 * A popup that takes a Boolean callback through newInstance and shows its bound layout. Once the
 * view exists, it sets the window to 80% of the screen width with a transparent background. A
 * click on the title text passes true to the callback and closes the dialog.
 */
package com.miretra.android.flow.onboarding.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding3.InvalidDobDialogBinding
import app.common.getScreenWidth
import app.common.setSafeClickListener

class InvalidDobDialog : AppCompatDialogFragment() {
    private lateinit var binding: InvalidDobDialogBinding
    /**
     * This is set only by newInstance and is not stored in the fragment arguments, so a dialog
     * instance without it still dismisses on click but reports nothing.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        private val TAG = InvalidDobDialog::class.java.simpleName

        fun newInstance(callback: (Boolean) -> Unit): AppCompatDialogFragment {
            return InvalidDobDialog().also {
                it.callback = callback
            }
        }
    }

    private fun configureWindow() {
        // The width is the screen width scaled by 0.80. For example, a screen width of 1080 gives
        // 864.
        val dialogWidth = (getScreenWidth() * 0.80).toInt()
        // The height wraps the content. This is called from onViewCreated, after the dialog and
        // its window have been created.
        dialog?.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InvalidDobDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        binding.titleText.setSafeClickListener {
          // The callback runs before dismiss is called, so the caller hears about the click while
          // the fragment is still attached.
          callback?.invoke(true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

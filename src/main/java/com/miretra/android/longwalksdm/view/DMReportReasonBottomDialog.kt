/*
 * Collects a free-text reason in a bottom sheet and passes it to a callback. newInstance stores
 * the title, subtitle, optional flag and callback in plain properties. setupBindings copies them
 * into the binding during onCreateView. onViewCreated then sets up expansion on show, the button
 * background, the submit click and a delayed focus on the input. Submitting never dismisses the
 * sheet here: the callback receives the sheet and decides what happens next.
 */
package com.miretra.android.longwalksdm.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.hideKeyboard
import app.databinding2.FormBaseBinding
import directmessage.DelayedKeyboardHelper
import resources.R

class DMReportReasonBottomDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FormBaseBinding
    var mTitle: String? = null
    var mSubtitle: String? = null
    /**
     * Receives this sheet and the entered text. When null, a valid submit has no effect.
     */
    var callback: ((DMReportReasonBottomDialog, String) -> Unit)? = null
    var mIsFeedbackOptional: Boolean = false

    companion object Factory {
        private val TAG = DMReportReasonBottomDialog::class.java.simpleName

        /**
         * The values are kept in properties rather than fragment arguments. An instance the system
         * recreates with the no-arg constructor therefore has a null title and subtitle, a false
         * flag and no callback.
         */
        fun newInstance(
            title: String,
            subtitle: String,
            feedbackOptional: Boolean,
            callback: (DMReportReasonBottomDialog, String) -> (Unit)
        ): BottomSheetDialogFragment =
            DMReportReasonBottomDialog().apply {
                this.callback = callback
                this.mTitle = title
                this.mSubtitle = subtitle
                this.mIsFeedbackOptional = feedbackOptional
            }

        /**
         * Returns the class simple name for use as a tag when showing the sheet. It lives on the
         * companion, separate from the fragment's own tag.
         */
        fun getTag() = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    /**
     * mTitle is bound as the button text and mSubtitle as the error text. In optional mode the
     * button starts with the enabled background. In required mode only the text watcher changes
     * the background.
     */
    private fun setupBindings() {
        binding.setButtonText(mTitle)
        binding.setErrorText(mSubtitle)
        if (mIsFeedbackOptional) {
            binding.setHint(getString(R.string.hint_reason_optional))
            binding.submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_enabled)
        } else {
            binding.setHint(getString(R.string.hint_reason_required))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormBaseBinding.inflate(inflater).apply {
            // This is needed to support the soft keyboard shown when the edit text is clicked/focused/showing the cursor
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setupBindings()
        return binding.root
    }

    private fun submitReport(it: View) {

        val descriptionInput: String = binding.descriptionInput.text.toString()
        // Required mode with "" shows a toast and skips the callback, while optional mode with ""
        // calls back with "". The check is isEmpty, so an input of only spaces counts as a reason.
        if (!mIsFeedbackOptional && descriptionInput.isEmpty()) {
            Toast.makeText(context, getString(R.string.error_reason_empty), Toast.LENGTH_SHORT).show()
        } else {
            callback?.invoke(this@DMReportReasonBottomDialog, descriptionInput)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet fully once it is shown
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.bottom_sheet)
            bottomSheet?.let {
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                it.parent.parent.requestLayout()
            }
        }
        if (!mIsFeedbackOptional) {
            // The watcher is added only in required mode. It changes only the background: enabled
            // for non-empty text, disabled for empty. The button stays clickable, and submitReport
            // does the real check.
            binding.descriptionInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        binding.submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_enabled)
                    } else {
                        binding.submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_disabled)
                    }
                }
            })
        }
        // Submit Option for the user to send response
        binding.submitButton.setOnClickListener {
            submitReport(it)
        }
        DelayedKeyboardHelper(binding.descriptionInput, binding.titleInput)
        // Focus is requested on the description input 500 ms after the view is created, posted to
        // the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            requestEditFocus()
        }, 500)
    }

    private fun requestEditFocus() {
        binding.descriptionInput.requestFocus()
    }

    /**
     * Runs when the user cancels, for example with back or a tap outside, and not when dismiss()
     * is called. Any exception is logged, with an empty message if it has none.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This part of cone is used to close the keyboard if it already open
        try {
            binding.descriptionInput.hideKeyboard(requireContext())
        } catch (e: Exception) {
            Log.e(DMReportReasonBottomDialog::class.java.simpleName, e.localizedMessage ?: "")
        }
    }
}

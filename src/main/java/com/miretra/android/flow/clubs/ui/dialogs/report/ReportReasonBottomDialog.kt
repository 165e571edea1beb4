/*
 * Shows a bottom sheet that collects free-text report feedback and passes it to a callback
 * supplied by the caller. openDialog sets the title, subtitle, optional flag and callback on a new
 * instance before it is shown. onCreateView inflates the binding and fills its text, and
 * onViewCreated wires up the listeners. The optional flag controls whether empty feedback is
 * accepted and whether the submit button starts out orange. The dialog does not dismiss itself on
 * submit: the callback receives the dialog instance along with the text.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.binding.FocusKeyboardHelper
import app.binding.showGlobalToast
import app.common.hideKeyboard
import app.databinding3.ReportReasonBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.UUID

class ReportReasonBottomDialog : LWBaseBottomSheetDialog() {
    companion object {
        val TAG = ReportReasonBottomDialog::class.java.simpleName
        /**
         * Values are assigned straight to fields on the new instance rather than placed in an
         * arguments bundle, so they must be set here before the fragment is shown.
         */
        fun openDialog(title: String,
                       subtitle:String,
                       isFeedbackOptional:Boolean,
                       callback: (ReportReasonBottomDialog, String) -> Unit): BottomSheetDialogFragment {
            val dialog = ReportReasonBottomDialog()
            dialog.callback = callback
            dialog.mTitle = title
            dialog.mSubtitle = subtitle
            dialog.mIsFeedbackOptional = isFeedbackOptional
            return dialog
        }
    }

    protected var fID = UUID.randomUUID().toString()
    var callback: ((ReportReasonBottomDialog, String) -> Unit)? = null
    var mTitle: String? = null
    var mSubtitle: String? = null
    var mIsFeedbackOptional = false

    private lateinit var binding: ReportReasonBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    /**
     * The title goes to the binding's email variable and the subtitle to its details variable.
     * This must run after binding is inflated in onCreateView.
     */
    private fun setupBindings() {
        binding.email = mTitle
        binding.details = mSubtitle

        // In optional mode the submit button is orange from the start, because no text watcher is
        // attached later to change it.
        if (mIsFeedbackOptional) {
            binding.reason = getString(R.string.reason_optional)
            binding.submit.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.orange_rounded_24dp_bg)
        } else
            binding.reason = getString(R.string.reason)
    }

    /**
     * Hides the keyboard when the sheet is cancelled. Any exception, such as a detached context,
     * is only logged so cancellation still completes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        try {
            binding.detailsEdit.hideKeyboard(requireContext())
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage ?: "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ReportReasonBottomSheetBinding.inflate(inflater)
        // Makes the window resize when the keyboard opens, so the text field stays visible. The
        // DialogFragment has already created its dialog by the time onCreateView runs.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces the sheet fully open when shown and re-lays out its grandparent so the expanded
        // height takes effect.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.parent.parent.requestLayout()
            }
        }

        // In required mode the submit button turns orange whenever the field has text and grey
        // when it is empty.
        if (!mIsFeedbackOptional){
            binding.detailsEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as length 0, so it turns the button grey.
                    if (s?.length ?: 0 > 0) {
                        binding.submit.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.orange_rounded_24dp_bg)
                    } else {
                        binding.submit.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.round_grey_button)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.submit.setOnClickListener(View.OnClickListener {
            val feedback = binding.detailsEdit.text.toString()

            // Only required mode blocks empty text. Whitespace-only text passes because isEmpty is
            // used, and optional mode can send an empty string.
            if (!mIsFeedbackOptional && feedback.isEmpty() ){
                showGlobalToast(getString(R.string.plz_enter_your_feedback))
            } else
                callback?.invoke(this, feedback)
        })

        FocusKeyboardHelper(binding.detailsEdit, binding.emailEdit)

        // Give focus to the reason box
        Handler(Looper.getMainLooper()).postDelayed({
            // Focus is requested after 500 ms instead of immediately.
            binding.detailsEdit.requestFocus()
        }, 500)
    }
}

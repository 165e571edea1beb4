/*
 * Shows a confirmation bottom sheet after a report is sent. When it is shown, the sheet is forced
 * fully expanded while staying hideable and draggable. A tap anywhere on its root layout invokes
 * the callback with the dialog itself, and the dialog does not dismiss itself.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.databinding3.ReportSubmittedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.UUID

class ReportSubmittedBottomDialog : LWBaseBottomSheetDialog()
    {
    companion object {
        val TAG = ReportSubmittedBottomDialog::class.java.simpleName
        /**
         * The callback is stored on the instance, not in arguments, so it must be set before the
         * dialog is shown.
         */
        fun openDialog(callback: (ReportSubmittedBottomDialog) -> Unit) : BottomSheetDialogFragment {
            val dialog = ReportSubmittedBottomDialog()
            dialog.callback = callback
            return dialog
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs on each show. The cast assumes the standard design_bottom_sheet view exists and is
        // a FrameLayout, otherwise it throws.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
            behavior.isDraggable = true
        }
        return dialog
    }
    protected var fID = UUID.randomUUID().toString()
    var callback: ((ReportSubmittedBottomDialog) -> Unit)? = null

    private lateinit var binding: ReportSubmittedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = ReportSubmittedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole root layout acts as the tap target. With no callback set, a tap does nothing.
        binding.rootLayout.setOnClickListener {
            callback?.invoke(this)
        }
    }
}

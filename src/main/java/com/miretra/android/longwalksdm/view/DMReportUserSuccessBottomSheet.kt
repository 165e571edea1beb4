/*
 * Shows the outcome of a user report, built from a ReportUserResponseData, in a bottom sheet.
 * newInstance sets the data and callback as properties. onCreate closes an instance that lacks
 * them, onCreateDialog expands the sheet when it is shown, onCreateView binds the data, and
 * onViewCreated wires the taps. A tap on the content layout hands the sheet to the callback, and a
 * tap on the report button closes it.
 */
package com.miretra.android.longwalksdm.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.longwalksdm.data.dto.ReportUserResponseData
import app.databinding2.ReportUserDialogBinding
import app.chat3.ConfirmationAction

class DMReportUserSuccessBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ReportUserDialogBinding
    /**
     * Bound into the layout in onCreateView. onCreate uses whether it is initialized as the sign
     * that newInstance was used.
     */
    lateinit var reportUserData: ReportUserResponseData
    /**
     * Set only through newInstance. A system-recreated instance has neither and closes in onCreate.
     */
    lateinit var callback: (DMReportUserSuccessBottomSheet) ->(Unit)

    companion object Factory {
        fun newInstance(
            reportUserData: ReportUserResponseData,
            callback: (DMReportUserSuccessBottomSheet) -> (Unit)
        ): BottomSheetDialogFragment =
            DMReportUserSuccessBottomSheet().apply {
                this.callback = callback
                this.reportUserData = reportUserData
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::reportUserData.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The view is looked up with the material library's design_bottom_sheet id. The cast
            // is unchecked, so a missing view throws. Once found, the sheet opens expanded and can
            // be dragged or swiped away.
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
                isHideable = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportUserDialogBinding.inflate(inflater).apply {
            this.setReportUser(this@DMReportUserSuccessBottomSheet.reportUserData)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListener()
    }
    private fun setOnClickListener(){
        // The content layout routes to the confirm path, which calls the callback. The report
        // button routes to the cancel path, which only dismisses.
        binding.contentLayout.setOnClickListener{
            this.onConfirmClick(it)
        }
        binding.reportButton.setOnClickListener{
            this.onCancelClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        callback(this@DMReportUserSuccessBottomSheet)
    }

    private fun onCancelClick(view: View) {
        // The sheet is dismissed whether or not the CTA type matches TYPE_CANCEL.
        if (reportUserData.cta.type == ConfirmationAction.TYPE_CANCEL.type) {
            dismiss()
        }else{
            dismiss()
        }
    }
}

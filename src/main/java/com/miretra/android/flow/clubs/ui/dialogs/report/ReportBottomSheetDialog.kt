/*
 * Bottom sheet that lists report options under a title and subtitle and hands the tapped option
 * back to the caller. openDialog creates the instance and sets its title, subtitle, option list
 * and callback before it is shown, and view creation reads all of them. The sheet opens fully
 * expanded without a collapsed stop, with a grey divider between rows. A row tap travels from
 * ReportOptionViewHolder through ReportOptionAdapter to the callback, which receives the option
 * together with this dialog instance.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.base.LWBaseBottomSheetDialog
import app.databinding3.DialogReportBottomSheetBinding
import app.chat4.ChatDividerDecoration as DrawableDividerDecoration
import java.util.UUID

internal class ReportBottomSheetDialog : LWBaseBottomSheetDialog() {

    /**
     * These lateinit fields are read in onCreateView, so showing an instance without setting them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var subtitle: String
    private lateinit var binding: DialogReportBottomSheetBinding
    private lateinit var reportOptions :List<ReportOption>
    /**
     * A new random UUID string is generated for each instance.
     */
    protected var fID: String = UUID.randomUUID().toString()
    /**
     * Receives this dialog and the tapped option; while it is null, taps do nothing.
     */
    var callback: ((ReportBottomSheetDialog, ReportOption) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is configured in the show listener, once the design_bottom_sheet container
        // exists inside the dialog.
        dialog.setOnShowListener { di: DialogInterface? ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Expanded state combined with skipCollapsed and hideable makes a downward drag hide
            // the sheet instead of stopping at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
        return dialog
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReportBottomSheetBinding.inflate(inflater)
        binding.title = title
        binding.subtitle = subtitle
        // The divider is added only if the drawable resolves; otherwise the rows have no
        // separators.
        val divider: Drawable? = ContextCompat.getDrawable(requireContext(),R.drawable.item_divider_grey)
        divider?.let { binding.list.addItemDecoration(DrawableDividerDecoration(it)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached once the view exists, using the options given to openDialog.
        setOptionList()
    }

    private fun setOptionList(){
        binding.list.setAdapter(
            ReportOptionAdapter(reportOptions) { reportOption ->
                callback?.invoke(this,reportOption)
            }
        )
        binding.list.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    companion object {
        val TAG: String = ReportBottomSheetDialog::class.java.simpleName
        /**
         * Returns the configured instance typed as BottomSheetDialogFragment, ready to be shown.
         */
        fun openDialog(
            title: String,
            subtitle: String,
            list: List<ReportOption>,
            callback: (ReportBottomSheetDialog, ReportOption) -> Unit
        ):BottomSheetDialogFragment {
            return ReportBottomSheetDialog().apply {
                this.callback = callback
                this.reportOptions = list
                this.title = title
                this.subtitle = subtitle
            }
        }
    }

}

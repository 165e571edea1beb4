/*
 * Bottom sheet that lists report options under a title and subtitle and passes the tapped option
 * to a callback supplied by the caller. newInstance sets the title, subtitle, option list and
 * callback as plain fields. onCreateView binds the two texts and the divider, onViewCreated
 * attaches the adapter, and the sheet opens fully expanded.
 */
package com.miretra.android.longwalksdm.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat4.ChatDividerDecoration
import app.databinding2.RecyclerListBinding
import app.resourceids.DrawableIds
import app.resources.BottomSheetResIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.longwalksdm.domain.model.ReportOption
import directmessage.ReportOptionAdapter

class DmReportBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Simple class name, available to callers without an instance.
         */
        val tag = DmReportBottomSheetDialog::class.java.simpleName

        fun newInstance(
            title: String,
            subtitle: String,
            list: List<ReportOption>,
            callback: (DmReportBottomSheetDialog, ReportOption) -> Unit
        ): BottomSheetDialogFragment {
            val dialog = DmReportBottomSheetDialog()
            // All four values are assigned as fields, not as fragment arguments.
            dialog.callback = callback
            dialog.reportOptions = list
            dialog.title = title
            dialog.subtitle = subtitle
            return dialog
        }
    }

    /**
     * Read in onCreateView; reading this lateinit throws if newInstance did not set it.
     */
    lateinit var title: String

    lateinit var subtitle: String

    private lateinit var binding: RecyclerListBinding
    /**
     * Receives the dialog along with the option, so the caller decides whether to dismiss it.
     */
    var callback: ((DmReportBottomSheetDialog, ReportOption) -> Unit)? = null
    private lateinit var reportOptions: List<ReportOption>

    private fun setOptionList() {
        // Each tap forwards the option, and with a null callback a tap does nothing.
        binding.list.adapter = ReportOptionAdapter(reportOptions) {
            callback?.invoke(this, it)
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Same setup as the show listener elsewhere: expanded at once, no collapsed state, and
        // hideable by dragging.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(BottomSheetResIds.bottomSheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(true)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerListBinding.inflate(inflater)
        binding.setTitle(title)
        binding.setSubtitle(subtitle)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), DrawableIds.divider)
        // If the divider drawable can't be resolved, the list gets no divider decoration.
        dividerDrawable?.let { binding.list.addItemDecoration(ChatDividerDecoration(it)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs reportOptions, which only newInstance sets. Any other instance
        // fails here.
        setOptionList()
    }
}

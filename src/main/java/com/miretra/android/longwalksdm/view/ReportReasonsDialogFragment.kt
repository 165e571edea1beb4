package com.miretra.android.longwalksdm.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse

/**
 * Told once the user submits the report sheet: the picked category's text ("" when none was
 * picked) and the text typed as another reason.
 */
interface ReportReasonsDialogListener {
    fun onReasonSubmitted(reason: String, otherReason: String)
}

/**
 * Report sheet over one ReportReasonsResponse: its header, one row per category (a tap picks it,
 * shown in bold), a box for another reason and a submit button that tells the listener and closes.
 * The response is held in a field, so a recreated sheet shows no categories.
 */
class ReportReasonsDialogFragment : BottomSheetDialogFragment() {

    private var response: ReportReasonsResponse? = null
    private var listener: ReportReasonsDialogListener? = null
    private var selected: ReportOption? = null

    companion object Factory {
        val tag: String = ReportReasonsDialogFragment::class.java.simpleName

        fun newInstance(response: ReportReasonsResponse?): ReportReasonsDialogFragment =
            ReportReasonsDialogFragment().apply { this.response = response }
    }

    fun setListener(listener: ReportReasonsDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val data = response?.data
        data?.header?.let { header ->
            root.addView(TextView(context).apply { text = header.title; setTypeface(typeface, Typeface.BOLD) })
            if (header.subTitle.isNotEmpty()) root.addView(TextView(context).apply { text = header.subTitle })
        }
        val rows = mutableListOf<Pair<TextView, ReportOption>>()
        data?.category.orEmpty().forEach { option ->
            val row = TextView(context).apply {
                text = option.text
                setPadding(0, pad / 2, 0, pad / 2)
            }
            row.setOnClickListener {
                selected = option
                rows.forEach { (view, o) -> view.setTypeface(null, if (o === option) Typeface.BOLD else Typeface.NORMAL) }
            }
            rows += row to option
            root.addView(row)
        }
        val otherReason = EditText(context).apply { hint = getString(R.string.plz_explain_reason) }
        root.addView(otherReason)
        root.addView(Button(context).apply {
            text = getString(R.string.submit)
            setOnClickListener {
                listener?.onReasonSubmitted(selected?.text ?: "", otherReason.text.toString())
                dismiss()
            }
        })
        return root
    }
}

/*
 * Shows sample answers in a dialog whose size and transparent background are set on each resume.
 * onCreateView reads the samples and the question-sample flag from the fragment arguments and
 * binds the samples to the layout. onViewCreated then calls initUI, which needs those fields to be
 * set first. initUI builds the rows either from the first answer of each sample or by filling the
 * content's blanks with each answer list, then hands them to SampleAnswerAdapter.
 */
package com.miretra.android.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.SampleAnswerBinding
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.SampleAnswerModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class SampleAnswerDialog : LWMasterDialogFragment() {

    private var samples: SampleAnswerModel.Samples? = null
    private var isQuestionSample: Boolean = false

    companion object SampleAnswerDialogCompanion

    private fun initUI() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rv_sample_answers).layoutManager =
            linearLayoutManager

        requireView().findViewById<TextView>(ResourceIds.tv_close).setOnClickListener {
            onCloseClick(this, it)
        }

        // For question samples, each sample list contributes only its first entry, and empty lists
        // are dropped.
        val adapterSamples = run {
            if (isQuestionSample) {
                samples?.samples?.mapNotNull { it.firstOrNull() }
            } else {
                // Each answer list fills the blanks of the content one after another
                samples?.samples?.map { answeredList ->
                    var htmlWithAnswer: String? = samples?.content
                    // replaceFirst fills the blanks from left to right. For example, content "I
                    // ____ to ____" with ["go", "school"] becomes "I <b>go</b> to <b>school</b>".
                    // Blanks beyond the end of the list stay as they are, extra answers change
                    // nothing, and a null content yields null, which filterNotNull drops.
                    answeredList.forEach { string ->
                        htmlWithAnswer = htmlWithAnswer?.replaceFirst("____", "<b>$string</b>")
                    }
                    htmlWithAnswer
                }?.filterNotNull()
            }
        }
        // With no arguments or no samples the adapter receives an empty list, so the dialog shows
        // no rows.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rv_sample_answers).adapter =
            SampleAnswerAdapter(adapterSamples ?: emptyList())

        dialog?.setCancelable(true)
    }

    private fun onCloseClick(dialog: SampleAnswerDialog, view: View) {
        dialog.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogSampleAnswersBinding = DataBindingUtil.inflate<SampleAnswerBinding>(
                inflater, R.layout.dialog_sample_answers, container, false
        )

        val bundle = arguments

        bundle?.let {
            samples = it.getParcelable("s_a_dialog")
            isQuestionSample = it.getBoolean("ARG_IS_QUESTION_SAMPLE", false)
        }

        dialogSampleAnswersBinding.setSamples(samples)

        return dialogSampleAnswersBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()

        val width = resources.getDimensionPixelSize(R.dimen.width_answer_dialog)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Width comes from a dimension resource and height wraps the content; both are applied
        // again on every resume.
        dialog?.window!!.setLayout(width, height)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Displays a list of HTML answer strings as numbered rows, one row per list entry.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands off to the inner holder,
 * which reads the shared items list at the holder's current adapter position.
 */
package com.miretra.android.dialog

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.view.widgets.SquareTextView

class SampleAnswerAdapter(val items: List<String>) : RecyclerView.Adapter<SampleAnswerAdapter.SampleAnswerViewHolder>() {

    override fun onBindViewHolder(holder: SampleAnswerViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Creates a new RecyclerView.ViewHolder for the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleAnswerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.sample_answer_row, parent, false)
        return SampleAnswerViewHolder(view)
    }

    // Return the size of your data set
    override fun getItemCount() = items.size

    inner class SampleAnswerViewHolder(sampleAnswerView: View) : RecyclerView.ViewHolder(sampleAnswerView) {

        fun bind() {
            // Row numbers start at one, so position 0 shows "1". The answer is rendered from HTML,
            // so the bold tags that the dialog builds show as bold text.
            val index = adapterPosition + 1

            itemView.findViewById<SquareTextView>(ResourceIds.tv_number).text = index.toString()
            itemView.findViewById<TextView>(ResourceIds.tv_answer).text = Html.fromHtml(items[adapterPosition])
        }
    }
}

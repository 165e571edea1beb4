/*
 * Shows a contact list that can be filtered. contacts is the full list and is never changed. shown
 * is what the rows and taps read, and it starts as the full list. The Filter searches contacts,
 * and its results replace shown, after which every row is redrawn. A tap passes the contact at its
 * position in shown, not in contacts.
 */
package com.miretra.android.flow.sendcard.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel

/**
 * The send card's recipient list: one row per contact (name), filtered by name or number; a tap
 * hands the row's contact to onClick.
 */
class RailAdapter(
    private val contacts: List<ContactModel>,
    private val onClick: (View, Int, ContactModel) -> Unit
) : RecyclerView.Adapter<RailAdapter.ContactHolder>(), Filterable {
    /**
     * Replaced as a whole by each filter result and never changed in place.
     */
    private var shown: List<ContactModel> = contacts

    inner class ContactHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_contact_name)

        init {
            // The position is NO_POSITION while the list is changing layout, and such taps are
            // ignored. The index given to onClick points into shown.
            view.setOnClickListener { v -> adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(v, it, shown[it]) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_contact_list, parent, false))

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        holder.name.text = shown[position].name
    }

    override fun getItemCount(): Int = shown.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null query becomes "", and every name contains "", so clearing the filter brings
            // back the whole list. Example: "ann" matches the name "Joanna", ignoring case, and
            // "98" matches any number that contains those digits.
            val query = constraint?.toString().orEmpty()
            return FilterResults().apply {
                // Runs on the Filter's worker thread and only reads contacts.
                values = contacts.filter { it.name.contains(query, ignoreCase = true) || it.number.contains(query) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Runs on the main thread, where shown is swapped and the rows are redrawn.
            shown = results.values as List<ContactModel>
            notifyDataSetChanged()
        }
    }
}

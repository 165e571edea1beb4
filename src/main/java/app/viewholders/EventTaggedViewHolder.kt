/*
 * Declares a RecyclerView holder around a text binding and an event tag, with no bind logic.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ConstraintTextBinding

class EventTaggedViewHolder(private val binding: ConstraintTextBinding, private val eventTag: String) : RecyclerView.ViewHolder(binding.root)

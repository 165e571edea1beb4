/*
 * Shows a fixed list of follow-with-note template models in a RecyclerView. Each row hands its
 * model to data binding and calls onSendClick with that model when ctaTextView is tapped.
 */
package app.sendnote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateModel
import ui.binding.FollowNoteBinding

class FollowNoteAdapter(
    private val list: List<FollowWithNoteTemplateModel>,
    private val onSendClick : (FollowWithNoteTemplateModel)-> Unit
) : RecyclerView.Adapter<FollowNoteAdapter.FollowNoteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowNoteAdapter.FollowNoteViewHolder {
        // Only the inflater is given, so the binding is not attached to the parent here;
        // RecyclerView adds the row itself.
        val binding = FollowNoteBinding.inflate(
            LayoutInflater.from(parent.context),

        )
        return FollowNoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowNoteViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * The count is the size of the list passed to the constructor.
     */
    override fun getItemCount(): Int = list.size

    inner class FollowNoteViewHolder(private val binding: FollowNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: FollowWithNoteTemplateModel) {
            binding.setModel(model)
            // The lambda captures this bind's model, so a recycled holder reports the item it was
            // most recently bound to.
            binding.ctaTextView.setSafeClickListener {
                onSendClick(model)
            }

        }
    }
}

/*
 * Lists delete options and lets the user pick at most one of them, tracking the choice in
 * selectedPositions and in each DeleteOption's isSelected flag. A tap in DeleteQuestionViewHolder
 * toggles or moves the selection, posts a sticky tagged event on EventBus, and calls
 * notifyDataSetChanged. That makes onBindViewHolder run bindOption again for every row. bindOption
 * repaints the border from selectedPositions, and once selectionMode is on it also sets the text
 * colour from isSelected.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.miretra.android.R
import com.miretra.android.data.model.DeleteOption

import java.util.ArrayList
import java.util.HashSet

import app.databinding3.DeleteOptionBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds

class DeleteQuestionsAdapter(singleItemList: ArrayList<DeleteOption>) :
    RecyclerView.Adapter<DeleteQuestionsAdapter.DeleteQuestionViewHolder>() {

    /**
     * Turned on by the first tap. Until then bindOption leaves the text colour alone.
     */
    var selectionMode = false
    private val items = singleItemList
    /**
     * Holds only the most recently inflated row binding. Each holder reads it in its init block,
     * so it must be assigned before the holder is constructed.
     */
    lateinit var binding: DeleteOptionBinding
    /**
     * Kept at zero or one entry by itemClick: selecting a new row clears the old one first.
     */
    val selectedPositions = HashSet<Int>()

    inner class DeleteQuestionViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        init {
            // Binds to the binding just inflated in onCreateViewHolder, which belongs to this
            // holder's own view.
            binding.root.setOnClickListener {
                itemClick(it)
            }
        }

        private fun itemClick(it: View) {
            this@DeleteQuestionsAdapter.selectionMode = true
                // Tapping the selected row again deselects it. The option is unflagged, the grey
                // border comes back, and an event tagged 1036 is posted with empty payloads.
                if (selectedPositions.contains(layoutPosition)) {
                    selectedPositions.remove(layoutPosition)
                    view.findViewById<ConstraintLayout>(ResourceIds.optionLayout).background =
                        view.context.getDrawable(R.drawable.rounded_corner_grey_color_border_25_radius)
                    items[adapterPosition].isSelected = false
                    EventBus.postStickyTagged(
                        1036, "",
                        ""
                    )
                    notifyDataSetChanged()
                } else {
                    // With {2} selected, tapping row 5 takes 2 from the set, clears
                    // items[2].isSelected, then flags items[5] so the set becomes {5}.
                    if (selectedPositions.isEmpty()) {
                        selectedPositions.add(layoutPosition)
                        items[adapterPosition].isSelected = true
                    } else {
                        val existingPosition = selectedPositions.iterator().next()
                        selectedPositions.clear()
                        selectedPositions.add(layoutPosition)
                        items[existingPosition].isSelected = false
                        items[adapterPosition].isSelected = true
                    }

                    view.findViewById<ConstraintLayout>(ResourceIds.optionLayout).background =
                        view.context.getDrawable(R.drawable.rounded_corner_prime_cta_color_border_25_radius)

                    // Announces the newly chosen option under tag 215 as a sticky event.
                    EventBus.postStickyTagged(
                        215,
                        items[adapterPosition], ""
                    )
                    notifyDataSetChanged()
                }

        }

        fun bindOption(pos: Int, option: DeleteOption) {
            val rowBinding = DataBindingUtil.getBinding<DeleteOptionBinding>(view)
            rowBinding?.setOption(option)
            rowBinding?.executePendingBindings()
            // Repaints both states, so a recycled view never keeps the border from an earlier
            // position.
            if (selectedPositions.contains(pos)) {
                view.findViewById<ConstraintLayout>(ResourceIds.optionLayout).background =
                    view.context.getDrawable(R.drawable.rounded_corner_prime_cta_color_border_25_radius)
            } else {
                view.findViewById<ConstraintLayout>(ResourceIds.optionLayout).background =
                    view.context.getDrawable(R.drawable.rounded_corner_grey_color_border_25_radius)
            }
            if (selectionMode) {
                // The selected option gets black text and the others gunmetal. When nothing is
                // selected, every option goes back to black.
                if (!selectedPositions.isEmpty()) {
                    if (option.isSelected) {

                        view.findViewById<ConstraintLayout>(ResourceIds.optionLayout)
                            .findViewById<TextView>(ResourceIds.optionText)
                            .setTextColor(view.context.resources.getColor(R.color.black))
                    } else {
                        view.findViewById<ConstraintLayout>(ResourceIds.optionLayout)
                            .findViewById<TextView>(ResourceIds.optionText)
                            .setTextColor(view.context.resources.getColor(R.color.gunmetal))
                    }
                } else {
                    view.findViewById<ConstraintLayout>(ResourceIds.optionLayout)
                        .findViewById<TextView>(ResourceIds.optionText)
                        .setTextColor(view.context.resources.getColor(R.color.black))
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteQuestionViewHolder {
        // Stores the binding in the shared field before building the holder, whose init block
        // needs it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_item_delete_questions,
            parent,
            false
        )
        val view = binding.root
        return DeleteQuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeleteQuestionViewHolder, position: Int) {
        val option = items[position]
        holder.bindOption(position, option)

    }

    override fun getItemCount(): Int {
        return items.size
    }


}

/*
 * A row holder that shows a reaction's text in the view_clip_board layout and routes container
 * clicks to the base listener.
 */
package ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.data.model.comment.ReactionData

class ReactionViewHolder(itemView: View) : BaseViewHolder<ReactionData>(itemView) {
    companion object {
        fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_clip_board, parent, false)
    }

    override fun bind(fragment: Fragment?, data: ReactionData?) {
        itemView.findViewById<TextView>(ResourceIds.reactionText).text = data?.text

        // Stores the row position on the container so the click listener can tell which reaction
        // was tapped; it is set again on every bind because holders are reused.
        itemView.findViewById<LinearLayout>(ResourceIds.reactionContainer).tag = adapterPosition
        itemView.findViewById<LinearLayout>(ResourceIds.reactionContainer).setOnClickListener(this)
    }

    override fun unbind() {
    }
}

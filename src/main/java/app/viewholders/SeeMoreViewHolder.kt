/*
 * Wraps a see-more card. bind sets the card data and makes a tap post an event for this holder.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SeeMoreCardBinding
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.explore.SeeMoreCardDataModel

class SeeMoreViewHolder(private val binding: SeeMoreCardBinding, private val eventTag: String) : RecyclerView.ViewHolder(binding.root){
    fun bind(model: SeeMoreCardDataModel){
        binding.cardData = model
        binding.root.setOnClickListener {
            // Posts code 1060 with the position read at click time, tagged with eventTag.
            EventBus.postStickyTagged(1060, bindingAdapterPosition, eventTag)
        }
    }
}

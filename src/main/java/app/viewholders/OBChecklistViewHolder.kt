/*
 * Binds a checklist item to its layout, records its one-based screen position and CARD click
 * method on the item, and on click posts a sticky event 1115 carrying the item's type and data.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionMethod
import app.common.setSafeClickListener
import app.databinding3.CheckListItemBinding
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.onboarding.OBChecklistItemData

class OBChecklistViewHolder(private val binding: CheckListItemBinding):RecyclerView.ViewHolder(binding.root) {

    fun bind(model: OBChecklistItemData){
        binding.setItem(model.data)
        // bindingAdapterPosition is -1 when unbound, which stores 0.
        model.data.itemPositionOnScreen = bindingAdapterPosition+1
        model.data.clickMethod = ActionMethod.CARD
        binding.root.setSafeClickListener {
            EventBus.postSticky(1115, Pair(model.type, model.data))
        }
    }
}

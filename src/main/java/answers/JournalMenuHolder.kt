/*
 * Binds a journal menu card. The BlankGeneralModel goes to the binding, the week-title label shows
 * only when showWeekTitle is true, and tapping the icon posts a sticky event with code 5 under
 * fTag.
 */
package answers

import app.binding.setVisible as visible
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.FillPathCardBinding
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class JournalMenuHolder(
    val fTag: String,
    private var binding: FillPathCardBinding,
    private val showWeekTitle: Boolean,
    private val journalMenuData: JournalMenuDataModel?,
    private val weekTitle: String?,
) : ContentViewHolder(binding.root) {

    override fun bindData(position: Int, item: Any?) {
        // The cast requires the item to be a BlankGeneralModel; a null or any other type makes
        // bind throw.
        val itemData = item as BlankGeneralModel
        binding.setGeneralModel(itemData)

        if (showWeekTitle) {
            binding.labelText.visible()
            // A null weekTitle leaves the label visible with empty text.
            binding.labelText.text = weekTitle
        } else {
            binding.labelText.hide()
        }

        // The payload is the journalMenuData given at construction, so every bind posts the same
        // data whatever the item is.
        binding.iconImage.setSafeClickListener {
            EventBus.postStickyTagged(
                code = 5,
                tag = fTag,
                data = journalMenuData
            )
        }
    }
}

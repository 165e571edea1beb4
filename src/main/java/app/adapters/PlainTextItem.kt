/*
 * Shows one PlainTextModel as a single row using remind_followers_layout with view type 193. The
 * base adapter gets its holder from createAndReturnRowViewHolder. On each bind the holder sets
 * data-binding variable 98 to the item and 41 to eventTag. A tap posts the item's id and title as
 * sticky event 1050.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PlainTextItem(
    override var contentData: PlainTextModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<PlainTextModel>() {

    override val layoutId: Int = R.layout.remind_followers_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PlainTextModel> =
        PlainTextViewHolder(viewDataBinding)

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 193

    class PlainTextViewHolder(private var binding: ViewDataBinding) :
        BaseRowViewHolder<PlainTextModel>(binding) {

        override fun bindData(position: Int, item: PlainTextModel) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            // The listener is set again on every bind, so it always captures the item currently
            // shown.
            binding.root.setSafeClickListener {
                val pair = Pair(item.id, item.title)
                EventBus.postStickyTagged(
                    1050, pair,
                    eventTag
                )
            }
            // Flushes the pending bindings now so the row shows the new values before the next
            // frame.
            binding.executePendingBindings()
        }
    }
}

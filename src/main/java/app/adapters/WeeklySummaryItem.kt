/*
 * Shows one WeeklySummaryCard as a single row using layout_weekly_summary_card with view type 217.
 * The base adapter gets its holder from createAndReturnRowViewHolder. On each bind the holder sets
 * variable 98 to the card and 41 to eventTag, then flushes the bindings. A tap posts the whole
 * card as sticky event 1118.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.WeeklySummaryCard
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class WeeklySummaryItem(
    override var contentData: WeeklySummaryCard?,
    override var eventTag: String
) : BaseSingleRowAdapter<WeeklySummaryCard>() {

    override val layoutId: Int = R.layout.layout_weekly_summary_card

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<WeeklySummaryCard> =
        WeeklySummaryViewHolder(viewDataBinding)

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 217

    class WeeklySummaryViewHolder(private var binding: ViewDataBinding) :
        BaseRowViewHolder<WeeklySummaryCard>(binding) {

        override fun bindData(position: Int, item: WeeklySummaryCard) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            // Bindings are flushed before the listener is attached; the listener does not touch
            // the binding.
            binding.executePendingBindings()
            // Set again on every bind with a plain setOnClickListener, so a tap always posts the
            // card currently bound.
            binding.root.setOnClickListener {
                EventBus.postStickyTagged(
                    1118,
                    item, eventTag
                )
            }
        }
    }
}

/*
 * Supplies a single weekly title card row. Its nested holder only binds the model and event tag
 * into the layout and applies them at once; it sets no listeners and posts no events.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.WeeklyTitleCard
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class WeeklyTitleCardItem(
    override var contentData: WeeklyTitleCard?,
    override var eventTag: String,
) : BaseSingleRowAdapter<WeeklyTitleCard>() {

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding, position: Int
    ): BaseRowViewHolder<WeeklyTitleCard> {
        return WeeklyTitleCardViewHolder(viewDataBinding)
    }

    override val layoutId: Int = R.layout.layout_weekly_title_card
    override fun getLayoutId(position: Int): Int = layoutId

    /**
     * A nested rather than inner class, so the eventTag it binds is not read from the outer item's
     * property.
     */
    class WeeklyTitleCardViewHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<WeeklyTitleCard>(binding) {
        override fun bindData(position: Int, item: WeeklyTitleCard) {
            super.bindData(position, item)
            // Data-binding variable ids: 98 holds the item, 41 the event tag
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            binding.executePendingBindings()
        }
    }

    override fun getItemViewType(position: Int): Int = 225
}

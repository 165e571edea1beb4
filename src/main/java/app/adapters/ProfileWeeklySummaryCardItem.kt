/*
 * Shows a profile weekly summary card as a single-row list item. The holder writes the card and
 * eventTag into binding variables 98 and 41 and flushes them at once. It then makes the whole card
 * clickable. A click first tracks a WeeklySummaryCardClickedEvent for the profile screen and then
 * posts the card as a sticky tagged event.
 */
package app.adapters

import analytics.Screen
import analytics4.WeeklySummaryCardClickedEvent
import androidx.databinding.ViewDataBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ProfileWeeklySummaryCard
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ProfileWeeklySummaryCardItem(
    override var contentData: ProfileWeeklySummaryCard?,
    override var eventTag: String
) : BaseSingleRowAdapter<ProfileWeeklySummaryCard>() {

    private val layoutResId: Int = R.layout.layout_profile_weekly_summary_card

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ProfileWeeklySummaryCard> {

        return ProfileWeeklySummaryViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 226

    override val layoutId: Int get() = layoutResId


    class ProfileWeeklySummaryViewHolder(
        private var binding: ViewDataBinding
    ) : BaseRowViewHolder<ProfileWeeklySummaryCard>(binding) {

        override fun bindData(viewType: Int, item: ProfileWeeklySummaryCard) {
            super.bindData(viewType, item)

            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)

            // Forces the two variables into the views now rather than on the next frame, so the
            // card shows this item as soon as bind returns.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // When template is null, null is sent as the template id.
                WeeklySummaryCardClickedEvent(
                    item.template?.id,
                    item.weekNo,
                    Screen.MY_PROFILE.screenName
                ).track()

                EventBus.postStickyTagged(
                    1118,
                    item,
                    eventTag
                )
            }

        }

    }

}

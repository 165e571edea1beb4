/*
 * Binds the weekly progress card on the profile. Seven day segments get drawables that
 * segmentDrawable picks from each day's released and filled flags, and a label shows the filled
 * count against the total. A tap posts the model under event code 1149 and tracks how many days
 * were filled and released. segmentDrawable only chooses a drawable from its position and flags,
 * while bindData decides which view receives it. executePendingBindings runs last, so the binding
 * is applied at once rather than on the next frame.
 */
package app.summary.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import analytics.events3.WeeklyProgressClickedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.ProfileSummaryProgressCardModel
import com.miretra.android.lwbase.BaseRowViewHolder

class ProfileProgressHolder(override var eventTag: String, private val viewDataBinding: ViewDataBinding) :
    BaseRowViewHolder<ProfileSummaryProgressCardModel>(viewDataBinding) {
    override fun bindData(position: Int, item: ProfileSummaryProgressCardModel) {
        super.bindData(position, item)
        // one progress segment per day of the week
        if (item.journalStatus.count() == 7) {
            // Segments are set only when journalStatus holds exactly seven entries. With any other
            // size, all seven segment views keep their current backgrounds, and only the label and
            // click handler below are updated.
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_one).background = segmentDrawable(
                viewDataBinding.root.context,
                0,
                item.journalStatus[0].released,
                item.journalStatus[0].filled
            )
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_two).background = segmentDrawable(
                viewDataBinding.root.context,
                1,
                item.journalStatus[1].released,
                item.journalStatus[1].filled
            )
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_three).background = segmentDrawable(
                viewDataBinding.root.context,
                2,
                item.journalStatus[2].released,
                item.journalStatus[2].filled
            )
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_four).background = segmentDrawable(
                viewDataBinding.root.context,
                3,
                item.journalStatus[3].released,
                item.journalStatus[3].filled
            )
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_five).background = segmentDrawable(
                viewDataBinding.root.context,
                4,
                item.journalStatus[4].released,
                item.journalStatus[4].filled
            )
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_six).background = segmentDrawable(
                viewDataBinding.root.context,
                5,
                item.journalStatus[5].released,
                item.journalStatus[5].filled
            )
            viewDataBinding.root.findViewById<View>(ResourceIds.view_day_seven).background = segmentDrawable(
                viewDataBinding.root.context,
                6,
                item.journalStatus[6].released,
                item.journalStatus[6].filled
            )
        }
        // The label takes filledCount and totalCount straight from the model, so 3 and 7 give
        // "3/7". It is not derived from journalStatus.
        viewDataBinding.root.findViewById<TextView>(ResourceIds.tv_progress_count).text = "${item.filledCount}/${item.totalCount}"
        viewDataBinding.root.setSafeClickListener {
            // Posted on every tap, before the analytics event, with the whole model as payload.
            postEventForTag(1149, item)
            // Both counts come from journalStatus whatever its size. A day that is both filled and
            // released counts in both, so one such day plus one released-only day gives 1 accepted
            // and 2 opened.
            val acceptedReleases = item.journalStatus.filter { it.filled }.count()
            val openedReleases = item.journalStatus.filter { it.released }.count()
            WeeklyProgressClickedEvent(acceptedReleases, openedReleases, "my_profile").track()
        }
        viewDataBinding.executePendingBindings()
    }

    // the first and the last segment have their own shapes; filled wins over released
    fun segmentDrawable(context: Context, position: Int, released: Boolean, filled: Boolean): Drawable? {
        // Position 0 selects the first shapes, position 6 the last, and every other position the
        // middle ones. For example, position 3 with released true and filled false yields
        // summary_progress_bar_item_released. The result is nullable because
        // ContextCompat.getDrawable declares it so.
        return ContextCompat.getDrawable(context, if (position == 0) {
            if (filled)
                R.drawable.summary_progress_bar_first_item_filled
            else if (released)
                R.drawable.summary_progress_bar_first_item_released
            else
                R.drawable.summary_progress_bar_first_item_not_filled
        } else if (position == 6) {
            if (filled)
                R.drawable.summary_progress_bar_last_item_filled
            else if (released)
                R.drawable.summary_progress_bar_last_item_released
            else
                R.drawable.summary_progress_bar_last_item_not_filled
        } else {
            if (filled)
                R.drawable.summary_progress_bar_item_filled
            else if (released)
                R.drawable.summary_progress_bar_item_released
            else
                R.drawable.summary_progress_bar_item_not_filled
        })
    }
}

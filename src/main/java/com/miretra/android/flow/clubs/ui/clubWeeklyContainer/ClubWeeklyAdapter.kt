/*
 * Supplies ViewPager2 pages for a club's week statuses, one page per list entry. Entries that are
 * current or loaded get a ClubDayFeedFragment whose arguments carry the entry's fields and its
 * JSON form, while any other entry gets a blank Fragment. Page ids come from each entry's _id, and
 * updateStatus swaps an entry in place and notifies the pager.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretra.android.club.data.model.ClubWeeklyHeader.WeekStatus
import app.image.toJson2
import java.util.Locale

class ClubWeeklyAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    val weeklyStatusList: ArrayList<WeekStatus>,
    private val clubId: String,
) : FragmentStateAdapter(fragment, lifecycle) {

    /**
     * Overridden together with containsItem so the pager can match its saved fragments to entries
     * by _id rather than by position.
     */
    override fun getItemId(position: Int): Long {
        return weeklyStatusList[position]._id
    }

    /**
     * Returns true while any entry still carries the id; the pager drops saved fragments whose id
     * no longer appears.
     */
    override fun containsItem(itemId: Long): Boolean {
        return weeklyStatusList.any {
            itemId == it._id
        }
    }

    override fun getItemCount(): Int {
        return weeklyStatusList.size
    }

    override fun createFragment(position: Int): Fragment {
        return buildDayFragment(position)
    }

    private fun buildDayFragment(position: Int): Fragment {
        val args = Bundle()
        val weekStatus = weeklyStatusList[position]
        if (weekStatus.current || weekStatus.isLoaded) {
            args.putBoolean("arg_released_status", weeklyStatusList[position].released)
            args.putString("day", weeklyStatusList[position].label?.lowercase(Locale.getDefault()))
            args.putString("arg_week_obj", weeklyStatusList[position].toJson2())
            // Yields -1 when no entry is current.
            val currentDayIndex = weeklyStatusList.indexOfFirst {
                it.current
            }
            args.putInt("arg_current_day_index", currentDayIndex)
            args.putBoolean("arg_is_current_day", weeklyStatusList[position].current)
            args.putString("arg_club_id", clubId)
            val clubDayFragment = ClubDayFeedFragment()
            clubDayFragment.arguments = args
            return clubDayFragment
        } else {
            // Weeks that are neither current nor loaded get an empty placeholder page
            return Fragment()
        }
    }

    fun updateStatus(weekStatus: WeekStatus, pagerPosition: Int) {
        // Out-of-range positions are ignored, and a status marked current is never written here.
        if (pagerPosition >= 0 && pagerPosition < weeklyStatusList.size && !weekStatus.current) {
            weeklyStatusList[pagerPosition] = weekStatus
            notifyItemChanged(pagerPosition)
        }
    }
}

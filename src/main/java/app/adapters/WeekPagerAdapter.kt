/*
 * Supplies one home-feed page per entry of a weekly status list. Only entries that are current or
 * already loaded get a HomeFeedFragment, built with the entry's flags, label and JSON form in its
 * arguments. Others get a blank fragment. updateStatus replaces a non-current entry and refreshes
 * its page, and item ids come from each entry's _id.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.toJsonString
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.flow.home.ui.HomeFeedFragment
import java.util.ArrayList
import java.util.Locale

class WeekPagerAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    val weeklyStatusList: ArrayList<WeekStatus>,
    private val isPrevWeek: Boolean
) : FragmentStateAdapter(fragment, lifecycle) {


    private fun buildFragment(position: Int): Fragment {
        val bundle = Bundle()
        // Entries that are neither current nor loaded get an empty Fragment until updateStatus
        // replaces them.
        if (weeklyStatusList[position].current || weeklyStatusList[position].isLoaded) {
            bundle.apply {
                putBoolean("arg_released_status", weeklyStatusList[position].released)
                putBoolean("arg_is_prev_week", isPrevWeek)
                putString(
                    "day", weeklyStatusList[position].label?.lowercase(
                        Locale.getDefault()
                    )
                )

                putString("arg_week_obj", weeklyStatusList[position].toJsonString())
                // Index of the current entry, or -1 if no entry is marked current.
                val i = weeklyStatusList.indexOfFirst { it.current == true }
                putInt("arg_current_day_index", i)
                putBoolean("arg_is_current_day", weeklyStatusList[position].current)
            }

            return HomeFeedFragment().apply { arguments = bundle }
        }

        return Fragment()
    }

    /**
     * Positions outside the list are ignored, and so are statuses marked current, so the current
     * week's entry is never replaced here.
     */
    fun updateStatus(weekStatus: WeekStatus, position: Int) {
        if (position >= 0 && position < weeklyStatusList.size) {
            if (!weekStatus.current) {
                weeklyStatusList.set(position, weekStatus)
                notifyItemChanged(position)
            }
        }

    }


    override fun getItemCount(): Int {
        return weeklyStatusList.size
    }

    override fun createFragment(position: Int): Fragment {
        return buildFragment(position)
    }

    /**
     * Stable ids from _id let the pager match existing fragments to entries across updates.
     */
    override fun getItemId(position: Int) = weeklyStatusList[position]._id

    override fun containsItem(itemId: Long) = weeklyStatusList.any {
        itemId == it._id
    }
}

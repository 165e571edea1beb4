/*
 * Feeds a ViewPager2 with one page per WeekStatus in weeklyStatusList. A week that is current or
 * already loaded gets an ExploreFeedFragment whose arguments describe that week, and any other
 * week gets an empty Fragment. Page identity comes from each status's _id, so getItemId and
 * containsItem must agree on that field. updateWeekStatus replaces one entry in place and notifies
 * the pager.
 */
package app.feed3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.toJsonString
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.flow.explore.ExploreFeedFragment
import java.util.Locale

class WeekPagerAdapter(
    fragment: FragmentManager, lifecycle: Lifecycle, val weeklyStatusList: ArrayList<WeekStatus>, private val isPrevWeek: Boolean
) : FragmentStateAdapter(fragment, lifecycle) {

    /**
     * Out-of-range positions and statuses marked current are ignored, so a current week is never
     * replaced through this method.
     */
    fun updateWeekStatus(weekStatus: WeekStatus, position: Int) {
        if (position in weeklyStatusList.indices) {
            if(!weekStatus.current) {
                weeklyStatusList[position] = weekStatus
                notifyItemChanged(position)
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // For example, with weeks [A current, B not loaded], position 0 gets an
        // ExploreFeedFragment and position 1 a plain Fragment.
        if(weeklyStatusList[position].current || weeklyStatusList[position].isLoaded) {
            bundle.putBoolean("arg_released_status",weeklyStatusList[position].released)
            bundle.putBoolean("arg_is_prev_week", isPrevWeek)
            bundle.putString("arg_week_obj", weeklyStatusList[position].toJsonString())
            // The label is lowercased with the device locale, and a null label gives a null "day"
            // argument.
            bundle.putString("day",weeklyStatusList[position].label?.lowercase(Locale.getDefault()))
            // This is the index of the first current week in the whole list, or -1 if no week is
            // current.
            bundle.putInt("arg_current_day_index", weeklyStatusList.indexOfFirst { it.current })
            bundle.putBoolean("arg_is_current_day",weeklyStatusList[position].current)
            return ExploreFeedFragment().apply {
                arguments = bundle
            }
        }
        return Fragment()
    }

    override fun getItemCount(): Int = weeklyStatusList.size

    override fun getItemId(position: Int): Long = weeklyStatusList[position]._id

    /**
     * Lets the pager decide whether a saved fragment's id still matches an entry in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return weeklyStatusList.any { itemId == it._id }
    }
}

/*
 * Gives a ViewPager one page per Header in weeklyStatusList: a header whose id is "end" gets a
 * feedback page, and every other header gets a feed page that is told its position and whether it
 * is the last. Callers replace the list, group ID or header data through the setters and then call
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every existing page is then
 * rebuilt with the new values.
 */
package com.miretra.android.flow.conversations.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.lwcore.model.Header
import com.miretra.android.lwcore.model.HeaderData

/**
 * With this behaviour only the visible page is resumed; the other loaded pages stay started but
 * not resumed.
 */
class ConversationFeedViewPagerAdapter(fragmentManager: FragmentManager, private var weeklyStatusList: List<Header>,
    private var groupId : String?, private var headerData: HeaderData?) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Every header id must be non-null, or the !! here and in getPageTitle throws. With 4
        // headers, position 3 is flagged as the last page unless its id is "end", in which case it
        // gets the feedback page.
        val isFeedBackReq = weeklyStatusList[position].id == "end"
        // A null groupId is passed to either page type as an empty string, while headerData is
        // passed through even when null.
        val fragment: LWBaseFeedFragment<*, *> = if(isFeedBackReq){ConversationFeedbackFragment.newInstance(groupId ?: "", weeklyStatusList[position].id!!,headerData)}else{ ConversationFeedFragment.newInstance(groupId ?: "", weeklyStatusList[position].id!!, headerData,
            weeklyStatusList.size - 1 == position,position) }
        return fragment
    }

    fun setData(weeklyStatusList: List<Header>) {
        this.weeklyStatusList = weeklyStatusList
    }

    fun setGroupId(data : String) {
        this.groupId =data
    }

    fun setHeaderData(data: HeaderData){
        this.headerData = data
    }

    override fun getCount(): Int {
        return weeklyStatusList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return weeklyStatusList[position].id!!
    }

    override fun getItemPosition(obj: Any): Int {
        // Causes adapter to reload all Fragments when
        // notifyDataSetChanged is called
        return POSITION_NONE
    }

}

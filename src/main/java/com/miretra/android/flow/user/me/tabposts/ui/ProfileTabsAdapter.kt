/*
 * Supplies the two profile tabs to a ViewPager and remembers which tab fragment is currently the
 * primary one.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

class ProfileTabsAdapter(activity: FragmentActivity) : FragmentPagerAdapter(activity.supportFragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Position 0 is the daily posts tab; every other position, which here is only 1, gets the
        // club posts tab.
        return if (position == 0) ProfileDailyPostsFragment() else ProfileClubPostsFragment()
    }

    override fun getCount(): Int {
        return 2
    }

    var currentFragment: Fragment? = null
        private set

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Identity comparison skips reassigning while the same fragment stays primary; the cast
        // relies on the pager passing back a Fragment.
        if (currentFragment !== obj) {
            currentFragment = obj as Fragment
        }
        super.setPrimaryItem(container, position, obj)
    }
}

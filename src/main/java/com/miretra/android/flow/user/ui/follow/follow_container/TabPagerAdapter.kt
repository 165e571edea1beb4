/*
 * Supplies the two tab pages to a ViewPager2 inside the parent fragment: position 0 gets
 * FollowersFragment and every other position gets FollowingsFragment.
 */
package com.miretra.android.flow.user.ui.follow.follow_container

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretra.android.flow.user.ui.follow.followers.FollowersFragment
import com.miretra.android.flow.user.ui.follow.followings.FollowingsFragment

class TabPagerAdapter(parentFragment: Fragment) :
    FragmentStateAdapter(parentFragment) {
    override fun createFragment(position: Int): Fragment {
        //two tabs (fragments) followers and followings
        return if (position == 0) FollowersFragment() else FollowingsFragment()
    }

    /**
     * Must match the two tabs defined in FollowContainerFragment.
     */
    override fun getItemCount(): Int = 2
}

package com.miretra.android.flow.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.miretra.android.flow.friendship.FriendshipsFragment
import com.miretra.android.flow.user.ui.UserFragment

/** The Me tab's two pages: 0 the user's history, 1 friendships (the tabs MeFragment builds). */
class MePagerAdapter(fragment: Fragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) UserFragment() else FriendshipsFragment()
}

/*
 * Supplies a two-page pager, the packs library at position 0 and the group list at position 1,
 * using the parent fragment's child fragment manager.
 */
package com.miretra.android.flow.conversations.viewPagerHolder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.miretra.android.flow.conversations.ui.PacksLibraryFragment

class ConvoTabAdapter(fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Any position other than 0 yields GroupListFragment, and each call builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0)
            PacksLibraryFragment()
        else
            GroupListFragment()
    }

    override fun getCount(): Int = 2
}

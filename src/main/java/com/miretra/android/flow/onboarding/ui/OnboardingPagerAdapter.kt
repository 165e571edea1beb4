/*
 * Serves a fixed list of pages to a pager. The count equals the list size, and getItem returns the
 * fragment at that index, so positions must stay inside the list.
 */
package com.miretra.android.flow.onboarding.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>): FragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment {
       return fragments[position]
    }
}

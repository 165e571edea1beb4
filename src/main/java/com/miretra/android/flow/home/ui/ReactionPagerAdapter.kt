/*
 * Pages reaction data for a FragmentStatePagerAdapter, creating one ReactionFragment for each
 * ReactionPage. Each fragment receives its page as a parcelable under "template_data" and the
 * shared title under "template_title". With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page's fragment reaches the resumed state.
 */
package com.miretra.android.flow.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.miretra.android.data.model.comment.ReactionPage
import java.util.ArrayList

class ReactionPagerAdapter(
    fragmentManager: FragmentManager,
    private val reactionPages: ArrayList<ReactionPage>,
    private val templateTitle: String,
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val reactionFragment = ReactionFragment()
        val bundle = Bundle()
        // The position must be within 0 until reactionPages.size, or the list lookup throws.
        bundle.putParcelable("template_data", reactionPages[position])
        bundle.putString("template_title", templateTitle)
        reactionFragment.arguments = bundle

        return reactionFragment
    }

    override fun getCount(): Int {
        return reactionPages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The base adapter's default is used, so tabs get no titles from this adapter.
        return super.getPageTitle(position)
    }
}

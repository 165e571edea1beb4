/*
 * Shows a dialog fragment with two tabs, followers and followings, whose pages come from
 * TabPagerAdapter and are linked to a TabLayout. The caller passes the starting tab through
 * getBundle. onViewCreated sets up the toolbar, reads that argument into selectedTab, then builds
 * the pager, so the tab titles and the first selection follow it. The mediator bolds the title of
 * the starting tab, and TabStyleListener moves the bold title as the selection changes. The
 * toolbar action logs an invite event and opens the invite screen.
 */
package com.miretra.android.flow.user.ui.follow.follow_container

import app.analytics.invite.FriendInviteCtaClicked
import app.analytics.invite.NavigationSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import app.databinding3.FollowContainerFragmentBinding
import app.databinding3.ListenTabItemBinding
import app.binding.setBoldTypeface

/*
Container Fragment To hold Two tabs.
 */

class FollowContainerFragment :
    LWBaseDialogFragment<FollowContainerViewModel, FollowContainerFragmentBinding>() {

    companion object {
        private const val TAB_SELECTED = "tab_selected"

        @JvmStatic
        fun getBundle(selectedTab: Tab): Bundle {
            val bundle = Bundle()
            bundle.putInt(TAB_SELECTED, selectedTab.index)
            return bundle
        }

        /**
         * These indexes must match the pager positions, since TabPagerAdapter and the tab mediator
         * treat 0 as followers and any other position as followings.
         */
        enum class Tab(val index: Int) {
            SELECTED_FOLLOWERS(0), SELECTED_FOLLOWINGS(1)
        }
    }


    /**
     * Stays SELECTED_FOLLOWERS when no argument or an unmatched index is given.
     */
    private var selectedTab: Tab? = Tab.SELECTED_FOLLOWERS

    override fun init() {
        // NO-OP
    }

    override fun setUpObservers() {
        // NO-OP
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val localBinding = FollowContainerFragmentBinding.inflate(inflater)
        setup(FollowContainerViewModel::class.java, localBinding)
        return localBinding.root
    }



    private fun initArguments() {
        // With no arguments this is null and neither branch matches, so selectedTab keeps its
        // default; an index other than 0 or 1 also changes nothing.
        val selectedTabIndex =arguments?.getInt(TAB_SELECTED, Tab.SELECTED_FOLLOWERS.index)
        when (selectedTabIndex) {
            Tab.SELECTED_FOLLOWERS.index -> {
                selectedTab = Tab.SELECTED_FOLLOWERS
            }

            Tab.SELECTED_FOLLOWINGS.index -> {
                selectedTab = Tab.SELECTED_FOLLOWINGS
            }
        }
    }

    private fun setUpViewPager() {
        binding.pager.adapter = TabPagerAdapter(this@FollowContainerFragment)
        // The mediator builds each tab's custom view, and only the tab whose position equals
        // selectedTab's index starts bold.
        TabLayoutMediator(binding.tabs, binding.pager) { tab: TabLayout.Tab, position: Int ->
            val customTabBinding = ListenTabItemBinding.inflate(layoutInflater)
            when (position) {
                0 -> {
                    customTabBinding.titleView.text = getString(R.string.followers)
                    if (selectedTab?.index == 0) {
                        setBoldTypeface(customTabBinding.titleView, true)
                    }
                    tab.setCustomView(customTabBinding.root)
                }

                else -> {
                    customTabBinding.titleView.text = getString(R.string.following)
                    if (selectedTab?.index == 1) {
                        setBoldTypeface(customTabBinding.titleView, true)
                    }
                    tab.setCustomView(customTabBinding.root)
                }
            }
        }.attach()

        // Falls back to position 0 if selectedTab is null.
        binding.tabs.selectTab(binding.tabs.getTabAt(selectedTab?.index ?: 0))
        // The listener is added after the first selection, so it is not told about it; that first
        // bold title comes from the mediator instead.
        binding.tabs.addOnTabSelectedListener(TabStyleListener())

    }

    override fun onToolbarOptionsClicked() {
        super.onToolbarOptionsClicked()
        val source = NavigationSource.FOLLOWER_FOLLOWING_DETAIL_PAGE
        // The same source value goes to both the analytics event and the invite screen.
        FriendInviteCtaClicked(source).track()
        (activity as LWBaseActivity).openInviteScreen(childFragmentManager, source)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutToolbar: View=binding.loadingState.root



       setToolBar(
           view = layoutToolbar,
           iconRes = R.drawable.ic_back_arrow,
           showActionIcon = true,
           actionIconRes = R.drawable.ic_invite_friends_new
       )
        // Must run before setUpViewPager, which reads selectedTab when it builds and selects the
        // tabs.
        initArguments()
        setUpViewPager()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Toggles the bold title of the custom tab view as tabs get selected or unselected.
    private class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Treats each tab's custom view as a TextView, so the view set in the mediator has to
            // be one.
            setBoldTypeface(tab?.customView as TextView, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            setBoldTypeface(tab?.customView as TextView, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}

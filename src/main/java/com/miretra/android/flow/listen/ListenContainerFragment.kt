/*
 * Hosts a two-tab pager of listeners and listenings in a dialog fragment, with a toolbar and an
 * action button that both lead to the invite screen. onViewCreated reads the requested tab from
 * the arguments first, because the tab mediator and the initial page selection both read
 * selectedTab. Selecting a tab bolds its title, un-bolds the previous one and, one second later,
 * sends an analytics event with the size of the matching list from the view model. EventMessage
 * events on the default greenrobot bus are received only between onStart and onStop.
 */
package com.miretra.android.flow.listen

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.analytics.events2.ListenersEvent
import app.analytics.events2.ListeningsEvent
import app.analytics.invite.NavigationSource
import app.binding.setBoldTypeface
import app.databinding3.ListenTabItemBinding
import app.databinding3.ListenerContainerBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import listen.pager.ListenPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListenContainerFragment : LWMasterDialogFragment() {

    companion object {
        /** Arguments that open the listeners (0) or listening (1) tab. */
        fun createArgs(selectedTab: Int) = Bundle().apply { putInt("tab_to_be_selected", selectedTab) }
    }

    /**
     * Created on first access and scoped to this fragment, so the tracking calls read the same
     * instance each time.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ListenContainerViewModel::class.java) }
    /**
     * Becomes null when the fragment has no arguments; a bundle without the key gives 0.
     */
    private var selectedTab: Int? = 0
    private lateinit var binding: ListenerContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListenerContainerBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the two calls paired, because
        // greenrobot throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // Event code 1012 opens the invite screen
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onLwEvent(event: EventMessage) {
        // Every other code is ignored.
        when (event.code) {
            1012 -> openInvite()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // Must run before setUpViewPager, whose mediator reads this value while attaching to
        // choose which title starts bold.
        selectedTab = arguments?.getInt("tab_to_be_selected")
        setUpViewPager()
        setViews()
    }

    private fun setViews() {
        with(binding) {
            actionButton.setOnClickListener {
                // Posts code 1012 with no payload through the app dispatcher.
                EventDispatcher.postTagged(1012, null)
            }
        }
    }

    private fun setUpToolbar() {
        setToolBar(binding.baseButton.root, "", "", showToolbarIcon = true, showActionIcon = true)
        setToolBarIcon(iconRes = R.drawable.back)
        binding.baseButton.firstImage.setImageResource(R.drawable.ic_invite_friend_action)
        // Opens the invite screen directly, without posting an event.
        binding.baseButton.firstImage.setOnClickListener { openInvite() }
        binding.baseButton.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
    }

    private fun setUpViewPager() {
        binding.pager.adapter = ListenPagerAdapter(this)

        // attach() calls this once per adapter position; position 0 gets the listeners title and
        // any other position gets the listenings title.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            if (position == 0) {
                with(ListenTabItemBinding.inflate(layoutInflater)) {
                    titleView.text = getString(R.string.listeners)
                    if (selectedTab == 0)
                        setBoldTypeface(titleView, true)
                    tab.customView = root
                }
            }
            else {
                with(ListenTabItemBinding.inflate(layoutInflater)) {
                    titleView.text = getString(R.string.listenings)
                    if (selectedTab == 1)
                        setBoldTypeface(titleView, true)
                    tab.customView = root
                }
            }
        }.attach()

        // Null or any other value leaves the pager on its default page; for example, arguments
        // built with 1 jump straight to page 1 without animation.
        if (selectedTab == 0 || selectedTab == 1)
            binding.pager.setCurrentItem(selectedTab!!, false)

        // Added after the initial page is set, so the starting selection neither fires tracking nor
        // goes through this bolding.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Casts the tab's custom view to TextView so its typeface can be changed.
                setBoldTypeface(tab?.customView as TextView, true)
                handleTabChange(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Un-bolds the tab that loses the selection, so only the current tab stays bold.
                setBoldTypeface(tab?.customView as TextView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun handleTabChange(position: Int) {
        when(position) {
            0 -> {
                // The Handler takes the looper of the calling thread; selecting tabs quickly
                // queues one delayed event per selection.
                Handler().postDelayed({ trackListeners() }, 1000)
            }
            1 -> {
                Handler().postDelayed({ trackListenings() }, 1000)
            }
        }
    }

    private fun openInvite() {
        // Reads the tab selected when the call runs; both branches pass the same navigation
        // source.
        if (binding.tabLayout.selectedTabPosition == 0)
            (activity as LWBaseActivity).openInviteScreen(childFragmentManager, NavigationSource.LISTEN_TAB)
        else
            (activity as LWBaseActivity).openInviteScreen(childFragmentManager, NavigationSource.LISTEN_TAB)
    }

    private fun trackListeners() {
        // A null list is sent as 0; a list of three entries is sent as 3.
        ListenersEvent(listeners = viewModel.listeners?.size ?: 0).send()
    }

    private fun trackListenings() {
        // Uses the same null-to-zero rule for the listenings count.
        ListeningsEvent(listenings = viewModel.listenings?.size ?: 0).send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

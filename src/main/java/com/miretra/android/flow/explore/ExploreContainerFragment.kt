/*
 * Shows a strip of seven day tabs above a ViewPager2 of day pages, using a HomeContainerVM shared
 * at activity scope. When the view is created, initTabs fills the tabs with placeholder day views.
 * When the weekly header LiveData emits with a true first flag, setupViewPager builds a
 * WeekPagerAdapter, rebuilds the tabs from the view model's week statuses and connects the tab
 * listener and page callback. After that, tab clicks move the pager and page changes restyle the
 * tabs. Between onStart and onStop, EventBus messages can restyle a day's tab or scroll the
 * visible feed to the top, and redirectToSelectedDay sets a pending day that handleSelectedDay
 * consumes.
 */
package com.miretra.android.flow.explore

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import analytics.Screen
import analytics.SearchBarClickedEvent
import analytics2.DayClickedEvent
import app.analytics.invite.NavigationSource
import app.binding.HomeContainerVMFactory
import app.binding.JourneyTaskType
import app.binding.getAnalyticsScreen
import app.binding.getWeekStartMillis
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import app.binding.styleWeekTab
import app.binding.toArrayList
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.TabbedPagerBinding2
import app.dispatch.EventMessage
import app.feed3.WeekPagerAdapter
import app.remoteconfig2.RemoteConfigManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.vm.HomeContainerVM
import com.miretra.android.flow.searchFriend.SearchFriendsFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import unnamed.CheckListManager

class ExploreContainerFragment :
    LWBaseFragment<HomeContainerVM, TabbedPagerBinding2>() {
    /**
     * Position that makeTabSelected last styled as selected; -1 means nothing is selected yet, so
     * there is no old tab to restyle.
     */
    private var previouslySelectedTab = -1

    private val checkListManager: CheckListManager by inject()

    /**
     * Pending target set by redirectToSelectedDay; -1 means no redirect is pending, and
     * resetAllConditions sets it back to -1.
     */
    private var selectedDayTabPosition = -1
    /**
     * When true, handleSelectedDay refreshes the page instead of only scrolling it to the top.
     */
    private var isRefreshDay = false
    /**
     * Counts calls to onTabSelected, so the first selection this listener sees does not post the
     * code 1081 event.
     */
    private var tabSelectionCount = 0
    /**
     * Set by the first weekly header emission; onResume re-announces the selected day only after
     * this is true.
     */
    private var isWeeklyHeaderLoaded = false

    /**
     * stubWeekModel reads indexes 0 to 6 and takes the first character of each, so the array needs
     * seven non-empty entries.
     */
    private val weekDaysNameArray: Array<String> by lazy { resources.getStringArray(R.array.weeks) }

    companion object {
        fun create(previousObjStr: Bundle?): ExploreContainerFragment {
            val fragment = ExploreContainerFragment()
            // The bundle is stored as given; homeContainerVM later reads a JSON WeeklyHeader from
            // its "arg_previous_obj" key.
            fragment.arguments = previousObjStr
            return fragment
        }

        @JvmStatic
        fun newInstance(previousObjStr: Bundle?) = create(previousObjStr)
    }

    /**
     * Scoped to the activity, so the factory's previous header and false flag only take effect
     * when no instance exists there yet; a missing argument passes null.
     */
    private val homeContainerVM by lazy {
        val previousObjStr = arguments?.getString("arg_previous_obj")
        val previous = if (previousObjStr == null) null else Gson().fromJson(
            previousObjStr,
            object : TypeToken<WeeklyHeader>() {}.type
        ) as WeeklyHeader?
        ViewModelProvider(
            requireActivity(),
            HomeContainerVMFactory(
                previous,
                false
            )
        )[HomeContainerVM::class.java]
    }

    lateinit var mLayoutManager: LinearLayoutManager
    var viewPagerAdapter: WeekPagerAdapter? = null

    // Placeholder week built from the localized day names, shown until the weekly header arrives
    private val stubWeekModel: List<WeekStatus>
        get() {
            // As a getter it builds new WeekStatus objects on every access; for example, a label
            // of "Monday" gives day "M".
            val list = ArrayList<WeekStatus>()
            for (i in 0 until 7) {
                val day = weekDaysNameArray[i]
                list.add(WeekStatus(label = day, day = day.substring(0, 1)))
            }
            return list
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate so that viewModel is set before onCreateView, setUpObservers and
        // the tab code use it.
        viewModel = homeContainerVM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<TabbedPagerBinding2>(
            inflater,
            R.layout.fragment_explore_container,
            container,
            false
        )
        setup(binding)
        binding.setVariable(41, FID)
        binding.titleText.text = RemoteConfigManager.exploreTabText
        return binding.root
    }

    private fun initTabs() {
        // With no indicator and no ripple, the selected tab is shown only through the styleWeekTab
        // styling of its custom view.
        binding.tabs.setSelectedTabIndicatorHeight(0)
        binding.tabs.setTabRippleColor(null)
        binding.tabs.removeAllTabs()

        // Tabs exist before any data arrives, each showing the placeholder for its index.
        repeat(7) {
            with(binding.tabs) {
                addTab(newTab())
                applyDayStubTabLayout(getTabAt(it)!!, it)
            }
        }
        binding.tabs.tabMode = TabLayout.MODE_FIXED
    }

    /**
     * The index it selects the placeholder day from stubWeekModel, so it must be in the range 0 to
     * 6.
     */
    private fun applyDayStubTabLayout(g: TabLayout.Tab, it: Int) {

        val weekStatus = stubWeekModel[it]

        val layoutRenderDayBinding =
                DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.week_day,
                        null,
                        false
                )

        layoutRenderDayBinding.setVariable(98, weekStatus)
        layoutRenderDayBinding.executePendingBindings()
        val lp = TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT)
        lp.width = TableLayout.LayoutParams.WRAP_CONTENT
        lp.height = TableLayout.LayoutParams.WRAP_CONTENT
        // Centers the custom day view inside its tab.
        lp.gravity = Gravity.CENTER
        layoutRenderDayBinding.root.layoutParams = lp
        g.customView = layoutRenderDayBinding.root
    }

    /**
     * Same week_day layout and params as the stub variant, but bound to a real WeekStatus from the
     * view model.
     */
    private fun applyDayTabLayout(g: TabLayout.Tab, it: WeekStatus, weekId: String?) {

        val layoutRenderDayBinding =
                DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.week_day,
                        null,
                        false
                )

        layoutRenderDayBinding.setVariable(98, it)
        layoutRenderDayBinding.executePendingBindings()
        val lp = TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT
        )
        lp.width = TableLayout.LayoutParams.WRAP_CONTENT
        lp.height = TableLayout.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        layoutRenderDayBinding.root.layoutParams = lp
        g.customView = layoutRenderDayBinding.root

    }

    private fun makeTabSelected(layout: TabLayout?, position: Int) {
        // Returns early when the view model has no week statuses or when this position is already
        // styled as selected, so repeated page callbacks do no work.
        viewModel.weekStatusList?.takeIf { it.isNotEmpty() } ?: return
        if (previouslySelectedTab == position) return

        if (context == null || layout == null) return
        // The new tab is styled and selected first; if no tab exists at the position, the method
        // returns and previouslySelectedTab keeps its old value.
        layout.getTabAt(position)?.let {
            styleWeekTab(it, viewModel.getWeekStatus(position), true)
            it.select()
        } ?: return

        // The old tab is restyled as unselected, and a missing old tab again leaves
        // previouslySelectedTab unchanged.
        if (previouslySelectedTab != -1) {
            layout.getTabAt(previouslySelectedTab)?.let {
                styleWeekTab(it, viewModel.getWeekStatus(previouslySelectedTab), false)
            } ?: return
        }

        // Example: moving from page 2 to page 4 styles tab 4 as selected and tab 2 as unselected,
        // then records 4.
        previouslySelectedTab = position
    }


    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Every page change, including those started by the tab listener, marks the page
            // loaded and syncs the tab strip.
            replaceWithExploreFragmentIfNeeded(position)
            makeTabSelected(binding.tabs, position)
        }

        private fun replaceWithExploreFragmentIfNeeded(position: Int) {
            // On the main thread after a 16 ms delay, a day not yet loaded is marked loaded and
            // given its week start as _id, then passed to the adapter; the isLoaded flag makes
            // this run once per day.
            CoroutineScope(Dispatchers.Main).launch {
                delay(16)
                val weekStatus = viewPagerAdapter?.weeklyStatusList?.let {
                    viewPagerAdapter?.weeklyStatusList?.get(position)
                }
                if (weekStatus != null && !weekStatus.isLoaded) {
                    weekStatus.isLoaded = true
                    // This matches the id prepareListForUpdation gives the current day, replacing
                    // the index id the other days start with.
                    weekStatus._id = weekStatus.getWeekStartMillis()

                    viewPagerAdapter?.updateWeekStatus(weekStatus, position)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun refreshDayTab(isRefreshFlow: Boolean, dayId: String?) {
        try {
            // Finds the day by id in the latest header; an unknown id or a missing header returns
            // with no change.
            val tabList = viewModel.weeklyHeaderLiveData.value?.second?.weekStatus

            val selectedWeekStatus = tabList?.firstOrNull { weekStatus ->
                weekStatus.id == dayId
            } ?: return

            val selectedDayPosition = tabList.indexOf(selectedWeekStatus)
            val selectedTab = binding.tabs.getTabAt(selectedDayPosition) ?: return
            // Stores the done flag from the event and restyles the tab, keeping its present
            // selected state; any exception is logged and swallowed.
            selectedWeekStatus.done = isRefreshFlow
            styleWeekTab(selectedTab, selectedWeekStatus, selectedTab.isSelected)
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    private fun getSelectedDayStatus(): WeekStatus? {
        val weeklyHeader =
                viewModel.weeklyHeaderLiveData.value?.second?.weekStatus ?: return null
        // Uses the pager's current item as an index into the header's list, so the pages and the
        // list must line up.
        return weeklyHeader.get(binding.pager.currentItem)
    }

    private fun getSelectedDayId(position: Int): String? {
        val weeklyHeader =
                viewModel.weeklyHeaderLiveData.value?.second?.weekStatus ?: return null
        // position must be a valid index into the header's week status list.
        return weeklyHeader[position].id
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tabSelectionCount += 1

            tab?.apply {
                val weekStatus = viewModel.getWeekStatus(position)
                DayClickedEvent(
                        screen = this@ExploreContainerFragment.getAnalyticsScreen(),
                        day = weekStatus.label.orEmpty(),
                        weekStatus.current,
                        weekStatus.done,
                        true,
                        action = DayClickedEvent.DayAction.CLICK,
                        customView?.findViewById<View>(R.id.prompt_indicator)?.visibility == View.VISIBLE
                ).track()
                // The day event is posted only from the second selection onward.
                if (tabSelectionCount != 1) {
                    EventBus.getDefault().post(
                            EventMessage(
                                    Pair(Screen.EXPLORE_FEED, weekStatus.label),
                                    1081
                            )
                    )
                }
            }

            // A null tab moves the pager to page 0; the page callback then restyles the tabs.
            binding.pager.setCurrentItem(tab?.position ?: 0, true)

            // Only the tab that matches a pending redirect triggers handleSelectedDay.
            if (tab?.position == selectedDayTabPosition)
                handleSelectedDay()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab?.position == selectedDayTabPosition)
                handleSelectedDay()
        }

    }

    private fun handleSelectedDay() {
        // ViewPager2 pages are tagged "f" + item id
        val fragment =
                childFragmentManager.findFragmentByTag("f" + viewPagerAdapter?.getItemId(
                        binding.pager.currentItem
                ))
        // Refresh takes precedence over scroll, and both clear the pending state first. If the
        // page fragment is not found, the pending state stays for a later selection.
        if (fragment != null && fragment is ExploreFeedFragment) {
            if (isRefreshDay) {
                resetAllConditions()
                binding.appBar.setExpanded(true)
                fragment.refreshScreenIfLoaded()
            } else if (selectedDayTabPosition != -1) {
                resetAllConditions()
                binding.appBar.setExpanded(true)
                fragment.scrollToTopFeed()
            }
        }
    }

    private fun resetAllConditions() {
        selectedDayTabPosition = -1
        isRefreshDay = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
    }

    private val obsWeeklyHeader = Observer<Pair<Boolean, WeeklyHeader>> {
        Log.i(TAG, "obsWeeklyHeader : ${it.first} " + " ${it.second.weekStatus}")
        val data = it.second
        isWeeklyHeaderLoaded = true
        // Day statuses are saved on every emission, whatever the first flag is.
        AppPrefs.updateDaysStatus(data.weekStatus)

        // Only emissions flagged true rebuild the pager; the others still save day statuses and
        // mark the header as loaded.
        if (it.first) {
            // The ?: 0 fallback applies only when weekStatus is null; a list with no current day
            // gives -1 from indexOfFirst.
            val selectedCurrent = data.weekStatus?.indexOfFirst { weekStatus ->
                weekStatus.current
            } ?: 0
            viewModel.weekId = data.weekId

            // For the "old" state the pager gets a single WeekStatus for the whole week, and no
            // current item is set.
            if (data.state == "old") {
                setupViewPager(
                        listOf(
                                WeekStatus(
                                        data.weekId,
                                        "",
                                        false,
                                        true,
                                        true,
                                        "old"
                                )
                        ),
                        viewModel.weekId
                )
                binding.pager.adapter = viewPagerAdapter
            } else {

                // Otherwise the header's list must be non-null; the pager and tab jump to the
                // current day without animation.
                setupViewPager(data.weekStatus!!, viewModel.weekId)
                binding.pager.adapter = viewPagerAdapter
                binding.pager.setCurrentItem(selectedCurrent, false)
                binding.tabs.getTabAt(selectedCurrent)?.select()
            }

        }
    }

    private fun setupViewPager(weeklyList: List<WeekStatus>, weekId: String?) {
        // The current day is found in the view model's list, not in weeklyList, and this decides
        // which entry gets the week-start id.
        val weeklyListCopy = viewModel.weekStatusList
        binding.pager.setVisible()


        binding.container.hide()

        val selectedCurrent = weeklyListCopy.indexOfFirst { weekStatus ->
            weekStatus.current
        }

        binding.pager.offscreenPageLimit = 1

        // Must run before the adapter is created so the items carry their ids; with the current
        // day at index 3, entries 0, 1, 2, 4, 5, 6 get those indexes as ids and entry 3 gets its
        // week start in millis.
        prepareListForUpdation(weeklyList, selectedCurrent)

        viewPagerAdapter = WeekPagerAdapter(
                childFragmentManager,
                lifecycle,
                weeklyList.toArrayList(),
                false
        )

        // The listener is detached while tabs are rebuilt, so the selection changes from removing
        // and adding tabs do not move the pager, post events or advance tabSelectionCount.
        binding.tabs.removeOnTabSelectedListener(tabListener)
        binding.tabs.removeAllTabs()
        // The strip always has seven tabs, even when the "old" state gives the pager a single
        // page.
        repeat(7) {
            binding.tabs.addTab(binding.tabs.newTab())
            if (viewModel.weekStatusList.isNullOrEmpty()) {
                applyDayStubTabLayout(binding.tabs.getTabAt(it)!!, it)
            } else {
                applyDayTabLayout(binding.tabs.getTabAt(it)!!, viewModel.getWeekStatus(it), weekId)
            }
        }

        binding.tabs.addOnTabSelectedListener(tabListener)
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.tabs.tabMode = TabLayout.MODE_FIXED
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setUpObservers() {
        binding.logo.setSafeClickListener {
            // The selected day's current, label and done flags go into the analytics event and the
            // search screen arguments; with no header loaded they fall back to false or null.
            val weekstatus = getSelectedDayStatus()
            SearchBarClickedEvent(weekstatus?.current ?: false, true, Screen.EXPLORE_FEED).track()
            val bundle = SearchFriendsFragmentNew.createArguments(NavigationSource.EXPLORE_FEED).apply {
                putString("arg_day", getSelectedDayStatus()?.label)
                putBoolean("arg_same_day_feed", getSelectedDayStatus()?.current ?: false)
                putBoolean("arg_is_journal_shared", getSelectedDayStatus()?.done ?: false)
            }
            openContainerWithDefaults(activity, " search_friends", bundle)
        }

        addObserver(viewModel.weeklyHeaderLiveData, obsWeeklyHeader)
    }

    override fun onResume() {
        super.onResume()
        // Fewer than seven pages, including no adapter at all or the single "old" page, makes
        // every resume fetch the weekly header again.
        val currentWeekCount = binding.pager.adapter?.itemCount ?: 0
        if (currentWeekCount < 7) {
            viewModel.fetchWeeklyHeader(true, null, false)
        }

        // Re-posts the code 1081 event for the selected tab's day, in the same form the tab
        // listener posts it.
        if (isWeeklyHeaderLoaded) {
            val selectedTab = binding.tabs.selectedTabPosition

            val selectedWeekStatus = viewModel.getWeekStatus(selectedTab)

            EventBus.getDefault().post(
                    EventMessage(
                            Pair(Screen.EXPLORE_FEED, selectedWeekStatus.label),
                            1081
                    )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        val journeyData = checkListManager.navigationState.value
        val checkListElement = journeyData?.first?.checkListElement
        // Leaving this screen clears the checklist navigation only when its element is FOLLOW.
        if (checkListElement == JourneyTaskType.FOLLOW)
            checkListManager.postEmptyNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop; because the subscriber is sticky,
        // the last sticky EventMessage is delivered again each time it registers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun setDate(date: String, goToFeed: Boolean) {
    }

    private fun prepareListForUpdation(
            list: List<WeekStatus>,
            selectedCurrent: Int
    ) {
        // Example: a seven-day list with the current day at index 0 gives ids of week start, 1, 2,
        // 3, 4, 5, 6.
        list.forEachIndexed { index, weekStatus ->
            if (index != selectedCurrent)
                weekStatus._id = index.toLong()
            else
                weekStatus._id = weekStatus.getWeekStartMillis()
        }
    }

    fun redirectToSelectedDay(tag: String? = null, selectedDayTabPosition: Int, isRefreshDay: Boolean = false) {
        // The pending target is stored before the pager and tab change, so the tab listener's
        // handleSelectedDay sees it during the selectTab call.
        this.selectedDayTabPosition = selectedDayTabPosition
        this.isRefreshDay = isRefreshDay
        binding.pager.currentItem = selectedDayTabPosition
        binding.tabs.selectTab(binding.tabs.getTabAt(selectedDayTabPosition))
        // With a tag, a sticky code 1065 event carries the tag and the target day's id; this needs
        // the header to be loaded for the id to be non-null.
        tag?.let {
            EventBus.getDefault().postSticky(
                    EventMessage(Pair(it, getSelectedDayId(selectedDayTabPosition)), 1065)
            )
        }
    }

    override fun getScreenName(): Screen = Screen.EXPLORE_FEED


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(eventMessage: EventMessage) {
        // Only codes 173 and 1082 are handled; every other code is ignored.
        when (eventMessage.code) {
            173 -> {
                // Code 173 must carry a Boolean and a day id; the Boolean becomes that day's done
                // flag.
                val data = eventMessage.data as Pair<Boolean, String>
                refreshDayTab(data.first, data.second)
            }
            1082 -> {
                // Only the value 1 expands the app bar and scrolls the visible feed page to the
                // top; the page is found with the same tag lookup as handleSelectedDay.
                if ((eventMessage.data as Int) == 1) {
                    val fragment =
                            childFragmentManager.findFragmentByTag("f" + viewPagerAdapter?.getItemId(
                                    binding.pager.currentItem
                            ))
                    if (fragment != null && fragment is ExploreFeedFragment) {
                        binding.appBar.setExpanded(true)
                        fragment.scrollToTopFeed()
                    }
                }
            }
        }
    }
}

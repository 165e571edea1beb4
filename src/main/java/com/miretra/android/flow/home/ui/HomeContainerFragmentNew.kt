package com.miretra.android.flow.home.ui

import app.adapters.WeekPagerAdapter
import analytics.Screen
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TableLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.databinding3.CoachMarkBinding6 as CoachMarkBinding
import app.databinding3.WeekDayBinding
import app.chat3.CometChatUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.remoteConfigModel.BottomSheetTextDataModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.data.model.CoachMark
import com.miretra.android.data.model.home.Cta
import com.miretra.android.data.model.user.getUserDetail.DMUpdateVia
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.home.vm.HomeContainerVM
import com.miretra.android.flow.setting.ui.InfoFragment
import com.miretra.android.longwalksdm.view.DmFlowStartActivity
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcore.model.BlankGeneralModel
import analytics2.DayClickedEvent
import app.analytics.events3.InfoButtonClickedEvent
import kotlinx.android.synthetic.main.home_container_date_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import app.remoteconfig2.RemoteConfigManager
import app.perf.trace.TraceName
import app.perf.trace.TraceRegistry
import app.analytics.invite.FriendInviteCtaClicked
import app.analytics.invite.NavigationSource
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.dispatch.EventBus as LWEventDispatcher
import app.dispatch.MessagingSdk
import unnamed.PopupManager
import app.binding.ContactPermissionHandler
import app.binding.HomeContainerVMFactory
import app.binding.HomeRefreshNotifier
import app.binding.getAnalyticsScreen as currentScreen
import app.binding.getWeekStartMillis
import app.image.lazyNone as lazyFast
import app.binding.openContainerWithDefaults
import app.binding.showCustomSnackBarWithDefaults
import app.binding.showGlobalToast
import app.binding.styleWeekTab
import app.binding.toArrayList
import app.common.SafeClickListener2 as SafeClickListener
import app.common.hide
import app.common.setSafeClickHandler
import app.common.show

class HomeContainerFragmentNew : LWBaseFragment<HomeContainerVM, CoachMarkBinding>(),
    SafeClickListener {

    private var isWeeklyHeaderLoaded: Boolean = false
    private var tabSelectionCount = 0

    private var unreadPendingRequestCount = 0
    var viewPagerAdapter: WeekPagerAdapter? = null

    private val dmFlowLauncher: MessagingSdk by inject()

    private val preferences: SharedPreferences by lazyFast {
        AppPrefs.prefs
    }

    private val weekDaysNameArray: Array<String> by lazy {
        resources.getStringArray(R.array.weeks)
    }

    private val onBoardingManager: OnBoardingManager by inject()
    private val dialogManager: PopupManager by inject()
    private val promptActionManager: ContentActionManager by inject()
    private val mContactsPermissionHandler: ContactPermissionHandler by inject()
    private val firebaseTraceUsecase: TraceRegistry by inject()

    private val promptModificationObserver =
        object : Observer<Pair<ContentActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>?> {
            override fun onChanged(value: Pair<ContentActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>?) {
                // Any action other than DELETE marks the day done; DELETE marks it not done. Both
                // the value and its content id must be non-null.
                if (value?.first != ContentActionManager.ContentAction.DELETE) refreshDayTab(true, value?.second?.id!!)
                else refreshDayTab(false, value?.second?.id!!)
            }
        }

    private val displayContactsPermissionObserver = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value == true) {
                showContactPermissionDialog()
            }
        }
    }

    private val obsWeeklyHeader = Observer<Pair<Boolean, WeeklyHeader?>> {
        val shouldSetupPager = it.first
        val header = it.second ?: return@Observer
        // Set before the shouldSetupPager check, so onResume re-posts the selected day even when
        // this emission did not rebuild the pager.
        isWeeklyHeaderLoaded = true
        // Day statuses are stored on every emission, including refreshes that leave the pager as
        // it is.
        AppPrefs.updateDaysStatus(header.weekStatus)
        if (shouldSetupPager) {
            // indexOfFirst gives -1 when no day is current; getTabAt(-1) returns null, so no tab
            // is selected then. The 0 default applies only when weekStatus itself is null.
            val currentIdx = header.weekStatus?.indexOfFirst { day -> day.current } ?: 0
            viewModel.weekId = header.weekId
            // A header whose state is "old" gets a single page built from its weekId alone, and no
            // tab is selected explicitly.
            if (!header.state.equals("old")) {
                setupViewPager(header.weekStatus!!, viewModel.weekId)
                view_pager_days.adapter = viewPagerAdapter
                view_pager_days.setCurrentItem(currentIdx, false)
                tab_layout_days.getTabAt(currentIdx)?.select()
                onBoardingManager.dailyOnBoarding.checkContactPermission(true)
            } else {
                setupViewPager(
                    listOf(
                        WeekStatus(header.weekId, "", false, true, true, "old")
                    ), viewModel.weekId
                )
                view_pager_days.adapter = viewPagerAdapter
            }
        }
    }

    private val isPreviousWeek: Boolean by lazyFast {
        arguments?.getBoolean("arg_is_prev_week") ?: false
    }

    private val homeContainerVM: HomeContainerVM by lazy {
        val weeklyHeader: WeeklyHeader? = arguments?.getString("arg_previous_obj")?.let {
            Gson().fromJson<WeeklyHeader>(it, object : TypeToken<WeeklyHeader>() {}.type)
        }

        // Previous-week screens get a view model scoped to this fragment, so each one keeps its
        // own header; the current week shares the activity-scoped instance with anything else in
        // the same activity.
        if (isPreviousWeek) {
            ViewModelProvider(this, HomeContainerVMFactory(weeklyHeader, isPreviousWeek))[HomeContainerVM::class.java]
        } else ViewModelProvider(
            requireActivity(),
            HomeContainerVMFactory(
                weeklyHeader,
                isPreviousWeek
            )
        )[HomeContainerVM::class.java]
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // Reselecting a tab only hides its tag view; it posts no events and does not move the
        // pager.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val tabView = tab?.customView?.findViewById<View>(R.id.day_tag_view)
            tabView?.visibility = View.GONE
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tabSelectionCount++
            tab?.let {
                val weekStatus = viewModel.getWeekStatus(tab.position)
                val tabView = tab.customView
                val showTagView =
                    tabView?.findViewById<View>(R.id.day_tag_view)?.visibility == View.VISIBLE
                sendDayClickedEvent(weekStatus, showTagView)
                // The first selection this listener sees posts no 1081 event; every later
                // selection does.
                if (tabSelectionCount != 1) {
                    LWEventDispatcher.postSticky(1081, Pair(Screen.DAILY_FEED, weekStatus.label))
                }

                // showTagView is read before the next line hides the tag view; reading it
                // afterwards would always give false, so neither the tag event nor the
                // isVisibleTag analytics value would ever fire.
                if (showTagView) {
                    LWEventDispatcher.postSticky(212, viewModel.getWeekStatus(tab.position).id)
                }
                tab.customView?.findViewById<View>(R.id.day_tag_view)?.visibility = View.GONE
                FirebaseSourcesNew.setDaysData(
                    viewModel.weekId,
                    viewModel.getWeekStatus(tab.position).id
                )
                view_pager_days.setCurrentItem(tab.position, true)
                viewModel.setDailyTabCurrentDayPosition(tab.position)
            }
        }
    }
    /**
     * -1 means no tab has been styled as selected yet.
     */
    private var previouslySelectedTab = -1

    /**
     * Badge counts reach the activity only when it is a HomeNewActivity; nulls are ignored.
     */
    private val activityObserver = Observer<Int?> { newCount ->
        newCount?.let {
            if (requireActivity() is HomeNewActivity) {
                (requireActivity() as HomeNewActivity).updateActivityBadgeCount(newCount)
            }
        }
    }

    private val dmUnreadMsgObserver = Observer<Int?> {
        setBadgeCount()
    }

    private val profileTabObserver = Observer<Int?> { newCount ->
        newCount?.let {
            if (requireActivity() is HomeNewActivity) {
                (requireActivity() as HomeNewActivity).updateProfileTabBadgeCount(newCount)
            }
        }
    }

    /**
     * A true flag shows groupTwo; false or null shows groupOne.
     */
    private val isExposureFlagObserver = Observer<Boolean?> { flag ->
        with(binding) {
            if (flag == true) {
                groupTwo.show()
                groupOne.hide()
            } else {
                groupOne.show()
                groupTwo.hide()
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            dispatchPageChange(position)
            makeTabSelected(tab_layout_days, position)
            replaceWithFeedFragmentIfNeeded(position)
        }

        /** As the explore container: a day's placeholder page becomes its feed on the first visit. */
        private fun replaceWithFeedFragmentIfNeeded(position: Int) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(16)
                val weekStatus = viewPagerAdapter?.weeklyStatusList?.getOrNull(position)
                if (weekStatus != null && !weekStatus.isLoaded) {
                    weekStatus.isLoaded = true
                    weekStatus._id = weekStatus.getWeekStartMillis()
                    viewPagerAdapter?.updateStatus(weekStatus, position)
                }
            }
        }

        private fun dispatchPageChange(position: Int) {
            // Dispatchers.Main posts the update to run after this callback returns; this scope is
            // not tied to the fragment's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.setDailyTabCurrentDayPosition(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    private val refreshHeaderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            // Passes false so the existing tabs and pages are kept; only the header data is
            // refreshed.
            viewModel.fetchWeeklyHeader(false, null, isPreviousWeek)
            Log.d(TAG, "refreshReceiver called: ")
        }
    }

    // Placeholder days shown until the weekly header is loaded
    private val getStubWeekModel: List<WeekStatus> by lazy {
        ArrayList<WeekStatus>().apply {
            for (i in 0..6) {
                val day = weekDaysNameArray[i]
                WeekStatus(
                    label = day,
                    day = day.substring(0, 1)
                ).apply {
                    add(this)
                }
            }
        }
    }

    private val sharedPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "dmFeatureEligibility") {
                val dmEligibility = AppPrefs.dmUserEligibilityPref
                if (dmEligibility?.showChatIcon == true) {
                    viewModel.updateDMFeatureExposureFlag(true)
                } else if (dmEligibility?.showChatIcon == false) {
                    viewModel.updateDMFeatureExposureFlag(false)
                }
            }
            if (key == "is_dm_enabled") {
                setDmIcon()
            }
        }

    val dmStateToggleResponseObserver = Observer<Boolean> {
        // Only an enabled result shows the snackbar; false is ignored.
        if (it) {
            showCustomSnackBarWithDefaults(
                CustomSnackBarDto(
                    "DM feature has been enabled!",
                    cta = Cta1(
                        label = getString(R.string.got_it)
                    )
                ), requireActivity()
            )
        }
    }

    /**
     * A null set resets the count and the stored set to empty; the badge is redrawn only for a
     * non-null set.
     */
    private val pendingDmRequestLiveDataObserver = Observer<HashSet<String>?> { requests ->
        if (requests == null) {
            unreadPendingRequestCount = 0
            AppPrefs.pendingDmRequestsMap = HashSet()
            return@Observer
        }
        unreadPendingRequestCount = requests.size
        AppPrefs.pendingDmRequestsMap = requests
        setBadgeCount()
    }

    private fun showDailyTopCoachMark() {
        binding.apply {
            setCoachMark(CoachMark(
                getString(R.string.share_with_friends),
                getString(R.string.home_top_coachmark_msg),
                Cta(
                    getString(R.string.got_it)
                )
            ))
            executePendingBindings()
            container.show()
            onBoardingManager.daysUserPreference.storeTopCoachMarkDsdPref()
        }
    }

    private fun hideDailyTopCoachMark() {
        binding.container.hide()
    }

    private fun observeOnBoardingManager() {
        onBoardingManager.dailyStateLive.observe(viewLifecycleOwner) { state ->
            when {
                state == OnBoardingManager.DailyOnBoardingState.SHOW_DAILY_TOP_COACH_MARK.state -> {
                    showDailyTopCoachMark()
                }

                state == OnBoardingManager.DailyOnBoardingState.IDLE.state || state == OnBoardingManager.DailyOnBoardingState.SHOW_DAILY_HIGHLIGHTED_LIVE_CARD.state -> {
                    hideDailyTopCoachMark()
                }

                state == OnBoardingManager.DailyOnBoardingState.SHOW_CONTACT_PERMISSION_DIALOG.state -> {
                    dialogManager.contactsPermission.addObserver(
                        displayContactsPermissionObserver
                    )
                    dialogManager.enqueue(PopupManager.PopupType.CONTACTS_PERMISSION)
                    dialogManager.showNext(childFragmentManager)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setBadgeCount() {
        // Previous-week screens never show the DM badge.
        if (isPreviousWeek) {
            return
        }
        // The badge total is unread DM messages plus pending DM requests.
        val dmUnreadMsgCount =
            viewModel.dmUnreadMsgCount.value ?: 0
        val totalUnreadCount = dmUnreadMsgCount + unreadPendingRequestCount
        if (totalUnreadCount > 0) {
            when {
                // For example, 150 shows "99+", 7 shows "07", and 42 shows "42".
                totalUnreadCount > 99 -> {
                    binding.titleText.text = "99+"
                }

                totalUnreadCount < 10 -> {
                    binding.titleText.text = "0" + totalUnreadCount
                }

                else -> {
                    binding.titleText.text = totalUnreadCount.toString()
                }
            }
            Log.i(TAG, "make dm icon visible : $totalUnreadCount")
            binding.footerLayout.show()
        } else {
            binding.footerLayout.hide()
        }
    }

    private fun setDmIcon() {
        if (AppPrefs.isDmEnabled) {
            binding.iconTwo.setImageResource(R.drawable.iv_dm_icon_daily)
            setBadgeCount()
        } else {
            binding.iconTwo.setImageResource(R.drawable.ic_disabled_chat_small)
            // A disabled DM feature never shows the badge.
            rlt_badge_count.hide()
        }
    }

    /**
     * Changes the done flag on the WeekStatus held in the current LiveData value itself, then
     * restyles only that day's tab. An id not in the header does nothing; any exception is logged
     * and swallowed.
     */
    private fun refreshDayTab(status: Boolean, weekStatusId: String) {
        try {
            val weeklyHeaderAndState =
                viewModel.weeklyHeaderLiveData.value as Pair<Boolean, WeeklyHeader?>?
            val weekMain = weeklyHeaderAndState?.second?.weekStatus
            weekMain?.find { it.id == weekStatusId }?.let { weekStatus ->
                weekMain.indexOf(weekStatus).let {
                    tab_layout_days.getTabAt(it)?.apply {
                        weekStatus.done = status
                        styleWeekTab(this, weekStatus, isSelected)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    private fun showContactPermissionDialog() {
        val permissionHandlingPopupData: BottomSheetTextDataModel? =
            RemoteConfigManager.getConnectContactsDialogText()
        // The contact prompt is shown at most once; the seen flag is stored only after the request
        // is made, and nothing happens while the remote popup data is missing or disabled.
        if (!onBoardingManager.daysUserPreference.hasSeenContactDialog() && permissionHandlingPopupData != null && permissionHandlingPopupData.showBottomSheet
        ) {
            requestContactsPermission()
            onBoardingManager.daysUserPreference.storeContactDialogDsdPref(true)
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so header refreshes are received even
     * while no view exists.
     */
    private fun setRefreshBroadcast(register: Boolean) {
        context?.let { c ->
            if (register) {
                LocalBroadcastManager.getInstance(c)
                    .registerReceiver(refreshHeaderReceiver, IntentFilter("homeHeaderRefreshBroadcast"))
            } else {
                LocalBroadcastManager.getInstance(c).unregisterReceiver(refreshHeaderReceiver)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseTraceUsecase.startTrace(TraceName.DAILY_FEED_LOAD)
        // Assigned before fetchWeeklyHeader, which calls into the view model.
        viewModel = homeContainerVM
        setRefreshBroadcast(register = true)
        mContactsPermissionHandler.registerLaunchers(this)
        DebugLog.logDebug(this::class.java.simpleName, "onCreate")
        fetchWeeklyHeader()
    }

    /**
     * Passes true so the first header to arrive builds the pager and tabs.
     */
    private fun fetchWeeklyHeader() {
        val weeklyHeader: WeeklyHeader? =
            arguments?.getString("arg_previous_obj")?.let {
                Gson().fromJson<WeeklyHeader>(it, object : TypeToken<WeeklyHeader>() {}.type)
            }
        viewModel.fetchWeeklyHeader(
            true, weeklyHeader?.weekId,
            isPreviousWeek
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        DebugLog.logDebug(this::class.java.simpleName, "onCreateView")
        val binding: CoachMarkBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.home_container_date_layout,
                container,
                false
            )
        this.binding = binding
        setup(binding)
        binding.setVariable(41, fID)
        return binding.root
    }

    override fun onDestroy() {
        setRefreshBroadcast(register = false)
        mContactsPermissionHandler.unregisterLaunchers()
        // Pairs with the registration in onViewCreated.
        preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        super.onDestroy()
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    private fun addObservers() {
        addObserver(viewModel.dmUnreadMsgCount, dmUnreadMsgObserver)
        addObserver(viewModel.pendingDmRequestLiveData, pendingDmRequestLiveDataObserver)
        addObserver(viewModel.weeklyHeaderLiveData, obsWeeklyHeader)
        addObserver(viewModel.activityLiveData, activityObserver)
        addObserver(viewModel.profileTabLiveData, profileTabObserver)
        // Previous-week screens do not observe the exposure flag; their toolbar groups are hidden
        // in onViewCreated.
        if (!isPreviousWeek) {
            addObserver(viewModel.isDMFeatureEnabled(), isExposureFlagObserver)
        }
        observeOnBoardingManager()
        promptActionManager.actionEvent.addObserver(
            promptModificationObserver
        )
        // Runs each time the fragment reaches STARTED, so the unread count is fetched again on
        // every return to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fetchDmUnreadCount()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setDmIcon()
            }
        }
        addObserver(viewModel.dmStateToggleLiveData, dmStateToggleResponseObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        // Both observers are removed with the view and added again by addObservers when the next
        // view is created.
        promptActionManager.actionEvent.removeObserver(
            promptModificationObserver
        )
        dialogManager.contactsPermission.removeObserver(
            displayContactsPermissionObserver
        )
    }

    private fun requestContactsPermission() {
        val eventData = ContactPermissionHandler.ContactPermissionEventData(Screen.DAILY_FEED)
        val data =
            ContactPermissionHandler.ContactsPermissionData(
                lifecycleScope,
                true,
                this,
                eventData,
                onError = { dispatchOnError(it) }
            )
        mContactsPermissionHandler.onPermissionRequest(data)
    }

    override fun onStart() {
        super.onStart()
        // EventBus delivers pending sticky events on register, so events posted while the fragment
        // was stopped arrive here on the next start.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(cometChatSdkInitializedEvent: HomeRefreshNotifier.CometChatSdkInitializedEvent) {
        // Removed first so the same sticky event is not redelivered on the next start.
        EventBus.getDefault().removeStickyEvent(cometChatSdkInitializedEvent)
        viewModel.fetchDmUnreadCount()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(daysRefreshEvent: HomeRefreshNotifier.DaysRefreshEvent) {
        EventBus.getDefault().removeStickyEvent(daysRefreshEvent)
        viewModel.fetchWeeklyHeader(daysRefreshEvent.changeTab ?: false, null, isPreviousWeek)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.logDebug(this::class.java.simpleName, "onViewCreated")
        preferences.registerOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        // Selection is shown only through styleWeekTab, so the indicator and ripple are turned
        // off.
        tab_layout_days.run {
            setSelectedTabIndicatorHeight(0)
            tabRippleColor = null
        }
        with(binding) {
            if (isPreviousWeek) {
                groupOne.visibility = View.GONE
                groupTwo.visibility = View.GONE
            } else updateToolbarIcon()
        }
        addObservers()
        createDaysTabs()
        onBoardingManager.daysUserPreference.notifyHomeFragmentVisible(false)
        // The placeholder group stays visible until setupViewPager hides it.
        stub_group.show()
        with(binding) {
            iconThree.setSafeClickHandler(this@HomeContainerFragmentNew)
            iconOne.setSafeClickHandler(this@HomeContainerFragmentNew)
            iconTwo.setSafeClickHandler(this@HomeContainerFragmentNew)
            iconFour.setSafeClickHandler(this@HomeContainerFragmentNew)
        }
        // The badge starts hidden until setDmIcon computes the count.
        binding.footerLayout.visibility = View.GONE
        setDmIcon()
    }

    private fun updateToolbarIcon() {
        // With no stored eligibility the exposure flag is left as it is.
        val eligibility = AppPrefs.dmUserEligibilityPref ?: return
        if (eligibility.showChatIcon) {
            viewModel.updateDMFeatureExposureFlag(true)
        } else {
            viewModel.updateDMFeatureExposureFlag(false)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        val data = event.data
        when (event.code) {
            // 173 leaves its sticky event in place, so it is handled again after every onStart
            // re-registration; 188 removes it and runs once.
            173 -> {
                val pair = data as Pair<Boolean, String>
                refreshDayTab(pair.first, pair.second)
            }
            177 -> {
                viewModel.dailyContentDayTab(data as String)
            }
            188 -> {
                EventBus.getDefault().removeStickyEvent(event)
                val pair = data as Pair<Boolean, String>
                refreshDayTab(pair.first, pair.second)
            }
            1082 -> {
                // FragmentStateAdapter tags each page fragment "f" followed by its item id, which
                // is how the visible page's fragment is found. Only data 0 scrolls it to the top.
                if (data as Int == 0) {
                    childFragmentManager
                        .findFragmentByTag("f" + viewPagerAdapter?.getItemId(binding.pager.currentItem))?.let {
                            if (it is HomeFeedFragment) {
                                binding.appBar.setExpanded(true)
                                it.scrollToTopFeed()
                            }
                        }
                }
            }
            1114 -> switchToDaysDay()
        }
    }

    /**
     * If no day is marked current, the selection is left unchanged.
     */
    private fun switchToDaysDay() {
        viewModel.weeklyStatusList.indexOfFirst {
            it.current
        }.let {
            if (it == -1) {
                return@let null
            }
            return@let it
        }?.let {
            tab_layout_days.getTabAt(it).apply {
                this?.select()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // The load trace is stopped in both onPause and onStop, whichever runs first.
        firebaseTraceUsecase.stopTrace(TraceName.DAILY_FEED_LOAD)
    }

    override fun onPause() {
        super.onPause()
        firebaseTraceUsecase.stopTrace(TraceName.DAILY_FEED_LOAD)
    }

    override fun onResume() {
        super.onResume()
        // The selected day is re-posted on resume only after a weekly header has arrived; before
        // that the tabs are placeholders.
        with(isWeeklyHeaderLoaded) {
            if (this) {
                LWEventDispatcher.postSticky(
                    1081, Pair(
                        Screen.DAILY_FEED, viewModel.getWeekStatus(
                            tab_layout_days.selectedTabPosition
                        ).label
                    )
                )
            }
        }
    }

    private fun sendDayClickedEvent(data: WeekStatus, isVisibleTagView: Boolean) {
        // A missing label is tracked as an empty weekday.
        DayClickedEvent(
            screen = currentScreen(),
            data.label ?: "",
            data.current,
            journalShared = data.done,
            !isPreviousWeek,
            DayClickedEvent.DayAction.CLICK,
            isVisibleTagView
        ).track()
    }

    override fun onSafeClick(v: View?) {

        when (v?.id) {
            R.id.iv_invite_friend,
            R.id.iv_invite_friend_left -> {
                val weekStatusPosition = tab_layout_days.selectedTabPosition
                // Does nothing if no week status exists at the selected position.
                val weekStatus = viewModel.getWeekStatusNew(weekStatusPosition) ?: return
                val source = NavigationSource.DAILY_TOP_INVITE_FRIENDS_BUTTON
                FriendInviteCtaClicked(
                    source,
                    journalShared = weekStatus.done,
                    day = weekStatus.label,
                    sameDayFeed = weekStatus.current,
                ).track()
                val extras = Bundle().apply {
                    putString("arg_day", weekStatus.label)
                    putBoolean("arg_is_journal_shared", weekStatus.done)
                    putBoolean("arg_same_day_feed", weekStatus.current)
                }
                (activity as LWBaseActivity).openInviteScreen(
                    childFragmentManager,
                    source,
                    extras
                )
            }
            R.id.iv_app_info -> {
                InfoButtonClickedEvent(Screen.DAILY_FEED).track()
                activity.openContainerWithDefaults(
                    "app_info", InfoFragment.createArguments(
                        NavigationSource.DAILY_FEED_INFO_BUTTON
                    ), slideDirection = SlideDirection.BOTTOM_TO_TOP
                )
            }
            R.id.iv_dm_icon -> {
                // A logged-in chat user opens the DM flow directly; otherwise a login with the
                // stored auth token runs first, and an empty or missing token shows an error toast
                // instead.
                if (AppPrefs.isDmEnabled) {
                    if (CometChatUtils.isUserLoggedIn()) {
                        val intent = Intent(activity, DmFlowStartActivity::class.java)
                        intent.putExtra(
                            "arg_navigated_from",
                            currentScreen().screenName
                        )
                        requireActivity().startActivity(intent)
                    } else {
                        val authToken = AppPrefs.dmUserEligibilityPref?.authToken
                        if (!authToken.isNullOrEmpty()) {
                            dmFlowLauncher.initializeChatSDK(authToken) {
                                val intent = Intent(
                                    activity,
                                    DmFlowStartActivity::class.java
                                )
                                intent.putExtra(
                                    "arg_navigated_from",
                                    currentScreen().screenName
                                )
                                requireActivity().startActivity(intent)
                            }
                        } else {
                            showGlobalToast(getString(R.string.something_went_wrong))
                        }
                    }
                } else {
                    // When DM is disabled, users last updated via MIRETRA get the poke popup;
                    // everyone else gets the invitation dialog, and accepting it enables DM.
                    if (AppPrefs.dmUpdatedBy == DMUpdateVia.MIRETRA.updatedVia) {
                        dialogManager.showViolationDialog(
                            childFragmentManager
                        )
                    } else {
                        dialogManager.showEnableDialog(
                            childFragmentManager
                        ) { enabled ->
                            if (enabled) {
                                viewModel.enabledDm()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getScreenName(): Screen = Screen.DAILY_FEED

    /**
     * Selects the page and tab of the day with the given id.
     */
    fun redirectToSelectedDay(weekStatusId: String? = null) {
        // A null id leaves the selection unchanged.
        weekStatusId?.let {
            val index = viewModel.weeklyStatusList.indexOfFirst {
                it.id == weekStatusId
            }
            if (index >= 0 && index < viewModel.weeklyStatusList.size) {
                view_pager_days.setCurrentItem(index)
                tab_layout_days.selectTab(
                    tab_layout_days.getTabAt(index)
                )
            }
        }
    }

    /**
     * Pages come from list, but the seven tabs are always built from the view model's
     * weekStatusList, which must then hold at least seven entries. Nothing is built while that
     * list is empty.
     */
    private fun setupViewPager(list: List<WeekStatus>, weekId: String?) {
        val arrayList: List<WeekStatus> = viewModel.weekStatusList
        if (arrayList.isEmpty()) {
            return
        }
        val index = arrayList.indexOfFirst { it.current }
        prepareListForUpdation(list, index)
        view_pager_days.show()
        stub_group.hide()
        // Keeps one page on each side of the current one alive.
        view_pager_days.offscreenPageLimit = 1
        viewPagerAdapter = WeekPagerAdapter(
            childFragmentManager, lifecycle, list.toArrayList(),
            isPreviousWeek
        )
        tab_layout_days.apply {
            // A rebuild (Explore's first opening, a rotation) re-adds the tabs with the listener and
            // the page callback off, then selects and styles the current day in place of the first
            // tab re-adding selected, before attaching each once again, so it moves no pager and
            // tracks no tap.
            removeOnTabSelectedListener(tabListener)
            view_pager_days.unregisterOnPageChangeCallback(onPageChangeCallback)
            // Replaces the placeholder tabs created by createDaysTabs.
            removeAllTabs()
            (0 until 7).forEach { i ->
                applyDayTabLayout(newTab().also {
                    addTab(it)
                }, arrayList[i], weekId)
            }
            // Re-adding styled the first tab as selected; the current day's selection unstyles it.
            val rebuild = previouslySelectedTab != -1
            previouslySelectedTab = selectedTabPosition
            if (rebuild) makeTabSelected(this, index)
            homeContainerVM.setDailyTabCurrentDayPosition(selectedTabPosition)
            // The listener is attached after the tabs are added, so the automatic selection of the
            // first added tab does not reach it.
            addOnTabSelectedListener(tabListener)
            view_pager_days.registerOnPageChangeCallback(onPageChangeCallback)
            // Fixed mode gives all seven day tabs an equal share of the width.
            tabMode = TabLayout.MODE_FIXED
        }
    }

    private fun applyDayTabLayout(
        tab: TabLayout.Tab,
        days: WeekStatus,
        weekId: String?
    ) {
        createDayTabLayout(tab, days)
        setObserverForDaysActivityUpdate(tab, days, weekId)
    }

    /**
     * Styles the new tab as selected and the previous one as unselected, then records the
     * position. Nothing happens before the week list is loaded.
     */
    private fun makeTabSelected(layout: TabLayout, position: Int) {
        if (viewModel.weekStatusList.isEmpty()) return

        // previouslySelectedTab breaks the loop between the tab listener and the page callback: a
        // tab selection moves the pager, the page callback calls back here, and an already handled
        // position returns at once.
        if (previouslySelectedTab == position)
            return
        layout.getTabAt(position).apply {
            this ?: return
            styleWeekTab(
                this,
                viewModel.getWeekStatus(position),
                true
            )
            this.select()
            if (previouslySelectedTab != -1) {
                layout.getTabAt(previouslySelectedTab).apply {
                    this ?: return
                    styleWeekTab(
                        this,
                        viewModel.getWeekStatus(previouslySelectedTab),
                        false
                    )
                }
            }
            previouslySelectedTab = position
        }
    }

    private fun createDayTabLayout(
        tab: TabLayout.Tab,
        days: WeekStatus
    ) {
        // Binds the day's status to the tab's custom view
        val binding = WeekDayBinding.inflateBinding(layoutInflater).apply {
            setVariable(98, days)
            executePendingBindings()
        }
        val builder = TableLayout.LayoutParams().apply {
            width = WRAP_CONTENT
            height = WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        binding.root.layoutParams = builder
        tab.customView = binding.root
    }

    // The current day gets a computed id, every other day its position
    private fun prepareListForUpdation(list: List<WeekStatus>, index: Int) {
        list.forEachIndexed { i, weekStatus ->
            if (i != index) weekStatus._id = i.toLong()
            else weekStatus._id = weekStatus.getWeekStartMillis()
        }
    }

    /**
     * Creates placeholder day tabs until the weekly header is loaded.
     */
    private fun createDaysTabs() {
        tab_layout_days.apply {
            removeAllTabs()
            (0 until 7).forEach { i ->
                createDayTabLayout(
                    newTab().also {
                        addTab(it)
                    }, getStubWeekModel[i]
                )
            }
        }
    }

    private fun setObserverForDaysActivityUpdate(
        tab: TabLayout.Tab,
        days: WeekStatus,
        weekId: String?
    ) {
        // Only released days that have an id are restyled, once the fragment is started.
        if (days.released && days.id != null) {
            lifecycleScope.launchWhenStarted {
                styleWeekTab(tab, days, tab.isSelected)
            }
        }
    }
}

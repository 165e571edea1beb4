package com.miretra.android.flow.home.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.Screen
import analytics2.LocalNotificationClickedEvent
import app.adapters.MainTabsAdapter
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.JourneyTaskType
import app.binding.LocationPermissionHelper
import app.binding.LocationUtils
import app.binding.openContainer
import app.chat3.CometChatUtils
import app.databinding3.HomeSectionBinding
import app.dispatch.EventMessage
import com.miretra.android.flow.user.ui.MeFragment
import com.miretra.android.flow.user.ui.UserFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import app.image.DateUtils
import com.miretra.android.flow.explore.ExploreContainerFragment
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubInvitationBottomDialog
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.lwcommonui.model.UserLocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.notifications.events.LocalNotificationClickedEvent as DmNotificationClickedEvent

/**
 * The main screen: five bottom tabs (Home, Explore, Clubs, Activity, Me) over a pager fed by
 * [MainTabsAdapter]. Pushes, the daily reminder and links open it; a link it is started with, or
 * the screen a push names, is routed through the deep-link handler once the tabs stand.
 */
class HomeNewActivity : LWBaseActivity(), InAppUpdateHelper.InAppUpdateListener {

    private lateinit var binding: HomeSectionBinding
    private lateinit var tabsAdapter: MainTabsAdapter
    private val firebaseCommentRepoNew = lazy(LazyThreadSafetyMode.NONE, FirebaseCommentRepoResolver(this, null, null))
    val dialogManager by lazy(LazyThreadSafetyMode.NONE, PopupManagerResolver(this, null, null))
    private val mLocationPermissionHandler by lazy(LazyThreadSafetyMode.NONE, LocationPermissionHelperResolver(this, null, null))
    private val dmFlowLauncher by lazy(LazyThreadSafetyMode.NONE, MessagingSdkResolver(this, null, null))

    /**
     * Play's in-app update check, started with home; its "downloaded" answer offers the restart snackbar.
     */
    var inAppUpdatedHelper: InAppUpdateHelper? = null

    /**
     * Club the Clubs tab opens once its list has loaded; ClubsContainerFragment clears it.
     */
    var clubIdToShow: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_new)
        binding.lifecycleOwner = this
        tabsAdapter = MainTabsAdapter(this, TAB_TITLES.size)
        binding.pager.adapter = tabsAdapter
        // Every tab's page is kept while Home lives: the adapter hands back the fragments it keeps.
        binding.pager.offscreenPageLimit = TAB_TITLES.size
        // Tabs change only through the bottom bar.
        binding.pager.isUserInputEnabled = false
        // The layout variant in use may lack the tab bar.
        binding.tabs?.let { tabs ->
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Me's kept page shows current counts (1028), posts (its HISTORY) and My paths (its init's
                    // buckets load) each time it is opened again; its first opening loads them itself.
                    if (tab.position == TAB_ME && tabsAdapter.createFragment(TAB_ME) is MeFragment) {
                        EventBus.getDefault().post(EventMessage(null, 1028))
                        UserFragment.postRefreshEvent()
                        (tabsAdapter.createFragment(TAB_ME) as MeFragment).viewModel.getBucketsHeader()
                    }
                    // The adapter swaps in the tab's real fragment before the pager shows it.
                    tabsAdapter.selectTab(tab.position)
                    binding.pager.setCurrentItem(tab.position, false)
                    // Opening a tab clears the badge it carries.
                    homeViewModel.resetBadgeCount(tab.position)
                    // The Clubs tab tracks its opening again, and reloads when discovery shows (or was closed).
                    if (tab.position == TAB_CLUBS) EventBus.getDefault().post(EventMessage(null, 1147))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            TAB_TITLES.forEach { tabs.addTab(tabs.newTab().setText(it)) }
        }
        mLocationPermissionHandler.initActivity(this)
        // A checklist row's task opens where it is done; the screens there read the state as they open.
        // The task a row posted before this Home was made has run already (a single keeps it for those screens).
        val ranAlready = checkListManager.navigationState.value
        checkListManager.navigationState.observe(this) {
            if (it !== ranAlready) when (it.first.checkListElement) {
                JourneyTaskType.UPDATE_PROFILE -> redirectToSelfProfile()
                JourneyTaskType.FOLLOW -> redirectToExploreTab()
                JourneyTaskType.JOIN_CLUB -> navigateToTab(TAB_CLUBS)
                JourneyTaskType.INVITE -> openInviteScreen(supportFragmentManager, NavigationSource.OTHER)
                else -> {}
            }
        }
        if (savedInstanceState == null) handleLaunchIntent(intent)
        homeViewModel.checkDMFeatureEligibility()
        // The backend's constants (short bio, ambassador, the DM accept/deny flag) are kept for the session.
        ViewModelProvider(this).get(CommonVM::class.java).getConstants()
        FirebaseCrashlytics.getInstance().setCustomKeys(CustomKeysInitializer)
        inAppUpdatedHelper = InAppUpdateHelper(this, this).apply { startUpdateCheck() }
        lifecycleScope.launch(Dispatchers.IO) { superAmbassadorStatusCoroutine(firebaseCommentRepoNew, this@HomeNewActivity) }
        // The user's push token (and settings, and a refreshed location) go to the backend; its
        // reply refreshes the saved profile.
        lifecycleScope.launch {
            val token = async(block = AwaitFirebaseToken(this@HomeNewActivity))
            val location = async(block = AwaitLocationResult(this@HomeNewActivity))
            homeViewModel.updateCleverTapId(token.await(), false, location.await())
        }
    }

    suspend fun getFirebaseToken(): String = suspendCancellableCoroutine<String?> { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(FcmTokenCompleteListener(continuation))
            .addOnCanceledListener(FcmTokenCancelListener(continuation))
    }.orEmpty()

    /**
     * A user who shares a location (the location toggle) gets it refreshed from the device's fix;
     * home asks for no permission. The pair's first is false when no location was found.
     */
    suspend fun checkAndUpdateLocation(): Pair<Boolean, UserLocationModel> {
        if (!AppUtils.isLocationToggleOn()) return Pair(false, UserLocationModel())
        val location = suspendCancellableCoroutine<Location?> { continuation ->
            mLocationPermissionHandler.initialize(
                LocationPermissionHelper.LocationPermissionData(
                    lifecycleScope, null, LocationPermissionHelper.LocationPermissionEvent(Screen.HOME),
                    object : LocationPermissionCallback {
                        override fun onLocationPermissionBottomSheetDismiss(location: Location?) {
                            if (continuation.isActive) continuation.resumeWith(Result.success(location))
                        }

                        override fun onLocationPermissionDenied() {
                            if (continuation.isActive) continuation.resumeWith(Result.success(null))
                        }
                    },
                    this, false
                ) { if (continuation.isActive) continuation.resumeWith(Result.success(null)) }
            )
        }
        val model = location?.let {
            withContext(Dispatchers.IO) { LocationUtils.getUserLocation(this@HomeNewActivity, null, it.latitude, it.longitude) }
        }
        return if (model != null) Pair(true, model) else Pair(false, UserLocationModel())
    }

    override fun onInAppUpdateComplete() {
        lifecycleScope.launch(block = PopupUpdateSnackbarScope(this))
    }

    /**
     * "Set reminder" (a later day's card, a SET_A_REMINDER popup) posts 110: it opens the reminder sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: EventMessage) {
        super.onMessageEvent(event)
        if (event.code == 110) {
            EventBus.getDefault().removeStickyEvent(event)
            openSetReminderDialog()
        }
    }

    override fun onDestroy() {
        inAppUpdatedHelper?.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    /**
     * A link (from the splash or the deep-link trampoline) is resolved and then routed; a push
     * names its screen in the "screen" extra, which is routed the same way.
     */
    private fun handleLaunchIntent(intent: Intent) {
        val link = intent.data
        val screen = intent.getStringExtra("screen")
        when (intent.getStringExtra("notificationType")) {
            "dmNotificationType" -> openChatFromPush(intent)
            // The daily reminder opens Home on its Home tab; the tap is recorded.
            "LOCAL NOTIFICATION" -> LocalNotificationClickedEvent(
                intent.getStringExtra("day").orEmpty(), intent.getStringExtra("local_notification_text").orEmpty()
            ).track()
        }
        when {
            // The handler reports true once the link is resolved and saved (false first for a
            // plain link, or alone on failure): the link is routed once.
            link != null -> deepLinkHandlingUsecase.resolveIncomingLink(link, intent) { handled ->
                if (handled) deepLinkHandlingUsecase.handleDeepLink(this)
            }
            !screen.isNullOrEmpty() -> {
                AppPrefs.put("pref_app_deep_link_screen", screen)
                intent.getStringExtra("id")?.let { AppPrefs.put("pref_app_deep_link_id", it) }
                deepLinkHandlingUsecase.handleDeepLink(this, intent.extras)
            }
        }
    }

    /**
     * A tapped DM push opens the chat with its sender, as the DM icon opens the DM flow: the chat
     * SDK logs in with the stored token first when it is not logged in yet.
     */
    private fun openChatFromPush(intent: Intent) {
        val otherUserUid = intent.getStringExtra("otherUserUID") ?: return
        DmNotificationClickedEvent(intent.getStringExtra("lwUserId").orEmpty(), AppUtils.getUserId()).track()
        val openChat = { dmFlowLauncher.openConversation(this, otherUserUid, null, Screen.NOTIFICATION.screenName) }
        if (CometChatUtils.isUserLoggedIn()) {
            openChat()
        } else {
            AppPrefs.dmUserEligibilityPref?.authToken?.takeIf { it.isNotEmpty() }
                ?.let { dmFlowLauncher.initializeChatSDK(it) { openChat() } }
        }
    }

    fun openContainer(tag: String, args: Bundle? = null) {
        openContainer(this, tag, args)
    }

    fun navigateTo(tag: String, args: Bundle? = null) = openContainer(tag, args)

    // The link's week (its id, a date in it), as home's card and the Me tab pass it; this week's without one, as a sample
    // link's day defaults to today
    override fun openWeeklySummary() = openContainer("weeklySummaryFragment", Bundle().apply {
        putString("arg_day", AppPrefs.getString("pref_app_deep_link_id").ifEmpty { DateUtils.formatNow("yyyy-MM-dd") })
    })

    override fun redirectToJoinedClub(clubId: String?, clubType: String?) {
        clubIdToShow = clubId
        navigateToTab(TAB_CLUBS)
    }

    override fun showClubInvitationDialog(clubInvitationDetails: ClubInvitationDetailsResponse) {
        ClubInvitationBottomDialog.newInstance(clubInvitationDetails, InvitationDialogHandler(clubInvitationDetails, this))
            .show(supportFragmentManager, ClubInvitationBottomDialog.getTag())
    }

    fun redirectToDailyTab() = navigateToTab(TAB_HOME)

    fun redirectToSelfProfile() = navigateToTab(TAB_ME)

    fun redirectToExploreTab() = navigateToTab(TAB_EXPLORE)

    fun redirectToActivityScreen() = navigateToTab(TAB_ACTIVITY)

    fun redirectToExploreWithAnswerId(answerId: String?, dayPosition: Int) {
        navigateToTab(TAB_EXPLORE)
        exploreTab()?.redirectToSelectedDay(answerId, dayPosition)
    }

    fun redirectToExploreWithFeedRefresh(dayPosition: Int, isRefreshDay: Boolean = false) {
        navigateToTab(TAB_EXPLORE)
        exploreTab()?.redirectToSelectedDay(null, dayPosition, isRefreshDay)
    }

    fun redirectToExploreWithPartialCardFocus(dayPosition: Int) {
        navigateToTab(TAB_EXPLORE)
        exploreTab()?.redirectToSelectedDay(selectedDayTabPosition = dayPosition)
    }

    // Group activity shows on the Home tab, where the groups are listed.
    fun updateGroupsBadgeCount(count: Int) = setTabBadge(TAB_HOME, count)

    fun updateClubBadgeCount(count: Int) = setTabBadge(TAB_CLUBS, count)

    fun updateActivityBadgeCount(count: Int) = setTabBadge(TAB_ACTIVITY, count)

    fun updateProfileTabBadgeCount(count: Int) = setTabBadge(TAB_ME, count)

    private fun setTabBadge(position: Int, count: Int) {
        val tab = binding.tabs?.getTabAt(position) ?: return
        if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
    }

    private fun exploreTab(): ExploreContainerFragment? =
        tabsAdapter.createFragment(TAB_EXPLORE) as? ExploreContainerFragment

    companion object {
        const val TAB_HOME = 0
        const val TAB_EXPLORE = 1
        const val TAB_CLUBS = 2
        const val TAB_ACTIVITY = 3
        const val TAB_ME = 4
        private val TAB_TITLES = listOf(
            R.string.tab_home, R.string.tab_explore, R.string.tab_clubs, R.string.tab_activity, R.string.tab_me
        )
    }
}

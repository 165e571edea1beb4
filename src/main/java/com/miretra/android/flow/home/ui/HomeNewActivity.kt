package com.miretra.android.flow.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.adapters.MainTabsAdapter
import app.binding.openContainer
import app.databinding3.HomeSectionBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.explore.ExploreContainerFragment
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubInvitationBottomDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The main screen: five bottom tabs (Home, Explore, Clubs, Activity, Me) over a pager fed by
 * [MainTabsAdapter]. Pushes, the daily reminder and links open it; a link it is started with, or
 * the screen a push names, is routed through the deep-link handler once the tabs stand.
 */
class HomeNewActivity : LWBaseActivity() {

    private lateinit var binding: HomeSectionBinding
    private lateinit var tabsAdapter: MainTabsAdapter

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
        // Tabs change only through the bottom bar.
        binding.pager.isUserInputEnabled = false
        // The layout variant in use may lack the tab bar.
        binding.tabs?.let { tabs ->
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The adapter swaps in the tab's real fragment before the pager shows it.
                    tabsAdapter.selectTab(tab.position)
                    binding.pager.setCurrentItem(tab.position, false)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            TAB_TITLES.forEach { tabs.addTab(tabs.newTab().setText(it)) }
        }
        handleLaunchIntent(intent)
        homeViewModel.checkDMFeatureEligibility()
        // The user's push token (and settings) go to the backend; its reply refreshes the saved profile.
        lifecycleScope.launch {
            val token = suspendCancellableCoroutine<String?> { continuation ->
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(FcmTokenCompleteListener(continuation))
                    .addOnCanceledListener(FcmTokenCancelListener(continuation))
            }
            homeViewModel.updateCleverTapId(token.orEmpty(), false, Pair(false, null))
        }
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
        when {
            link != null -> deepLinkHandlingUsecase.resolveIncomingLink(link, intent) {
                deepLinkHandlingUsecase.handleDeepLink(this)
            }
            !screen.isNullOrEmpty() -> {
                AppPrefs.put("pref_app_deep_link_screen", screen)
                intent.getStringExtra("id")?.let { AppPrefs.put("pref_app_deep_link_id", it) }
                deepLinkHandlingUsecase.handleDeepLink(this, intent.extras)
            }
        }
    }

    fun openContainer(tag: String, args: Bundle? = null) {
        openContainer(this, tag, args)
    }

    fun navigateTo(tag: String, args: Bundle? = null) = openContainer(tag, args)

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

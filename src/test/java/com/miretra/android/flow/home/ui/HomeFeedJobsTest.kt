package com.miretra.android.flow.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.openContainer
import backend.deviceInPune
import backend.TestBackend
import backend.awaitRequest
import backend.clickText
import backend.closedByIts
import backend.find
import backend.waitFor
import backend.followStarted
import backend.freshEventBus
import backend.scrolledTo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import backend.settle
import backend.startedActivity
import backend.texts
import com.google.android.material.tabs.TabLayout
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.dialog.LocateMeBottomSheetDialog
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.explore.ExploreContainerFragment
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import network.NetworkManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedJobsTest {

    @Test
    fun todaysFeedShowsTheDaysAnswers() {
        TestBackend.logIn("9000300101")
        postJournal("sunny mornings by the lake")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        waitFor({ "today's answer" }) { texts(home.window.decorView).any { it.contains("sunny mornings by the lake") } }
    }

    /** Explore's day shows others' public posts of that day only. */
    @Test
    fun exploreShowsOthersPublicPostsOfTheDay() {
        TestBackend.logIn("9000300102")
        postJournal("a stranger's quiet evening")
        postJournal("a stranger's other day", LocalDate.now().minusDays(1).toString())
        TestBackend.logIn("9000300103")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_EXPLORE)!!.select()
        waitFor({ "the explore feed" }) { home.supportFragmentManager.fragments.any { c -> c is ExploreContainerFragment && c.childFragmentManager.fragments.any { it is ExploreFeedFragment && it.view != null } } }
        val explore = home.supportFragmentManager.fragments.first { it is ExploreContainerFragment }
            .childFragmentManager.fragments.first { it is ExploreFeedFragment }
        waitFor({ "the stranger's post" }) { texts(explore.requireView()).any { it.contains("a stranger's quiet evening") } }
        assertTrue(texts(explore.requireView()).none { it.contains("a stranger's other day") })
    }

    /** Explore's first opening doesn't rebuild Home's days with their listener on: back on Home, today stays selected and taps nobody made are not tracked. */
    @Test
    fun homeStaysOnTodayAfterExploreOpens() {
        TestBackend.logIn("9006600401")
        postJournal("paper boats at noon")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val tracked = MixpanelAPI.getInstance().events.size
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_EXPLORE)!!.select()
        settle(3000)
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_HOME)!!.select()
        settle(3000)
        val week = homeContainer(home).requireView()
        assertEquals(LocalDate.now().dayOfWeek.value - 1, week.findViewById<TabLayout>(R.id.tab_layout_days)!!.selectedTabPosition)
        assertTrue(texts(week).any { it.contains("paper boats at noon") })
        assertTrue(MixpanelAPI.getInstance().events.drop(tracked).none { it.first == "Day Clicked" && it.second.optString("screen") == "Daily Feed" })
    }

    @Test
    fun entryDetailShowsThePost() {
        TestBackend.logIn("9000300104")
        val id = postJournal("the detail of my day")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        openContainer(home, "entry_detail", Bundle().apply { putString("answer_id", id) })
        val detail = followStarted()
        waitFor({ "the post" }) { texts(detail.window.decorView).any { it.contains("the detail of my day") } }
    }

    @Test
    fun aDayTabShowsThatDaysAnswers() {
        TestBackend.logIn("9000300105")
        val other = LocalDate.now().let { if (it.dayOfWeek == DayOfWeek.MONDAY) it.plusDays(1) else it.minusDays(1) }
        postJournal("a line for today")
        postJournal("a line for the other day", other.toString())
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        homeContainer(home).requireView().findViewById<TabLayout>(R.id.tab_layout_days)!!.getTabAt(other.dayOfWeek.value - 1)!!.select()
        settle(3000)
        val day = homeContainer(home).childFragmentManager.fragments
            .first { it is HomeFeedFragment && it.arguments?.getString("day") == other.dayOfWeek.name.take(3).lowercase() }
        val shown = texts(day.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("a line for the other day") } && shown.none { it.contains("a line for today") })
    }

    @Test
    fun todaysFeedHasTheChecklistTheRecommendationCardAndPeopleToDiscover() {
        TestBackend.logIn("9000300106", "Ishaan")
        TestBackend.logIn("9000300107")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val list = homeContainer(home).childFragmentManager.fragments.first { it is HomeFeedFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_home)!!
        val shown = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); settle(300); texts(list) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Get started", "Meet new people", "People you may know")))
    }

    /** [phone]'s home once it shows the checklist card, and the card's feed. */
    private fun homeWithTheChecklistCard(phone: String): Pair<HomeNewActivity, View> {
        TestBackend.logIn(phone)
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        fun card() = home.supportFragmentManager.fragments.filterIsInstance<HomeContainerFragmentNew>().flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is HomeFeedFragment && it.view?.let { v -> texts(v).contains("Get started") } == true }
        waitFor({ "the checklist card" }) { card() != null }
        return home to card()!!.requireView()
    }

    @Test
    fun theChecklistCardOpensTheChecklist() {
        val (_, card) = homeWithTheChecklistCard("9000300112")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        clickText(card, "Get started")
        assertEquals("ObChecklistFragment", startedActivity().getStringExtra("tag"))
    }

    @Test
    fun exploreIsFilteredToAPlaceItsWritersLiveIn() {
        livesIn("9000300108", "Pune")
        postJournal("monsoon over Pune")
        livesIn("9000300109", "Delhi")
        postJournal("fog over Delhi")
        livesIn("9000300110", "Mumbai")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val explore = todaysExplore(home).requireView()
        // the filter's options: the place search, then each place members live in
        clickText(chip(explore, "Pune").parent as View, "Pune")
        val shown = texts(explore)
        assertTrue(shown.toString(), shown.any { it.contains("monsoon over Pune") } && shown.none { it.contains("fog over Delhi") })
    }

    /** Tapping a day later this week shows its prompt card, whose "Set reminder" opens the reminder sheet. */
    @Test
    fun aDayLaterThisWeekShowsItsPromptCard() {
        val ahead = LocalDate.now().dayOfWeek.value // the tab after today's; Monday's is tab 0
        Assume.assumeTrue("on Sundays the week has no day ahead", ahead < 7)
        TestBackend.logIn("9000300111")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val week = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
        week.requireView().findViewById<TabLayout>(R.id.tab_layout_days)!!.getTabAt(ahead)!!.select()
        settle(3000)
        val day = week.childFragmentManager.fragments.filterIsInstance<HomeFeedFragment>()
            .first { it.arguments?.getBoolean("arg_released_status") == false }
        assertTrue(day.requireView().findViewById<View>(R.id.btn_start)!!.isShown)
        // its "Set reminder" opens the reminder sheet
        day.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        waitFor({ "the reminder sheet" }) { home.supportFragmentManager.findFragmentByTag("AlarmBottomSheetDialog") != null }
    }

    /** The checklist's journal row opens today's prompt to write. */
    @Test
    fun theChecklistsJournalRowOpensTodaysPrompt() {
        val (home, card) = homeWithTheChecklistCard("9000300124")
        clickText(card, "Get started")
        clickText(followStarted().window.decorView, "Write your first journal")
        waitFor({ "today's prompt to write" }) { home.supportFragmentManager.fragments.any { it is com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew } }
    }

    /** A checklist row other than the journal's takes the user to its task: "Join a club" lands on the Clubs tab. */
    @Test
    fun theChecklistsJoinAClubRowOpensTheClubsTab() {
        val (home, card) = homeWithTheChecklistCard("9000300125")
        clickText(card, "Get started")
        clickText(followStarted().window.decorView, "Join a club")
        waitFor({ "the Clubs tab" }) { home.findViewById<TabLayout>(R.id.navigation)!!.selectedTabPosition == HomeNewActivity.TAB_CLUBS }
    }

    /** The top bar's info icon opens the app's info screen; back closes it. */
    @Test
    fun topBarInfoIconOpensTheAppInfoAndBackClosesIt() {
        TestBackend.logIn("9000300121")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<View>(R.id.iv_app_info)!!.performClick()
        val about = followStarted()
        assertEquals("app_info", about.intent.getStringExtra("tag"))
        about.onBackPressed()
        waitFor({ "the info screen to close" }) { about.isFinishing }
    }

    /** Today's feed has the community row with another user's public post. */
    @Test
    fun todaysCommunityRowShowsOthersPosts() {
        TestBackend.logIn("9000300122")
        postJournal("kites over the old fort")
        TestBackend.logIn("9000300123")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = homeContainer(home).childFragmentManager.fragments.first { it is HomeFeedFragment } as HomeFeedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_home)!!
        waitFor({ "the other user's post in the community row" }) {
            val at = feed.containerAdapter.findFirstExploreRowIndex()
            at != -1 && run { list.scrollToPosition(at); settle(300); find(list) { it.id == R.id.layout_explore_community_carousal_3 } }
                ?.let { texts(it).any { t -> t.contains("kites over the old fort") } } == true
        }
    }

    /** A stranger's public post of the day is not also a day card, right above the community row showing it. */
    @Test
    fun aStrangersPostIsOnlyInTheCommunityRow() {
        TestBackend.logIn("9004300401")
        postJournal("lanterns on the river")
        TestBackend.logIn("9004300402")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = homeContainer(home).childFragmentManager.fragments.first { it is HomeFeedFragment } as HomeFeedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_home)!!
        waitFor({ "the community row" }) { feed.containerAdapter.findFirstExploreRowIndex() != -1 }
        val rows = (0 until list.adapter!!.itemCount).filter {
            list.scrollToPosition(it)
            settle(300)
            texts(list.findViewHolderForAdapterPosition(it)!!.itemView).any { t -> t.contains("lanterns on the river") }
        }
        assertEquals(listOf(feed.containerAdapter.findFirstExploreRowIndex()), rows)
    }

    /** After a week with posts, today's feed has the weekly summary card, which opens that week. */
    @Test
    fun lastWeeksSummaryCardOpensThatWeek() {
        TestBackend.logIn("9003700011")
        postJournal("a week ago by the sea", LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).toString())
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        clickText(home.window.decorView, "You wrote 1 post last week. See your week")
        val week = followStarted()
        waitFor({ texts(week.window.decorView).toString() }) { texts(week.window.decorView).any { it.endsWith("a week ago by the sea") } }
    }

    /** The week's link to its detail says "View all prompts", not "Share" as the share button below it does. */
    @Test
    fun theWeeksViewAllPromptsLinkOpensItsDetail() {
        TestBackend.logIn("9004300701")
        postJournal("a week ago in the hills", LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).toString())
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        clickText(home.window.decorView, "You wrote 1 post last week. See your week")
        val week = followStarted() as androidx.fragment.app.FragmentActivity
        waitFor({ "the week's link" }) { texts(week.window.decorView).contains("View all prompts") }
        clickText(week.window.decorView, "View all prompts")
        waitFor({ "the week's detail" }) { week.supportFragmentManager.fragments.any { it is WeeklySummaryDetailFragment } }
    }

    /**
     * What a tap on Home opens (last week's screen, the campaign, the moments, today's prompt, a card's
     * menu) doesn't come back by itself when Home does (back from the screen over it, or the background after the sheet closed),
     * though Home's feed registers again in onStart.
     */
    @Test
    fun whatATapOnHomeOpensStaysClosedWhenHomeComesBack() {
        freshEventBus()
        val friend = TestBackend.logIn("9636000102", "Farah")
        postJournal("farah by the window")
        TestBackend.logIn("9636000101")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        postJournal("a week ago by the sea", LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).toString())
        val ctl = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        val feed = homeContainer(ctl.get()).childFragmentManager.fragments.first { it is HomeFeedFragment && it.isResumed }
        fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)
        fun row(text: String) = rowOf(scrolledTo(feed) { it is TextView && it.isShown && it.text.contains(text) })
        fun sheets(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f ->
            listOfNotNull(f as? DialogFragment).filter { it.dialog?.isShowing == true } + sheets(f.childFragmentManager) }
        fun opened() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .mapNotNull { it.getStringExtra("tag") }.toList() + sheets(ctl.get().supportFragmentManager).map { it.javaClass.simpleName }
        // A welcome sheet, where one shows (not in every run of the class), is closed first.
        runCatching { waitFor({ "the welcome sheet" }, 15_000) { sheets(ctl.get().supportFragmentManager).isNotEmpty() } }
        sheets(ctl.get().supportFragmentManager).forEach { it.dialog!!.onBackPressed() }
        settle(1000)
        opened()
        val seen = listOf<Pair<String, () -> View>>(
            "week" to { row("See your week") },
            "campaign" to { rowOf(scrolledTo(feed) { it.id == R.id.iv_cross }) },
            "moments" to { row("Moments of your day") },
            "prompt" to { scrolledTo(feed) { it.id == R.id.btn_start && it.isShown } },
            "menu" to { row("farah by the window").findViewById(R.id.iv_setting_other_new)!! },
        ).map { (what, tap) ->
            tap().performClick()
            settle(2000)
            val first = opened()
            sheets(ctl.get().supportFragmentManager).forEach { it.dialog!!.onBackPressed() }
            settle(1000)
            ctl.pause().stop().restart().resume()
            settle(2000)
            "$what: $first, then ${opened()}".also { sheets(ctl.get().supportFragmentManager).forEach { it.dismiss() }; settle(1000) }
        }
        assertEquals(listOf("week: [weeklyShareableFragment], then []", "campaign: [CampaignDetailsFragment], then []",
            "moments: [MomentsListBottomDialog], then []", "prompt: [FillPathFragmentNew], then []", "menu: [BottomListDialog], then []"), seen)
    }

    /**
     * The community row's last card, "See more posts on Explore", is not sticky: each time Home's feed
     * registers again (the app back from the background) it stays on the tab picked, not switching to Explore again.
     */
    @Test
    fun seeMorePostsOnExploreOpensExploreOnce() {
        freshEventBus()
        val ctl = homeWithTheCommunityRow("9644700301", "9644700302")
        val cards = communityRow(ctl.get()).findViewById<RecyclerView>(R.id.layout_explore_community_carousal_3)!!
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        settle(500)
        clickText(cards, "See more posts on Explore")
        settle(3000)
        val tabs = ctl.get().findViewById<TabLayout>(R.id.navigation)!!
        assertEquals(HomeNewActivity.TAB_EXPLORE, tabs.selectedTabPosition)
        // Me, not Home: Home showing again posts its own sticky event (1081), which replaces the kept 1060.
        tabs.getTabAt(HomeNewActivity.TAB_ME)!!.view.performClick()
        settle(2000)
        ctl.pause().stop().restart().resume()
        settle(3000)
        assertEquals(HomeNewActivity.TAB_ME, tabs.selectedTabPosition)
    }

    /** The community row's link to Explore has its word (not 0 px wide), and opens Explore. */
    @Test
    fun theCommunityRowsLinkOpensExplore() {
        val ctl = homeWithTheCommunityRow("9644100103", "9644100104")
        clickText(communityRow(ctl.get()), "See all on Explore")
        settle(3000)
        assertEquals(HomeNewActivity.TAB_EXPLORE, ctl.get().findViewById<TabLayout>(R.id.navigation)!!.selectedTabPosition)
    }

    /** Scrolled away from and back to, the community row keeps its cards and title. */
    @Test
    fun theCommunityRowKeepsItsCardsWhenScrolledBackTo() {
        val friends = (1..4).map { TestBackend.logIn("96446200${20 + it}").also { postJournal("a friend's day $it") } }
        TestBackend.logIn("9644620025")
        postJournal("kites over the old fort")
        TestBackend.logIn("9644620026")
        TestBackend.call("POST", "api/v3/user/saveRelationships?action=follow", """{"to":${friends.map { "\"$it\"" }}}""")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = homeContainer(home).childFragmentManager.fragments.first { it is HomeFeedFragment && it.isResumed } as HomeFeedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_home)!!
        fun scroll(dy: Int) = repeat(20) { list.scrollBy(0, dy); settle(100) }
        scroll(300)
        assertTrue(texts(list).any { it.contains("kites over the old fort") })
        scroll(-300)
        scroll(300)
        assertTrue(texts(list).any { it.contains("kites over the old fort") })
    }

    /**
     * After "Locate me" from Home's "See today's recommendations", the success sheet's Continue saves the place, not the whole update
     * response (which read back with empty names, so each Explore day page matched it to "Search a place"
     * and asked for its place filters and posts again and again). Each page loads once, then again filtered to Pune, the
     * place it shows selected.
     */
    @Test
    @Config(shadows = [com.miretra.android.flow.setting.ui.SettingsJobsTest.GeocoderInPune::class])
    fun locatingMeFromTodaysRecommendationsSavesPuneAndExploresDaysLoadOnce() {
        TestBackend.logIn("9644800001", "Ishaan")
        TestBackend.logIn("9644800002")
        deviceInPune()
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = homeContainer(home).childFragmentManager.fragments.first { it is HomeFeedFragment && it.isResumed }
        scrolledTo(feed) { it is TextView && it.isShown && it.text == "See today's recommendations" }
        clickText(feed.requireView(), "See today's recommendations")
        clickText(feed.childFragmentManager.fragments.last { it is com.miretra.android.dialog.LocateMeBottomSheetDialog }.requireView(), "Locate me")
        waitFor({ "the success sheet" }) { feed.childFragmentManager.fragments.any { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog } }
        clickText(feed.childFragmentManager.fragments.last { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog }.requireView(), "Continue")
        waitFor({ "the success sheet to close" }) { feed.childFragmentManager.fragments.none { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog } }
        val place = AppUtils.getUserProfileModel().location
        assertEquals("Pune, IN, India", place?.run { "$cityName, $countryShortName, $countryFullName" })
        val from = TestBackend.serverLog().length
        val tabs = home.findViewById<TabLayout>(R.id.navigation)!!
        tabs.getTabAt(HomeNewActivity.TAB_EXPLORE)!!.select()
        settle(3000)
        val days = home.supportFragmentManager.fragments.first { it is ExploreContainerFragment }.let { find(it.requireView()) { v -> v is TabLayout } as TabLayout }
        // the two days before today's, each next to the last (the two after it on a Monday or Tuesday)
        val today = LocalDate.now().dayOfWeek.value - 1
        listOf(1, 2).forEach { days.getTabAt(if (today >= 2) today - it else today + it)!!.select(); settle(3000) }
        settle(5000)
        val log = TestBackend.serverLog().substring(from)
        assertEquals("place filters asked for by Explore's three day pages (posts: ${Regex("GET /api/v3/feeds/getCommunityPosts").findAll(log).count()})",
            3, Regex("GET /api/v3/location/filters").findAll(log).count())
        // each page's second load is the selected Pune chip's
        assertEquals(log, 3, Regex("GET /api/v3/feeds/getCommunityPosts\\S*cityName=Pune").findAll(log).count())
    }

    /**
     * Each Explore day page asks for every place's posts at once and, once its place filters select the saved place,
     * for that place's; every place's answer coming back last is not shown under the selected Pune chip. Here the app's client,
     * rebuilt on its next call, holds every place's answers until the page shows Pune's posts.
     */
    @Test
    fun exploreKeepsTheSavedPlacesPostsWhenEveryPlacesAnswerComesLast() {
        livesIn("9644800300", "Pune")
        postJournal("monsoon over Pune")
        livesIn("9644800301", "New Delhi")
        postJournal("fog over New Delhi")
        livesIn("9644800302", "Mumbai")
        postJournal("sea breeze over Mumbai")
        livesIn("9644800303", "Pune")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val puneShown = CountDownLatch(1)
        val (client, retrofit) = NetworkManager.okHttpClient to NetworkManager.retrofit
        val service = NewNetworkManager::class.java.getDeclaredField("mobileApiClient").apply { isAccessible = true }
        val webService = service.get(NewNetworkManager)
        NetworkManager.okHttpClient = client.newBuilder().addInterceptor {
            if (it.request().url().encodedPath().endsWith("getCommunityPosts") && it.request().url().queryParameter("cityName").isNullOrEmpty()) puneShown.await()
            it.proceed(it.request())
        }.build()
        NetworkManager.retrofit = null
        service.set(NewNetworkManager, null)
        try {
            val page = todaysExplore(home)
            waitFor({ "Pune's post on today's Explore page" }) { texts(page.requireView()).any { it.contains("monsoon over Pune") } }
            val from = TestBackend.serverLog().length
            puneShown.countDown()
            waitFor({ "every place's posts" }) { TestBackend.serverLog().substring(from).contains("cityName=&") }
            settle(3000)
            assertEquals("Pune", page.binding.filterPost.placeSelected?.cityName)
            val shown = texts(page.requireView())
            assertTrue(shown.toString(), shown.any { it.contains("monsoon over Pune") } && shown.none { it.contains("fog over") || it.contains("sea breeze") })
        } finally {
            puneShown.countDown()
            NetworkManager.okHttpClient = client
            NetworkManager.retrofit = retrofit
            service.set(NewNetworkManager, webService)
        }
    }

    /**
     * With no saved place, a tap on a place chip asks for the user's place first; after "Locate me" and
     * Continue, Explore shows the place tapped, not the user's new place (Pune) with no chip selected.
     */
    @Test
    @Config(shadows = [com.miretra.android.flow.setting.ui.SettingsJobsTest.GeocoderInPune::class])
    fun aPlaceChipTappedWithNoSavedPlaceIsShownOnceLocated() {
        listOf("New Delhi" to "9644800401", "Mumbai" to "9644800402", "Pune" to "9644800403").forEach { (city, phone) ->
            livesIn(phone, city)
            postJournal("a day in $city")
        }
        TestBackend.logIn("9644800404")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val explore = todaysExplore(home)
        clickText(chip(explore.requireView(), "New Delhi").parent as View, "New Delhi")
        // allowed only now: with location allowed already, Home saves the device's place as it opens
        deviceInPune()
        clickText(explore.childFragmentManager.fragments.last { it is com.miretra.android.dialog.LocateMeBottomSheetDialog }.requireView(), "Locate me")
        waitFor({ "the success sheet" }) { explore.childFragmentManager.fragments.any { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog } }
        val from = TestBackend.serverLog().length
        clickText(explore.childFragmentManager.fragments.last { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog }.requireView(), "Continue")
        settle(5000)
        val shown = texts(explore.binding.postList)
        assertTrue(shown.toString(), shown.any { it.contains("a day in New Delhi") } && shown.none { it.contains("a day in Pune") || it.contains("a day in Mumbai") })
        assertEquals("New Delhi", explore.binding.filterPost.placeSelected?.cityName)
        assertEquals("the New Delhi chip drawn selected", home.getColor(R.color.filter_option_selected_text), chip(explore.requireView(), "New Delhi").currentTextColor)
        val log = TestBackend.serverLog().substring(from)
        assertTrue(log, Regex("PATCH /api/v1/user/update[\\s\\S]*GET /api/v3/feeds/getCommunityPosts\\S*cityName=New%20Delhi").containsMatchIn(log))
    }

    /**
     * A user with no saved place taps a place chip on Explore and closes the locate-me sheet with its cross;
     * the chip is not left drawn selected over every place's posts, and the page's next pull to refresh doesn't ask for that place's.
     */
    @Test
    fun closingTheLocateMeSheetOfAPlaceChipLeavesExploreUnfiltered() {
        freshEventBus()
        livesIn("9644800501", "Pune")
        postJournal("monsoon over Pune")
        livesIn("9644800502", "Delhi")
        postJournal("fog over Delhi")
        TestBackend.logIn("9644800503")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val page = todaysExplore(home)
        val options = page.requireView().findViewById<RecyclerView>(R.id.recycler_filter_options)!!
        clickText(chip(page.requireView(), "Pune").parent as View, "Pune")
        closedByIts(ResourceIds.iv_cross_icon) { page.childFragmentManager.fragments.lastOrNull { it is LocateMeBottomSheetDialog } }
        settle()
        val drawnSelected = (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.txt_filter_option_title)!! }
            .filter { it.currentTextColor == home.getColor(R.color.filter_option_selected_text) }.map { it.text }
        assertEquals("chips drawn selected, place held", "[] null", "$drawnSelected ${page.binding.filterPost.placeSelected}")
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("monsoon over Pune") } && shown.any { it.contains("fog over Delhi") })
        // the page's pull to refresh (Robolectric draws no spinner, whose end calls onSwipe)
        val from = TestBackend.serverLog().length
        assertTrue(page.binding.refreshLayout.isEnabled)
        page.onSwipe()
        awaitRequest(from, "GET /api/v3/feeds/getCommunityPosts?date=${LocalDate.now()}")
        val asked = TestBackend.serverLog().substring(from).lines().first { it.contains("getCommunityPosts?date=${LocalDate.now()}") }
        assertTrue(asked, asked.contains("cityName=&"))
    }

    /** [me]'s home, started, once its community row shows a post of [other]'s. */
    private fun homeWithTheCommunityRow(other: String, me: String): org.robolectric.android.controller.ActivityController<HomeNewActivity> {
        TestBackend.logIn(other)
        postJournal("kites over the old fort")
        TestBackend.logIn(me)
        val ctl = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        waitFor({ "the other user's post in the community row" }) {
            runCatching { texts(communityRow(ctl.get())).any { it.contains("kites over the old fort") } }.getOrDefault(false)
        }
        return ctl
    }

    /** Home's community row, scrolled into view. */
    private fun communityRow(home: HomeNewActivity): View {
        val feed = homeContainer(home).childFragmentManager.fragments.first { it is HomeFeedFragment && it.isResumed } as HomeFeedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_home)!!
        list.scrollToPosition(feed.containerAdapter.findFirstExploreRowIndex())
        settle(300)
        return find(list) { it.id == R.id.layout_explore_community_carousal_3 }!!.parent as View
    }

    /** Today's Explore page, opened from Home's bottom tab. */
    private fun todaysExplore(home: HomeNewActivity): ExploreFeedFragment {
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_EXPLORE)!!.select()
        settle(3000)
        return home.supportFragmentManager.fragments.first { it is ExploreContainerFragment }.childFragmentManager
            .fragments.first { it is ExploreFeedFragment && it.arguments?.getBoolean("arg_is_current_day") == true } as ExploreFeedFragment
    }

    /** The title of the place filter's option [place] on an Explore page, its option scrolled into view. */
    private fun chip(page: View, place: String): TextView {
        val options = page.findViewById<RecyclerView>(R.id.recycler_filter_options)!!
        return (0 until options.adapter!!.itemCount).firstNotNullOf { options.scrollToPosition(it); settle(300); find(options) { v -> v is TextView && v.text == place } as TextView? }
    }

    private fun homeContainer(home: HomeNewActivity) = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }

    /** A logged-in user whose profile location is [city]. */
    private fun livesIn(phone: String, city: String) {
        TestBackend.logIn(phone)
        TestBackend.call("PATCH", "api/v1/user/update", """{"profile":{"location":{"cityName":"$city","countryFullName":"India","countryShortName":"IN"}}}""")
        TestBackend.logIn(phone)
    }

    private fun postJournal(text: String, date: String = ""): String {
        val template = TestBackend.call("GET", "api/v1/journal/template?date=$date").getJSONObject("data").getJSONObject("template")
        return TestBackend.call("POST", "api/v1/journal",
            """{"template":$template,"answers":{"text":{"answer_0":"$text"}}}""").getString("answerId")
    }


}

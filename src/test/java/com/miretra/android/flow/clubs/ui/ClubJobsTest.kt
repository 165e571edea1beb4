/*
 * Exercises the app's club screens under Robolectric against the in-process test backend. Each
 * test logs in, seeds state with direct backend calls such as joins and posts, and opens a screen
 * through a helper or a built activity. It then taps views and polls with waitFor until the UI or
 * a backend query shows the expected result. Calls to TestBackend act as whichever user logged in
 * last, so the order of logIn, join and post calls decides who owns each membership and post.
 * Tests that change a remote config value keep the previous value and put it back in a finally
 * block.
 */
package com.miretra.android.flow.clubs.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.startedActivity
import backend.closeAppSocket
import backend.waitFor
import backend.settle
import backend.texts
import backend.clickText
import backend.find
import backend.openContainer
import backend.closedByIts
import backend.scrolledTo
import com.miretra.android.flow.clubs.ui.dialogs.category.CategoryClubsListBottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.LiveCardBlankGeneralModel
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.socket.SocketManager
import android.widget.FrameLayout
import app.databinding3.JoinedClubDetailsBinding
import com.miretra.android.flow.splash.ui.SplashActivityNew
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding3.ClubInvitationDialogBinding
import app.databinding3.LeaveClubDialogBinding
import com.miretra.android.club.ui.ClubInfoFragmentNew
import com.miretra.android.club.ui.dialog.LeaveClubDialogNew
import com.miretra.android.deeplinks.DeepLinkRedirectionActivity
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubInvitationBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.AmbassadorOnlyClubBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.other_user_clubs.UserClubsBottomDialog
import com.miretra.android.appdata.dto.response.clubs.ClubInfo
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportReasonBottomDialog
import app.databinding3.ReportReasonBottomSheetBinding
import app.databinding3.DialogReportBottomSheetBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import backend.freshEventBus
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubDayFeedFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import analytics.Screen
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.databinding3.ProfileFragmentBinding
import com.miretra.android.flow.user.ui.MeFragment
import org.junit.runner.RunWith
import android.widget.EditText
import android.widget.LinearLayout
import backend.followStarted
import backend.editTexts
import com.miretra.android.data.configs.AppPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every test runs at these screen qualifiers unless it sets its own, as the day-strip test does
 * with a wider screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClubJobsTest {

    /** The texts of every section of the list, scrolled through one section at a time. */
    private fun listTexts(list: RecyclerView): List<String> {
        // Texts pile up across scroll positions, so a row visible at several positions adds its
        // texts more than once. The result can hold repeats, and callers only test membership.
        val shown = mutableListOf<String>()
        // Scrolling to each position makes the RecyclerView bind that row, and settle(300) lets
        // layout run before texts reads it. With an empty adapter the loop never runs and an empty
        // list comes back; a list with no adapter throws on the !!.
        for (i in 0 until list.adapter!!.itemCount) { list.scrollToPosition(i); settle(300); shown += texts(list) }
        return shown
    }

    /** Home for the logged-in user, with the Clubs tab tapped. */
    private fun openClubsTab(): Activity {
        // setup() takes the activity through create, start and resume, so home begins its own
        // loading before the tab is tapped.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        // Gives home a second to build its tabs before the Clubs tab view is looked up.
        settle(1000)
        (home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_CLUBS)!!.view as View).performClick()
        // Three seconds lets the Clubs tab fetch and show its pages from the backend before
        // callers query them.
        settle(3000)
        return home
    }

    /** The joined clubs' page of the Clubs tab (once the tab has loaded the user's clubs). */
    private fun joinedClubs(home: FragmentActivity): Fragment {
        // Throws if the Clubs container is not among the activity's fragments, so a tab that never
        // opened fails here.
        val clubs = home.supportFragmentManager.fragments.first { it is ClubsContainerFragment }
        // A fragment can be added before its view is created, so the wait requires the view as
        // well as the fragment.
        waitFor({ "the joined clubs" }) { clubs.childFragmentManager.fragments.any { it is JoinedClubDetailsFragment && it.view != null } }
        return clubs.childFragmentManager.fragments.first { it is JoinedClubDetailsFragment }
    }

    /** The menu of the (first) post on the club's day page, opened. */
    private fun postMenu(day: Fragment): View {
        // The menu button appears only once the day feed has bound a post, hence the wait before
        // the click.
        waitFor({ "the post's menu button" }) { day.requireView().findViewById<View>(R.id.iv_setting_other_new) != null }
        day.requireView().findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        // The menu is shown in the day's own child fragment manager under the tag dialog; one test
        // counts fragments with that tag.
        waitFor({ "the post's menu" }) { day.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        return day.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
    }

    @Test
    fun clubsTabShowsDiscoveryFromBackend() {
        TestBackend.logIn("9000412001")
        val list = openClubsTab().findViewById<RecyclerView>(R.id.discovery_list)!!
        var shown = emptyList<String>()
        // The predicate reassigns shown on every poll, so a timeout reports the last texts seen
        // rather than an empty list.
        waitFor({ shown.toString() }) { shown = listTexts(list); shown.contains("Clubs for you") && shown.contains("Morning Pages") }
    }

    /**
     * Discovery's close empties the tab; Home and back to Clubs shows discovery again.
     * Going round the other tabs keeps every page: Me's badge clears, Clubs still reloads discovery
     * after its close, and Me keeps its lower pages.
     */
    @Test
    fun clubsTabShowsDiscoveryAgainAfterItsCloseAndAnotherTab() {
        // logIn returns the user's id, used below in the Firebase badge path.
        val me = TestBackend.logIn("9005705702")
        val home = openClubsTab() as FragmentActivity
        val clubs = home.supportFragmentManager.fragments.first { it is ClubsContainerFragment }
        fun closeDiscovery() {
            val discovery = clubs.childFragmentManager.fragments.first { it is JoinedDiscoveryFragment }
            // Discovery closes on a tap on its loading indicator's background view. That view is
            // reached through the RefreshableListBinding4 binding of discovery's root view.
            DataBindingUtil.getBinding<app.databinding3.RefreshableListBinding4>(discovery.requireView())!!.loadingIndicator.backgroundView.performClick()
            // Closing removes discovery from the Clubs container, which then has no child
            // fragments.
            waitFor({ "discovery to close" }) { clubs.childFragmentManager.fragments.isEmpty() }
        }
        closeDiscovery()
        val tabs = home.findViewById<TabLayout>(R.id.navigation)!!
        // Taps each given tab's view in turn, settling one second after each so that tab's page
        // can load before the next tap.
        fun tap(vararg tabsInTurn: Int) = tabsInTurn.forEach { (tabs.getTabAt(it)!!.view as View).performClick(); settle(1000) }
        tap(HomeNewActivity.TAB_HOME, HomeNewActivity.TAB_CLUBS)
        waitFor({ texts(clubs.requireView()).toString() }) { texts(clubs.requireView()).contains("Clubs for you") }
        // Writing 2 into the user's badge node in Firebase Realtime Database should make the Me
        // tab's badge show that number, as the next wait checks.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("profileTab_badge/$me/activity").setValue(2)
        waitFor({ "the Me badge" }) { tabs.getTabAt(HomeNewActivity.TAB_ME)!!.badge?.number == 2 }
        tap(HomeNewActivity.TAB_EXPLORE, HomeNewActivity.TAB_ACTIVITY, HomeNewActivity.TAB_ME)
        // A cleared badge is removed from the tab, so it reads null rather than zero.
        waitFor({ "the Me badge cleared" }) { tabs.getTabAt(HomeNewActivity.TAB_ME)!!.badge == null }
        tap(HomeNewActivity.TAB_CLUBS)
        // Closing a second time, after the round of tabs, checks that the close still works once
        // every page has been kept.
        closeDiscovery()
        tap(HomeNewActivity.TAB_HOME, HomeNewActivity.TAB_CLUBS)
        waitFor({ texts(clubs.requireView()).toString() }) { texts(clubs.requireView()).contains("Clubs for you") }
        tap(HomeNewActivity.TAB_EXPLORE, HomeNewActivity.TAB_ME)
        val meTab = home.supportFragmentManager.fragments.first { it is MeFragment }
        // Both texts come from the lower parts of the Me page, so finding them shows the page kept
        // its content.
        waitFor({ texts(meTab.requireView()).toString() }) { texts(meTab.requireView()).containsAll(listOf("No posts yet", "Sync contacts")) }
    }

    /** A discovery link's discover clubs closes by its close, back to where the link was opened. */
    @Test
    fun discoveryFromALinkClosesByItsClose() {
        TestBackend.logIn("9155500101")
        // Uri.encode escapes the inner link so its own query survives as the value of the outer
        // link parameter.
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=discovery")
        // Robolectric records started activities without launching them, so the followStarted
        // calls below take up the screens the redirect starts.
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle(500)
        // The first started screen is passed over; the second is the one expected to host
        // discovery.
        followStarted()
        val screen = followStarted() as FragmentActivity
        waitFor({ "the discovery" }) { screen.supportFragmentManager.fragments.any { it is JoinedDiscoveryFragment && it.view != null } }
        val discovery = screen.supportFragmentManager.fragments.first { it is JoinedDiscoveryFragment }
        DataBindingUtil.getBinding<app.databinding3.RefreshableListBinding4>(discovery.requireView())!!.loadingIndicator.backgroundView.performClick()
        // isFinishing shows the link's screen closed itself, returning to where the link was
        // opened.
        waitFor({ "the link's screen to close" }) { screen.isFinishing }
    }

    /** With the club_revamp experiment on, the Clubs tab opens the new discovery screen. */
    @Test
    fun theClubRevampExperimentOpensTheNewDiscovery() {
        TestBackend.logIn("9000412099")
        // was holds the value being replaced; the experiment's JSON turns visibility on.
        val was = TestBackend.remoteConfig("club_revamp", """{"signed_up_post":"01-01-2018","visibility":true}""")
        try {
            val clubs = openClubsTab() as FragmentActivity
            // first throws when NewClubDiscoveryFragment is missing, so the lookup itself checks
            // that the experiment switched the screen.
            val discovery = clubs.supportFragmentManager.fragments.first { it is ClubsContainerFragment }
                .childFragmentManager.fragments.first { it is NewClubDiscoveryFragment }
            waitFor({ texts(discovery.requireView()).toString() }) { texts(discovery.requireView()).contains("Clubs for you") }
        } finally {
            TestBackend.remoteConfig("club_revamp", was)
        }
    }

    /** With club_revamp on, a member sees the joined clubs' carousel above the clubs not joined. */
    @Test
    fun theClubRevampShowsAMembersClubsAboveTheClubsToDiscover() {
        TestBackend.logIn("9000412098")
        // The join happens before the tab opens, so the first load already includes the
        // membership.
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val was = TestBackend.remoteConfig("club_revamp", """{"signed_up_post":"01-01-2018","visibility":true}""")
        try {
            val clubs = openClubsTab() as FragmentActivity
            val discovery = clubs.supportFragmentManager.fragments.first { it is ClubsContainerFragment }
                .childFragmentManager.fragments.first { it is NewClubDiscoveryFragment }.requireView()
            val carousel = discovery.findViewById<View>(R.id.club_list_view)!!
            // On a timeout, the message shows the carousel's width and the page's texts.
            waitFor({ "${carousel.width} ${texts(discovery)}" }) {
                // A width above zero shows the carousel was laid out, not only bound, and its club
                // must appear beside the discovery heading.
                carousel.width > 0 && texts(carousel).contains("Morning Pages") && texts(discovery).contains("Clubs for you")
            }
        } finally {
            TestBackend.remoteConfig("club_revamp", was)
        }
    }

    @Test
    fun clubsTabCategoryCarouselShowsCategoryClubs() {
        TestBackend.logIn("9000412002")
        // A joined club leaves the discovery list but still stands in its category; a member opens
        // discovery from the discover entry that leads the joined clubs.
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val joined = joinedClubs(openClubsTab() as FragmentActivity)
        val header = DataBindingUtil.getBinding<JoinedClubDetailsBinding>(joined.requireView())!!.firstList
        // The header list fills after the joined clubs load, so the test waits for its first child
        // before tapping it.
        waitFor({ "the discover entry" }) { header.childCount > 0 }
        header.getChildAt(0).performClick()
        // Discovery opened from the discover entry lands in the joined page's child fragment
        // manager, not in the Clubs container's.
        waitFor({ "the discovery" }) { joined.childFragmentManager.fragments.any { it is JoinedDiscoveryFragment && it.view != null } }
        val discovery = joined.childFragmentManager.fragments.first { it is JoinedDiscoveryFragment }
        val list = discovery.requireView().findViewById<RecyclerView>(R.id.discovery_list)!!
        var shown = emptyList<String>()
        // Both clubs are required, so the joined club must still be listed with its category.
        waitFor({ shown.toString() }) { shown = listTexts(list); shown.contains("Morning Pages") && shown.contains("Book Corner") }
    }

    /** Discovery's category chips: a chip opens the sheet of that category's clubs, whose rows' Join joins; its close closes it. */
    @Test
    fun aCategoryChipOpensItsClubsSheetAndItsCloseClosesIt() {
        val me = TestBackend.logIn("9000576001")
        val home = openClubsTab() as FragmentActivity
        val list = home.findViewById<RecyclerView>(R.id.discovery_list)!!
        // The message shows only the currently visible texts, while the predicate scrolls the
        // whole list on each poll.
        waitFor({ texts(list).toString() }) { listTexts(list).contains("Browse by category") }
        // the discovery shows the sheet in its parent's (the Clubs tab's) fragment manager
        val clubs = home.supportFragmentManager.fragments.first { it is ClubsContainerFragment }
        val discovery = clubs.childFragmentManager.fragments.first { it is JoinedDiscoveryFragment }
        // Only a shown caption reading exactly Wellbeing matches, so a hidden or recycled caption
        // can't be picked.
        var chip = scrolledTo(discovery) { it.id == R.id.club_category_caption && it.isShown && (it as TextView).text.toString() == "Wellbeing" }
        // The caption has no click listener of its own, so the loop climbs to the nearest ancestor
        // that has one.
        while (!chip.hasOnClickListeners()) chip = chip.parent as View
        chip.performClick()
        fun sheet() = clubs.childFragmentManager.fragments.firstOrNull { it is CategoryClubsListBottomSheetDialog }
        // The sheet must list that category's clubs and leave out a club of another category,
        // which shows the list was filtered.
        waitFor({ "the category's clubs" }) { sheet()?.view?.let { texts(it).containsAll(listOf("Morning Pages", "Ambassadors' Table")) && !texts(it).contains("Book Corner") } == true }
        settle()
        val join = sheet()!!.requireView().findViewById<TextView>(R.id.tv_join)!!
        // isShown and a width above zero together require the button to be laid out and on screen;
        // the message gives its text and width.
        assertTrue("${join.text} ${join.width}", join.isShown && join.text.toString() == "Join" && join.width > 0)
        join.performClick()
        waitFor({ "Morning Pages joined on the backend" }) {
            // Matching the quoted id keeps a longer id such as CL-10 from counting as a hit.
            TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs").toString().contains("\"CL-1\"")
        }
        closedByIts(R.id.iv_close) { sheet() }
    }

    @Test
    fun clubDetailsJoinMakesUserAMember() {
        val me = TestBackend.logIn("9000412003")
        // The container activity opens with the clubDetails tag and the arguments built for club
        // CL-2.
        val screen = openContainer("clubDetails", ClubDetailsFragment.createArguments("CL-2"))
        screen.findViewById<View>(R.id.btn_join)!!.performClick()
        waitFor({ "the join on the backend and the screen closing" }) {
            // Both conditions must hold: the screen finishing alone would pass even if the join
            // never reached the backend.
            screen.isFinishing && TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs").length() > 0
        }
        val joined = TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs")
        // There must be exactly one membership, and it must be CL-2, so the tap joined nothing
        // else.
        assertTrue(joined.toString(), joined.length() == 1 && joined.getJSONObject(0).getString("clubId") == "CL-2")
    }

    /** Club details' back arrow goes back; it doesn't share the club. */
    @Test
    fun clubDetailsBackArrowGoesBack() {
        TestBackend.logIn("9000412009")
        val screen = openContainer("clubDetails", ClubDetailsFragment.createArguments("CL-2"))
        // toolbar_icon is the back arrow here; the screen finishing is the only outcome checked.
        screen.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        waitFor({ "club details to close" }) { screen.isFinishing }
    }

    /** Club Info from a club's week: its back arrow returns to the week. */
    @Test
    fun clubInfoBackArrowReturnsToTheWeek() {
        TestBackend.logIn("9000730040")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val day = openClubDay("CL-1")
        // The options icon is bound after the day page loads, and day.view may still be null,
        // hence the safe call.
        waitFor({ "the club's options" }) { day.view?.findViewById<View>(R.id.img_club_options) != null }
        day.requireView().findViewById<View>(R.id.img_club_options)!!.performClick()
        settle(1000)
        // The options menu sits in the day's child fragment manager under the tag dialog.
        clickText(day.childFragmentManager.findFragmentByTag("dialog")!!.requireView(), "Club Info")
        // The host is the week's container activity, and Club Info is added to its fragment
        // manager.
        val host = day.requireActivity()
        waitFor({ "club info" }) { host.supportFragmentManager.fragments.any { it is ClubInfoFragmentNew && it.view != null } }
        host.supportFragmentManager.fragments.first { it is ClubInfoFragmentNew }.requireView().findViewById<View>(R.id.toolbar_icon)!!.performClick()
        settle(1000)
        // Back must pop Club Info within the activity, not finish it.
        assertFalse(host.isFinishing)
        // The homeViewPager container holding the week fragment again shows the back arrow
        // returned to the week.
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.homeViewPager) is ClubWeeklyContainerFragment)
    }

    @Test
    fun anAmbassadorOnlyClubRefusesOthersWithANotice() {
        val me = TestBackend.logIn("9000990102")
        // CL-3 is the club expected to refuse a user who is not an ambassador.
        val screen = openContainer("clubDetails", ClubDetailsFragment.createArguments("CL-3"))
        screen.findViewById<View>(R.id.btn_join)!!.performClick()
        val details = screen.supportFragmentManager.fragments.first { it is ClubDetailsFragment }
        // The notice is shown in the details fragment's child manager under the dialog's own tag.
        waitFor({ "the ambassadors-only notice" }) { details.childFragmentManager.findFragmentByTag(AmbassadorOnlyClubBottomDialog.getTag())?.view != null }
        val notice = details.childFragmentManager.findFragmentByTag(AmbassadorOnlyClubBottomDialog.getTag())!!.requireView()
        waitFor({ texts(notice).toString() }) { texts(notice).contains("Ambassadors' Table is for ambassadors") }
        // No membership on the backend confirms the join was refused, not only announced.
        assertEquals(0, TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs").length())
    }

    /** Another user's clubs, in the sheet their profile opens with the list. */
    @Test
    fun anotherUsersClubsSheetListsTheirClubs() {
        // A bare FragmentActivity is enough, since the sheet is given its clubs directly and needs
        // no backend.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserClubsBottomDialog.newInstance(listOf(ClubInfo("CL-1", "", "", "Morning Pages", 3, "Join", latestTS = null)))
            .show(host.supportFragmentManager, UserClubsBottomDialog.getDialogTag())
        // The tag lookup and the view check together wait for the sheet's view before its texts
        // are read.
        waitFor({ "the clubs sheet" }) { host.supportFragmentManager.findFragmentByTag(UserClubsBottomDialog.getDialogTag())?.view?.let { texts(it).contains("Morning Pages") } == true }
    }

    /** [phone] joins [clubId] and posts [text] there; returns the post id. */
    private fun postInClub(phone: String, clubId: String, text: String): String {
        // The session is left as this user afterwards, so a caller that then acts as someone else
        // must log in again.
        TestBackend.logIn(phone)
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"$clubId"}""")
        // The body fills the text answer of content JP-1. The response's answerId is the new
        // post's id, which the report test looks for in the feed.
        return TestBackend.call("POST", "api/v1/clubs/post?clubId=$clubId&contentId=JP-1",
            """{"answers":{"text":{"answer_0":"$text"}}}""").getString("answerId")
    }

    @Test
    fun joinedClubWeekShowsTodaysPosts() {
        // The author posts first, and the viewer then logs in, so the join and the screen that
        // follow act as the second user.
        postInClub("9000730001", "CL-1", "pages before coffee")
        TestBackend.logIn("9000730002")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val screen = openContainer("ClubWeeklyContainer", ClubWeeklyContainerFragment.createArguments("CL-1"))
        // any with contains lets the post text sit inside a longer text view.
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).any { it.contains("pages before coffee") } }
    }

    @Test
    fun clubInfoListsMembersAndCopiesTheInviteLink() {
        // The first member logs in with a name, which the member list must show at the start of a
        // row.
        TestBackend.logIn("9000730003", "Asha")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        TestBackend.logIn("9000730004")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val screen = openContainer("clubInfo", ClubInfoFragmentNew.createArguments("CL-1", 0))
        // startsWith lets the member row add text after the name.
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).let { t -> t.contains("Morning Pages") && t.any { it.startsWith("Asha") } } }
        screen.findViewById<View>(R.id.txt_copy_link)!!.performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is polled for, since it may be set after the click returns.
        waitFor({ "the copied link" }) { clipboard.primaryClip != null }
        val clip = clipboard.primaryClip!!
        // The copied text must hold both the club's name and its club/CL-1 path.
        assertTrue(clip.getItemAt(0).text.toString(), clip.getItemAt(0).text.let { it.contains("Morning Pages") && it.contains("club/CL-1") })
    }

    @Test
    fun leavingFromClubInfoEndsMembership() {
        val me = TestBackend.logIn("9000730005")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val screen = openContainer("clubInfo", ClubInfoFragmentNew.createArguments("CL-1", 0))
        screen.findViewById<View>(R.id.txt_leave_club)!!.performClick()
        val info = screen.supportFragmentManager.fragments.first { it is ClubInfoFragmentNew }
        // The leave question opens in the Club Info fragment's child manager under
        // LeaveClubDialogNew.TAG.
        waitFor({ "the leave question" }) { info.childFragmentManager.findFragmentByTag(LeaveClubDialogNew.TAG)?.view != null }
        val dialog = info.childFragmentManager.findFragmentByTag(LeaveClubDialogNew.TAG)!!
        // In this dialog's binding, titleText is the view tapped to confirm leaving.
        DataBindingUtil.getBinding<LeaveClubDialogBinding>(dialog.requireView())!!.titleText.performClick()
        // An empty joined list on the backend shows the membership ended.
        waitFor({ "the club left on the backend" }) { TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs").length() == 0 }
        val joined = TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs")
        assertTrue(joined.toString(), joined.length() == 0)
    }

    @Test
    fun aClubInviteLinkOffersTheClubAndAcceptingJoins() {
        // A user who has not finished onboarding (the invite link then offers the club instead of opening it).
        val me = TestBackend.logIn("9000730008")
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=clubJoinInvite&id=CL-2")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // Home is built from the intent the redirect started, so it carries the invite.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java, startedActivity()).setup().get()
        // Three seconds lets home load before the invitation is looked for.
        settle(3000)
        waitFor({ "the club invitation" }) { home.supportFragmentManager.findFragmentByTag(ClubInvitationBottomDialog.getTag())?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag(ClubInvitationBottomDialog.getTag())!!
        DataBindingUtil.getBinding<ClubInvitationDialogBinding>(dialog.requireView())!!.acceptButton.performClick()
        waitFor({ "the join on the backend" }) { TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs").length() > 0 }
        val joined = TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs")
        // Accepting must join exactly one club, and it must be CL-2.
        assertTrue(joined.toString(), joined.length() == 1 && joined.getJSONObject(0).getString("clubId") == "CL-2")
    }

    /** The club's week for a member, opened as the clubs tab opens it. */
    private fun openClubWeek(clubId: String) =
        openContainer("ClubWeeklyContainer", ClubWeeklyContainerFragment.createArguments(clubId))

    /** The day page of the club's week (today's). */
    private fun openClubDay(clubId: String): Fragment {
        // The week's pages are child fragments of ClubWeeklyContainerFragment; the wait needs one
        // day page with its view.
        val week = openClubWeek(clubId).supportFragmentManager.fragments.first { it is ClubWeeklyContainerFragment }
        waitFor({ "today's page of the club's week" }) { week.childFragmentManager.fragments.any { it is ClubDayFeedFragment && it.view != null } }
        // The first day page in the manager is returned, and the helper takes it as today's.
        return week.childFragmentManager.fragments.first { it is ClubDayFeedFragment }
    }

    /** A day tapped on the club week's day strip, not beside the one shown, shows its page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aFarDayTappedOnTheDayStripShowsItsPage() {
        TestBackend.logIn("9000730054")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        // The week is the day page's parent fragment, which owns the day strip.
        val week = openClubDay("CL-1").requireParentFragment()
        // ISO day numbers run from 1 for Monday to 7 for Sunday, so subtracting 1 gives a tab
        // index from 0 to 6.
        val today = java.time.LocalDate.now().dayOfWeek.value - 1
        // Stepping three days back or forward keeps the index within 0..6 and never lands on a
        // neighbour. A Thursday gives 3 and then 0; a Tuesday gives 1 and then 4.
        val far = if (today >= 3) today - 3 else today + 3
        (week.requireView().findViewById<TabLayout>(R.id.tab_layout_days)!!.getTabAt(far)!!.view as View).performClick()
        // The far page must be resumed and fully laid out, with every adapter item present as a
        // child, and must show the club's name. A page still loading doesn't pass.
        waitFor({ "the far day's page with its content" }) {
            week.childFragmentManager.fragments.any { day ->
                day is ClubDayFeedFragment && day.isResumed && day.view?.findViewById<RecyclerView>(R.id.recycler_joined_club)?.let { list ->
                    !list.isLayoutRequested && list.childCount > 0 && list.childCount == list.adapter?.itemCount && texts(list).contains("Morning Pages")
                } == true
            }
        }
    }

    @Test
    fun tappingAClubPostOpensItsDetail() {
        postInClub("9000730010", "CL-1", "the kettle song")
        TestBackend.logIn("9000730011")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val screen = openClubWeek("CL-1")
        // find returns null until the post's content view is bound, so the test waits before
        // clicking it.
        waitFor({ "the post in the club's week" }) { find(screen.window.decorView) { it.id == R.id.tv_content && (it as TextView).text.contains("the kettle song") } != null }
        find(screen.window.decorView) { it.id == R.id.tv_content && (it as TextView).text.contains("the kettle song") }!!.performClick()
        // startedActivity gives the intent the click started; Robolectric records it without
        // launching anything.
        val next = startedActivity()
        // The tag extra selects the fragment the container activity shows.
        assertEquals("entry_detail", next.getStringExtra("tag"))
        // The detail screen is built from that intent by hand, to check that it shows the same
        // post.
        val detail = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        waitFor({ texts(detail.window.decorView).toString() }) { texts(detail.window.decorView).any { it.contains("the kettle song") } }
    }

    /** Edit -> Post on a club post's page keeps the post in its club, with the new text on the page and in the club's week. */
    @Test
    fun aClubPostEditedFromItsPageStaysInTheClubWithTheNewText() {
        // The same user writes and then opens the post, so the post is their own and its menu
        // offers Edit.
        postInClub("9006600201", "CL-1", "pages before coffee")
        val week = openClubWeek("CL-1")
        waitFor({ "the post in the club's week" }) { find(week.window.decorView) { it.id == R.id.tv_content && (it as TextView).text.contains("pages before coffee") } != null }
        find(week.window.decorView) { it.id == R.id.tv_content && (it as TextView).text.contains("pages before coffee") }!!.performClick()
        // followStarted gives the activity the tap started, and the post page is its
        // HomePostDetailFragment.
        val detail = followStarted() as FragmentActivity
        val page = detail.supportFragmentManager.fragments.first { it is HomePostDetailFragment }
        clickText(postMenu(page), "Edit")
        // The last fill-path fragment is taken because editing adds it on top; the wait needs its
        // journal editor to hold at least one input.
        waitFor({ "the fill path's blanks" }) { detail.supportFragmentManager.fragments.lastOrNull { it is FillPathFragmentNew }?.view?.let { editTexts(it.findViewById(R.id.journalEditor)!!).isNotEmpty() } == true }
        val fill = detail.supportFragmentManager.fragments.last { it is FillPathFragmentNew }.requireView()
        // Every input gets the new text, so no old text remains in any blank.
        editTexts(fill.findViewById(R.id.journalEditor)!!).forEach { it.setText("pages after coffee") }
        settle(1000)
        // The test finishes the edit through closeImage, after a settle lets the typed text
        // register.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        // The new text must reach both the post page and the week that opened it.
        waitFor({ texts(page.requireView()).toString() }) { texts(page.requireView()).any { it.contains("pages after coffee") } }
        waitFor({ texts(week.window.decorView).toString() }) { texts(week.window.decorView).any { it.contains("pages after coffee") } }
    }

    /** [me] logged in as a member of CL-1, where [author] has posted [post]; home with the Clubs tab showing it. */
    private fun clubsTabWithAPost(me: String, author: String, post: String): ActivityController<HomeNewActivity> {
        // A fresh event bus keeps events from earlier tests' screens out of this one.
        freshEventBus()
        // The author posts first, then logIn switches to the viewer for the join and the home
        // screen.
        postInClub(author, "CL-1", post)
        TestBackend.logIn(me)
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        // The controller is kept rather than the activity, so callers can pause, stop and restart
        // it.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(1000)
        (home.get().findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_CLUBS)!!.view as View).performClick()
        settle(3000)
        return home
    }

    /** The club's week, opened over [home] (stopped under it) with its controller. */
    private fun weekOver(home: ActivityController<HomeNewActivity>): ActivityController<ContainerActivity> {
        // The intent names the weekly container and its CL-1 arguments.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("tag", "ClubWeeklyContainer").putExtra("args", ClubWeeklyContainerFragment.createArguments("CL-1"))
        // The week is set up first; home is then paused and stopped, so it sits stopped beneath
        // the week.
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().also { home.pause().stop(); settle(3000) }
    }

    /** Taps the shown view [tapped] picks in [under], then back from the screen it opened, with [under] stopped beneath: nothing opens again. */
    private fun leftByBack(under: ActivityController<out Activity>, tapped: (View) -> Boolean) {
        val root = under.get().window.decorView
        waitFor({ texts(root).toString() }) { find(root) { it.isShown && tapped(it) } != null }
        // Only shown views are considered, so an off-screen copy of the same content can't take
        // the tap.
        find(root) { it.isShown && tapped(it) }!!.performClick()
        val screen = followStarted() as FragmentActivity
        // The screen underneath is stopped while the opened screen is in front.
        under.pause().stop()
        // Back goes through the dispatcher, the same path a system back press takes.
        screen.onBackPressedDispatcher.onBackPressed()
        waitFor({ "the opened screen to close" }) { screen.isFinishing }
        // Started intents queued so far are dropped, so the check below sees only what the restart
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // Restart and resume replay what happens when the user comes back to the screen
        // underneath.
        under.restart().resume()
        settle(2000)
        // No new started activity means the restart did not reopen the screen that was left.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** A joined club tapped in discovery's category carousel (club revamp) opens its week once; back from the week, with the Clubs tab started again under it, doesn't open the week again. */
    @Test
    fun aJoinedClubOpenedFromDiscoveryIsLeftByBack() {
        // A fresh event bus keeps events from earlier tests' screens out of this one.
        freshEventBus()
        TestBackend.logIn("9644800740")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val was = TestBackend.remoteConfig("club_revamp", """{"signed_up_post":"01-01-2018","visibility":true}""")
        try {
            val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
            settle(1000)
            (home.get().findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_CLUBS)!!.view as View).performClick()
            settle(3000)
            // With the revamp on, discovery is a child of the new discovery screen, which is
            // itself a child of the Clubs container.
            val discovery = home.get().supportFragmentManager.fragments.first { it is ClubsContainerFragment }
                .childFragmentManager.fragments.first { it is NewClubDiscoveryFragment }
                .childFragmentManager.fragments.first { it is JoinedDiscoveryFragment }
            // Matches the joined club's clickable card: its join button reads Joined. The button
            // itself is excluded, so the card and not the button takes the tap.
            val joinedCard = { v: View ->
                v.id != R.id.tv_join && v.hasOnClickListeners() && v.findViewById<TextView>(R.id.tv_join)?.text?.toString() == "Joined" && texts(v).contains("Morning Pages")
            }
            // runCatching turns a failed search into false, so the wait keeps polling until the
            // card has loaded.
            waitFor({ "the joined club's card in discovery" }) { runCatching { scrolledTo(discovery, joinedCard) }.isSuccess }
            // home is the controller holding the card; leftByBack stops it beneath the opened
            // week.
            leftByBack(home, joinedCard)
        } finally {
            TestBackend.remoteConfig("club_revamp", was)
        }
    }

    /** Back from a club post's page (from the Clubs tab and from the club's day) and from its author's profile stays on the club; they don't open again each time the feed under them restarts. */
    @Test
    fun whatAClubPostOpensIsLeftByBack() {
        val home = clubsTabWithAPost("9006601001", "9006601002", "the kettle song")
        val post = { v: View -> v.id == R.id.tv_content && (v as TextView).text.contains("the kettle song") }
        // First from the Clubs tab: the post opens its page, back returns, and home's restart must
        // not open it again.
        leftByBack(home, post)
        // The week is opened over home for the next two checks.
        val week = weekOver(home)
        leftByBack(week, post)
        // The name-and-time row opens the author's profile, which is left by back the same way.
        leftByBack(week) { it.id == R.id.layout_name_time_with_club_1 }
    }

    /** A club post's menu (on the Clubs tab and on the club's day) shows once when the app comes back from the background; no second menu opens over it. */
    @Test
    fun aClubPostsMenuShowsOnceWhenTheAppComesBack() {
        val home = clubsTabWithAPost("9006601011", "9006601012", "a post with a menu")
        // Opens the post's menu, sends the screen to the background and back, then counts the
        // feed's fragments tagged dialog.
        fun showsOnce(screen: ActivityController<out Activity>, feed: Fragment) {
            postMenu(feed)
            // pause, stop, restart and resume are the lifecycle steps of leaving the app and
            // coming back.
            screen.pause().stop().restart().resume()
            settle(2000)
            // Exactly one such fragment means the menu wasn't shown a second time on resume.
            assertEquals(1, feed.childFragmentManager.fragments.count { it.tag == "dialog" })
        }
        // On the Clubs tab, the joined clubs' page holds the post.
        showsOnce(home, joinedClubs(home.get()))
        val week = weekOver(home)
        // On the week, the menu belongs to the day page under the weekly container.
        showsOnce(week, week.get().supportFragmentManager.fragments.first { it is ClubWeeklyContainerFragment }.childFragmentManager.fragments.first { it is ClubDayFeedFragment })
    }

    /** The author's name on a club post opens their profile. */
    @Test
    fun aClubPostsAuthorNameOpensTheirProfile() {
        // logIn returns the author's id, compared below with the profile's argument.
        val author = TestBackend.logIn("9003100011", "Orla")
        postInClub("9003100011", "CL-1", "the heron at dawn")
        TestBackend.logIn("9003100012")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val screen = openClubWeek("CL-1")
        var card: View = find(screen.window.decorView) { it is TextView && it.text.contains("the heron at dawn") }!!
        // Climbs until the parent is the RecyclerView, so card is the whole row and the tap on the
        // name stays inside this post.
        while (card.parent !is RecyclerView) card = card.parent as View
        clickText(card, "Orla")
        // nextStartedActivity returns the intent the name tap started.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("show_other_user_profile", next.getStringExtra("tag"))
        // The profile must be opened for the author's id, passed under the OTHERUSERID argument.
        assertEquals(author, next.getBundleExtra("args")!!.getString("OTHERUSERID"))
    }

    @Test
    fun deletingMyClubPostFromItsMenuRemovesIt() {
        // The author opens their own post, so the menu offers deletion.
        postInClub("9000730012", "CL-1", "a post to take back")
        val day = openClubDay("CL-1")
        // text3 is the item of this menu that deletes the post.
        postMenu(day).findViewById<View>(R.id.text3)!!.performClick()
        // The post must leave the backend's userPosts list for the club.
        waitFor({ "the post deleted on the backend" }) { TestBackend.call("GET", "api/v1/clubs/userPosts?clubId=CL-1").getJSONArray("userPosts").length() == 0 }
        assertEquals(0, TestBackend.call("GET", "api/v1/clubs/userPosts?clubId=CL-1").getJSONArray("userPosts").length())
    }

    @Test
    fun reportingAClubPostWithAReasonHidesItForMe() {
        // The post's id is kept so the feed can be checked for it later.
        val post = postInClub("9000730013", "CL-1", "a post to report")
        TestBackend.logIn("9000730014")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val day = openClubDay("CL-1")
        // text1 is the menu item that opens the report sheet.
        postMenu(day).findViewById<View>(R.id.text1)!!.performClick()
        waitFor({ "the report reasons" }) {
            // The reasons list fills after the sheet opens, so its children are awaited.
            day.childFragmentManager.findFragmentByTag("ReportBottomSheetDialog")?.view?.let { DataBindingUtil.getBinding<DialogReportBottomSheetBinding>(it)!!.list.childCount > 0 } == true
        }
        DataBindingUtil.getBinding<DialogReportBottomSheetBinding>(
            day.childFragmentManager.findFragmentByTag("ReportBottomSheetDialog")!!.requireView())!!.list.getChildAt(0).performClick()
        waitFor({ "the report's reason sheet" }) { day.childFragmentManager.findFragmentByTag(ReportReasonBottomDialog.TAG)?.view != null }
        val reason = DataBindingUtil.getBinding<ReportReasonBottomSheetBinding>(
            day.childFragmentManager.findFragmentByTag(ReportReasonBottomDialog.TAG)!!.requireView())!!
        reason.detailsEdit.setText("not kind")
        reason.submit.performClick()
        // The feed's JSON no longer holding the post id means the post is hidden for the reporter.
        waitFor({ "the post hidden on the backend" }) { !TestBackend.call("GET", "api/v1/clubs/feeds?clubId=CL-1").getJSONArray("feeds").toString().contains(post) }
        assertFalse(TestBackend.call("GET", "api/v1/clubs/feeds?clubId=CL-1").getJSONArray("feeds").toString().contains(post))
        // The row put in the post's place reads: its title, thanks and Undo.
        val row = listOf("Post removed", "Thanks for letting us know. You won't see this post again.", "Undo")
        // The day page must show this row in the post's place.
        waitFor({ texts(day.requireView()).toString() }) { texts(day.requireView()).containsAll(row) }
    }

    @Test
    fun myClubPostsOpenFromTheMeTabAndAnotherUsersProfileListsTheirClubs() {
        // other joins CL-2 so that their profile can list it.
        val other = TestBackend.logIn("9000920002")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-2"}""")
        // postInClub logs in as the poster, so the home screen below belongs to the poster.
        postInClub("9000920001", "CL-1", "pages of my own")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(1000)
        // select() switches to the Me tab without clicking its view.
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        settle(3000)
        val me = home.supportFragmentManager.fragments.first { it is MeFragment }
        val clubs = DataBindingUtil.getBinding<ProfileFragmentBinding>(me.requireView())!!.rvJoinedClubs
        // The joined clubs list fills after the profile loads.
        waitFor({ "my clubs on the Me tab" }) { clubs.childCount > 0 }
        // The first club row opens the user's own posts in that club.
        clubs.getChildAt(0).performClick()
        waitFor({ "my posts in the club" }) {
            // The club feed is a child fragment of the Me page.
            me.childFragmentManager.fragments.firstOrNull { it is MyClubFeedFragment }?.view?.let { v -> texts(v).any { it.contains("pages of my own") } } == true
        }
        // The profile is opened for other, with PROFILE as the screen in the event.
        val profile = openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)))
        waitFor({ texts(profile.window.decorView).toString() }) { texts(profile.window.decorView).contains("Book Corner") }
    }

    /** Another user's club on her profile opens its details with Join, not as the viewer's own joined club. */
    @Test
    fun anotherUsersClubOpensItsDetailsToJoin() {
        // other joins CL-2, and the viewer who logs in next has joined nothing.
        val other = TestBackend.logIn("9000730030")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-2"}""")
        TestBackend.logIn("9000730031")
        val profile = openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)))
        waitFor({ texts(profile.window.decorView).toString() }) { texts(profile.window.decorView).contains("Book Corner") }
        clickText(profile.window.decorView, "Book Corner")
        // A shown Join button means the details opened for a club the viewer can join.
        waitFor({ "the club's details" }) { profile.supportFragmentManager.fragments.any { it is ClubDetailsFragment && it.view?.findViewById<View>(R.id.btn_join)?.isShown == true } }
    }

    @Test
    fun aClubNotJoinedShowsItsHeaderItsLatestPostsAndHowManyMore() {
        // The first post comes from a new user, and the three calls after it post as that same
        // user.
        postInClub("9000730020", "CL-2", "a book on the train")
        // With four posts in CL-2, the newest is shelf note 3 and the oldest is the first one.
        for (i in 1..3) TestBackend.call("POST", "api/v1/clubs/post?clubId=CL-2&contentId=JP-1", """{"answers":{"text":{"answer_0":"shelf note $i"}}}""")
        TestBackend.logIn("9000730021")
        val discovery = openClubsTab().findViewById<RecyclerView>(R.id.discovery_list)!!
        (0 until discovery.adapter!!.itemCount).first { discovery.scrollToPosition(it); settle(300); find(discovery) { v -> v is TextView && v.isShown && v.text == "Book Corner" } != null }
        clickText(discovery, "Book Corner")
        // The club page the tap started is taken, and its feed is read through every position.
        val shown = listTexts(followStarted().findViewById(R.id.rv_club_feed)!!)
        // The header, the newest post and a count of more posts must show, while the oldest post
        // must not.
        assertTrue(shown.toString(), shown.contains("Book Corner") && shown.any { it.contains("shelf note 3") }
            && shown.none { it.contains("a book on the train") } && shown.any { it.endsWith("more posts") })
    }

    @Test
    fun theClubRowOpensTheClubMenuAndItsInfo() {
        TestBackend.logIn("9000730022")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-2"}""")
        // The joined page is read at once, relying on the three-second settle in openClubsTab.
        val joined = (openClubsTab() as FragmentActivity).supportFragmentManager.fragments.first { it is ClubsContainerFragment }
            .childFragmentManager.fragments.first { it is JoinedClubDetailsFragment }
        joined.requireView().findViewById<View>(R.id.img_club_options)!!.performClick()
        settle(1000)
        // The menu is shown under the dialog tag in the joined page's child manager.
        val menu = joined.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
        waitFor({ texts(menu).toString() }) { texts(menu).containsAll(listOf("Share This Club", "Club Info", "Leave Club")) }
        clickText(menu, "Club Info")
        // Club Info opens as a new activity, taken from the started intent.
        val info = followStarted()
        waitFor({ texts(info.window.decorView).toString() }) { texts(info.window.decorView).contains("Book Corner") }
    }

    @Test
    fun aMomentWrittenInAClubIsPostedToThatClub() {
        TestBackend.logIn("9000730023")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-2"}""")
        val day = openClubDay("CL-2")
        // Opens the club's moments sheet, which is tagged BottomEmojiDetailDialog.
        clickText(day.requireView(), "Moments of your day")
        var moment = find(day.childFragmentManager.findFragmentByTag("BottomEmojiDetailDialog")!!.requireView()) {
            it is TextView && it.text.contains("A moment I want to remember") }!!
        // Climbs from the prompt's text to its nearest clickable ancestor.
        while (!moment.hasOnClickListeners()) moment = moment.parent as View
        moment.performClick()
        // settle lets the fill path open before it is looked up.
        settle()
        // The club fill path is added to the activity's fragment manager, and the last one is
        // taken as the newest.
        val fill = day.requireActivity().supportFragmentManager.fragments.last { it is ClubsFillPathFragment }.requireView()
        editTexts(fill.findViewById(R.id.journalEditor)!!).forEach { it.setText("tea with the book club") }
        settle(1000)
        // closeImage finishes the moment after a settle lets the text register.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        waitFor({ "the club post on the backend" }) { TestBackend.call("GET", "api/v1/clubs/userPosts?clubId=CL-2").getJSONArray("userPosts").length() > 0 }
        val mine = TestBackend.call("GET", "api/v1/clubs/userPosts?clubId=CL-2").getJSONArray("userPosts")
        // There must be exactly one post, and it must hold the written text.
        assertTrue(mine.toString(), mine.length() == 1 && mine.toString().contains("tea with the book club"))
        // the stored post's template carries the club, which its edit posts to
        assertEquals("CL-2", mine.getJSONObject(0).getJSONObject("data").getJSONObject("template").getString("clubId"))
    }

    @Test
    fun clubMomentsOpenFromTheClubsDay() {
        TestBackend.logIn("9000920031")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val day = openClubDay("CL-1")
        clickText(day.requireView(), "Moments of your day")
        waitFor({ "the club's moments" }) {
            day.childFragmentManager.findFragmentByTag("BottomEmojiDetailDialog")?.view?.let { v -> texts(v).any { it.contains("A moment I want to remember") } } == true
        }
    }

    @Test
    fun aNewPostInAJoinedClubBadgesItLive() {
        TestBackend.logIn("9000730018")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-2"}""")
        // The first user's session is kept, to post as that user later over raw HTTP.
        val other = TestBackend.session
        TestBackend.logIn("9000730019")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-2"}""")
        // The second user is marked onboarded and then logged in again.
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        TestBackend.logIn("9000730019")
        // The launcher connects the app's socket as this user (closing any earlier test's connection).
        closeAppSocket()
        // This latch is released by the socket's login_successful event.
        val loggedIn = java.util.concurrent.CountDownLatch(1)
        val login = io.socket.emitter.Emitter.Listener { loggedIn.countDown() }
        // The listener is registered before the splash screen starts, so the event can't fire
        // before anything listens for it.
        SocketManager.SocketConnection.on("login_successful", login)
        Robolectric.buildActivity(SplashActivityNew::class.java).setup()
        val screen = openContainer("joinedClubDetails", JoinedClubDetailsFragment.getBundle("CL-2"))
        // The latch reaching zero means the socket login event arrived.
        waitFor({ "the app's socket login" }) { loggedIn.count == 0L }
        // The listener is removed so it doesn't outlive this test.
        SocketManager.SocketConnection.socket.off("login_successful", login)
        // The post goes to the backend directly with the first user's cookie. It is then another
        // member's post while the app stays logged in as the second user.
        val request = HttpRequest.newBuilder(URI.create(TestBackend.server.baseUrl() + "api/v1/clubs/post?clubId=CL-2"))
            .header("Content-Type", "application/json").header("Cookie", other)
            .POST(HttpRequest.BodyPublishers.ofString("""{"answers":{"text":{"answer_0":"hello club"}}}""")).build()
        // The response isn't checked; the badge below is the result tested.
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
        val joined = screen.supportFragmentManager.fragments.first { it is JoinedClubDetailsFragment }
        /** The texts shown in the joined clubs' header row of the club, as the list binds it (the list is not laid out in this container). */
        fun badges(): List<String> {
            // The adapter is cast to a raw ViewHolder type so that its create and bind methods can
            // be called directly.
            @Suppress("UNCHECKED_CAST")
            val headers = DataBindingUtil.getBinding<JoinedClubDetailsBinding>(joined.requireView())!!.firstList.adapter
                as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Row 0 is the discover entry, row 1 the joined club.
            val row = headers.createViewHolder(FrameLayout(screen), headers.getItemViewType(1)).also { headers.bindViewHolder(it, 1) }
            // Pending bindings run now, so the row's views hold the bound values before they are
            // read.
            DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(row.itemView)?.executePendingBindings()
            val badges = mutableListOf<String>()
            // Collects texts depth first, skipping any view that is not VISIBLE together with its
            // children.
            fun visible(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView) badges += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) visible(v.getChildAt(i))
            }
            visible(row.itemView)
            return badges
        }
        // Expects a badge of 1 for the single new post; the row is bound afresh on each poll.
        waitFor({ "the badge in ${badges()}" }) { badges().contains("1") }
        // The socket is closed so later tests start without this connection.
        SocketManager.SocketConnection.closeSocket()
    }

    @Test
    fun aClubInviteSignUpInTheClubsOnboardingWelcomesTheUserToTheClub() {
        // Clearing the stored preferences makes the app start signed out.
        AppPrefs.clearAll()
        TestBackend.server
        // The experiment turns on the clubs-first onboarding; its previous value is restored in
        // finally.
        val flow = TestBackend.remoteConfig("clubs_onboarding_flow", """{"type":"clubsOB","experimentId":"clubs-first","value":null}""")
        try {
            val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=clubJoinInvite&id=CL-2")
            Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
            // Signed out, the link leads to login; a new number signs up with a name.
            val login = followStarted() as FragmentActivity
            login.findViewById<View>(R.id.layout_phone_login)!!.performClick()
            settle(500)
            login.findViewById<EditText>(R.id.et_phone_number)!!.setText("9000990101")
            // The log length taken before the tap lets the code lookup start from this request.
            val before = TestBackend.serverLog().length
            login.findViewById<View>(R.id.tv_proceed)!!.performClick()
            val otp = TestBackend.otp("9000990101", before)
            waitFor({ "the code boxes" }) { login.findViewById<LinearLayout>(R.id.ll_otp) != null }
            val boxes = login.findViewById<LinearLayout>(R.id.ll_otp)!!
            // One digit goes into each box, by index.
            otp.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
            // A new number goes on to the name screen after the code.
            waitFor({ "the name screen" }) { login.findViewById<EditText>(R.id.fName) != null }
            login.findViewById<EditText>(R.id.fName)!!.setText("Ila")
            login.findViewById<View>(R.id.btn_next_screen)!!.performClick()
            // The sign-up counts as done once IS_LOGINED is stored as true.
            waitFor({ "the sign-up" }) { AppPrefs.getBoolean("IS_LOGINED", false) }
            settle(3000)
            // The onboarding's screens follow; they end at Home, where the user opens the Clubs tab.
            val joined = joinedClubs(openClubsTab() as FragmentActivity)
            // The club onboarding asks for contacts first; "Not now" goes on to the club's welcome.
            waitFor({ "the contacts question" }) { joined.childFragmentManager.findFragmentByTag("ContactsPermissionData")?.view != null }
            // cancel_button is the Not now answer.
            joined.childFragmentManager.findFragmentByTag("ContactsPermissionData")!!.requireView().findViewById<View>(R.id.cancel_button)!!.performClick()
            waitFor({ "the club's welcome" }) {
                // The welcome sheet must name the invited club, CL-2's Book Corner.
                joined.childFragmentManager.findFragmentByTag("ActionFilledImageBottomSheet")?.view?.let { texts(it).contains("Welcome to Book Corner") } == true
            }
        } finally {
            TestBackend.remoteConfig("clubs_onboarding_flow", flow)
        }
    }

    /** A featured club row whose club has no friends in it still shows its card; only the friends line's divider goes. */
    @Test
    fun aFeaturedClubWithoutFriendsStillShowsItsCard() {
        // Inflates the featured club row on its own, with no parent.
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.club_featured_new_item, null, false)
        binding.setVariable(98, com.miretra.android.flow.clubs.model.DiscoveryItemData("c1", "c1", "Book Corner", null, null, null, 3,
            "", emptyList(), null, false, null, null, false, "3 members"))
        // executePendingBindings applies the bound data now instead of on the next frame.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.root.findViewById<View>(R.id.img_card_view)!!.visibility)
        // The binding is cast to DiscoveryItemCardBinding to reach its divider; only the divider
        // is gone.
        assertEquals(View.GONE, (binding as app.databinding3.DiscoveryItemCardBinding).divider.visibility)
    }

    /** A club filter row made with no response binds without crashing the list. */
    @Test
    fun aClubFilterRowWithNoResponseBinds() {
        // The adapter is made with a null response.
        val adapter = app.ui.adapters.ClubFilterAdapter("tag", null)
        // The test passes if binding position 0 of view type 1001 throws nothing.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 1001), 0)
    }

    @Test
    fun aLiveCardKeepsItsExpiryAndBackgroundThroughAParcel() {
        val parcel = android.os.Parcel.obtain()
        LiveCardBlankGeneralModel("2h", "bg.png").writeToParcel(parcel, 0)
        // The parcel is rewound to its start; without this the read would begin after the written
        // data.
        parcel.setDataPosition(0)
        // assertEquals uses the model's equals to compare the copy read back with a new model of
        // the same values.
        assertEquals(LiveCardBlankGeneralModel("2h", "bg.png"), LiveCardBlankGeneralModel.createFromParcel(parcel))
    }
}

/*
 * Exercises the signed-in user's own profile and other users' profiles through HomeNewActivity,
 * its Me tab, and container screens opened by tag. Each test seeds state by logging in as one or
 * more users on TestBackend and calling its API. It then taps the app's views and checks on-screen
 * texts, started intents or backend records. home() builds a fresh Home and meTab() selects
 * TAB_ME. container() and editProfile() clear the application's started intents before a tap, so
 * follow() returns the activity that tap started. Backend data outlives each test in the process,
 * so tests use their own numbers and some reset the event bus first.
 */
package com.miretra.android.flow.user.ui

import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.awaitRequest
import backend.deviceInPune
import backend.TestBackend
import backend.closedByIts
import backend.startedActivity
import backend.waitFor
import backend.editTexts
import backend.clickText
import backend.find
import backend.followStarted
import backend.freshEventBus
import backend.openContainer
import backend.settle
import backend.texts
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import app.follow.FollowViewManager
import androidx.lifecycle.lifecycleScope
import org.koin.core.context.GlobalContext
import app.onboarding3.OnboardingConstantLoader
import com.miretra.android.flow.onboarding.ui.dialog.GenderBottomSheetDialog
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.dialog.NotificationPermissionDialog
import com.miretra.android.view.widgets.HapticButton
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import analytics.Screen
import app.dispatch.EventBus as AppBus
import app.analytics.invite.NavigationSource
import com.miretra.android.flow.user.me.UpdateBannersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The signed-in user's own profile screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {

    /**
     * A getter, so each read returns the application Robolectric created for the running test; its
     * shadow is where started activities are recorded and cleared.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Checks that the weekly summary shows the backend's date range and the prompt of a journal
     * entry written this week.
     */
    @Test
    fun myWeeklySummaryShowsTheWeekAndWhatIWrote() {
        TestBackend.logIn("9000600118")
        // Posted as the logged-in user; the answers here use the key "0", while other tests use
        // "answer_0".
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"0":"the sea"}}}""")
        // The date range is taken from the backend, so the screen is compared with whatever the
        // summary reports for this week.
        val week = TestBackend.call("GET", "api/v1/user/profile/summary").getString("dateRange")
        val screen = container(home(), "weeklySummaryFragment")
        // Waits until the range appears as a whole text and some text begins with the prompt's
        // opening words.
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).let { t -> week in t && t.any { it.startsWith("Today I am grateful for") } } }
        // Read once more so the assertions below print the texts they saw if they fail.
        val texts = texts(screen.window.decorView)
        assertTrue(texts.toString(), week in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Today I am grateful for") })
    }

    /** My history has the summary card of last week, which opens that week. */
    @Test
    fun myHistoryHasLastWeeksSummaryCard() {
        TestBackend.logIn("9003700021")
        // with(MONDAY) moves to the Monday of the current Monday-to-Sunday week, then minusWeeks
        // goes back one more week. On a Sunday that is 6 plus 7, so 13 days earlier. toString
        // gives the ISO yyyy-MM-dd form that writeOn puts in the template.
        writeOn(java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusWeeks(1).toString(), "the old bridge")
        val me = meTab()
        // Earlier intents are cleared so follow() returns the activity the summary card starts.
        shadowOf(app).clearNextStartedActivities()
        waitFor({ texts(me.window.decorView).toString() }) { texts(me.window.decorView).any { it.startsWith("WEEK ") } }
        // Taps by the exact text of the first label that begins with "WEEK ".
        clickText(me.window.decorView, texts(me.window.decorView).first { it.startsWith("WEEK ") })
        val week = follow()
        // The week's screen must show the entry written above, matched by how its text ends.
        waitFor({ texts(week.window.decorView).toString() }) { texts(week.window.decorView).any { it.endsWith("the old bridge") } }
    }

    /** "View sample" on an empty history shows the week another member wrote most in public. */
    @Test
    fun viewSampleShowsAnotherMembersWeek() {
        TestBackend.logIn("9003700022")
        // a full week, more than anyone else in this process wrote in one
        (2..8).forEach { writeOn("2020-03-0$it", "a sample morning $it") }
        // A second, new user whose history is empty, so View sample is offered to them.
        TestBackend.logIn("9003700023")
        val me = meTab()
        shadowOf(app).clearNextStartedActivities()
        clickText(me.window.decorView, "View sample")
        val sample = follow()
        // The sample is matched by the first user's entry for the first of those days.
        waitFor({ texts(sample.window.decorView).toString() }) { texts(sample.window.decorView).any { it.endsWith("a sample morning 2") } }
    }

    @Test
    fun iJoinTheAmbassadorProgramme() {
        TestBackend.logIn("9000600119")
        val screen = container(home(), "AmbassadorDetails")
        // The programme page counts as ready once this exact line shows.
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Help new members find their way") }
        clickText(screen.window.decorView, "Become Ambassador")
        // showPopup turns false once the sign-up is saved; the leave test below waits for it to
        // turn true again.
        waitFor({ "the ambassador sign-up on the backend" }) { !TestBackend.call("GET", "api/v3/user/ambassadorPopupDetails").getBoolean("showPopup") }
    }

    /** An ambassador leaves from the programme's settings: the switch asks first, and its "Turn off" ends it on the backend. */
    @Test
    fun iLeaveTheAmbassadorProgramme() {
        TestBackend.logIn("9003900005")
        // Joins first through the programme page, so the settings below have an ambassador role to
        // turn off.
        clickText(container(home(), "AmbassadorDetails").window.decorView, "Become Ambassador")
        waitFor({ "the ambassador sign-up on the backend" }) { !TestBackend.call("GET", "api/v3/user/ambassadorPopupDetails").getBoolean("showPopup") }
        val settings = openContainer("settings", null)
        // Opens the programme's settings from the settings list by its title.
        clickText(settings.window.decorView, "Ambassador")
        settings.findViewById<View>(R.id.toggle_ambassador)!!.performClick()
        // The question is the newest dialog; it counts as open once its txt_submit view is shown.
        waitFor({ "the leave question" }) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_submit)?.isShown == true }
        // Taps "Turn off" inside that dialog's window.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Turn off")
        waitFor({ "the ambassador left on the backend" }) { TestBackend.call("GET", "api/v3/user/ambassadorPopupDetails").getBoolean("showPopup") }
    }

    /** Me's page, kept by Home, shows a later post and a new listener when it is opened again. */
    @Test
    fun myProfileTabShowsMeAndMyPosts() {
        // The second argument is the name the profile shows; mine is this user's id, which the
        // follower below follows.
        val mine = TestBackend.logIn("9000770001", "Meprofile")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the hills"}}}""")
        val me = meTab()
        // Both the name and the first post must show before the first checks.
        waitFor({ texts(me.window.decorView).toString() }) { texts(me.window.decorView).let { t -> t.any { it.contains("Meprofile") } && t.any { it.contains("the hills") } } }
        val texts = texts(me.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Meprofile") })
        assertTrue(texts.toString(), texts.any { it.contains("the hills") })
        // A later post is written, then a second user follows this one; the owner logs back in
        // before the tabs are switched.
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the lake"}}}""")
        TestBackend.logIn("9006303001", "Listening")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$mine"}""")
        TestBackend.logIn("9000770001", "Meprofile")
        // Leaving Me for the Home tab and coming back makes Home show its kept Me page again,
        // which must now carry both changes.
        me.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_HOME)!!.select()
        settle()
        me.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        // "1 listener" must match a whole text, so "1 listeners" or a different count fails.
        waitFor({ texts(me.window.decorView).toString() }) { texts(me.window.decorView).let { t -> "1 listener" in t && t.any { it.contains("the lake") } } }
    }

    /** The Me and Explore tabs show in home's own window: opening them leaves no empty window over them. */
    @Test
    fun theMeAndExploreTabsOpenNoEmptyWindowOverHome() {
        TestBackend.logIn("9003520051")
        val home = meTab()
        // Explore is selected after Me, so both tabs have been opened.
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_EXPLORE)!!.select()
        settle()
        // Lists every showing dialog whose window holds no text at all. The list must be empty,
        // and it is printed on failure.
        val empty = ShadowDialog.getShownDialogs().filter { it.isShowing && texts(it.window!!.decorView).isEmpty() }
        assertTrue(empty.toString(), empty.isEmpty())
    }

    /** The Me tab's pages go with it: a recreated home keeps no history page of a Me tab it no longer has. */
    @Test
    fun theMeTabsPagesGoWithItWhenHomeIsRecreated() {
        TestBackend.logIn("9000770091")
        // The controller is kept, not just the activity, so recreate can be called on it.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().also { settle() }
        home.get().findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        settle()
        // Recreation destroys Home and builds a new one, which restores the fragments saved from
        // the old one.
        home.recreate()
        settle()
        // Collects every fragment, each one followed by its descendants, across all levels of
        // child managers.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val fragments = all(home.get().supportFragmentManager)
        // The two counts must match. A page of one type restored without its partner of the other
        // leaves them unequal, for example 1 against 0.
        assertEquals(fragments.toString(), fragments.count { it is MeFragment }, fragments.count { it is UserFragment })
    }

    @Test
    fun iWriteMyBio() {
        TestBackend.logIn("9000770002")
        val me = meTab()
        shadowOf(app).clearNextStartedActivities()
        // Waits until the unfilled-bio view is shown before tapping it.
        waitFor({ "the empty bio's prompt" }) { me.findViewById<View>(R.id.bio_unfilled)?.isShown == true }
        me.findViewById<View>(R.id.bio_unfilled)!!.performClick()
        val screen = follow()
        // Sets the text of every EditText inside the bio field, however deeply the field nests
        // them.
        editTexts(screen.findViewById(R.id.update_bio_lwedittext)!!).forEach { it.setText("the sea is near") }
        // The toolbar action saves the bio.
        screen.findViewById<View>(R.id.tv_toolbar_action)!!.performClick()
        waitFor({ "the bio on the backend" }) { TestBackend.call("GET", "api/v3/user/userDetail").toString().contains("the sea is near") }
        // The bio is stored under shortBio as a text answer keyed answer_0.
        val bio = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data")
            .getJSONObject("shortBio")
        assertEquals(bio.toString(), "the sea is near", bio.getJSONObject("answers").getJSONObject("text").getString("answer_0"))
    }

    @Test
    fun theTopSupporterOfMyPostsIsListedAndOpensTheirProfile() {
        TestBackend.logIn("9000770003")
        // The post's answerId is what the supporter's emoji PATCH names.
        val post = TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the hills"}}}""").getString("answerId")
        val supporter = TestBackend.logIn("9000770004", "Supporter")
        // The supporter reacts with emoji id 1, count 1; the owner then logs back in to see the
        // list.
        TestBackend.call("PATCH", "api/v1/answer/activity/emoji?answerId=$post", """{"emojis":[{"id":"1","count":1}]}""")
        TestBackend.logIn("9000770003")
        val screen = container(home(), "TopSupportersFragment")
        waitFor({ "the top supporters" }) { screen.findViewById<RecyclerView>(R.id.recycler_supporters)!!.childCount > 0 }
        // The first row is the only supporter; tapping it starts the profile activity.
        screen.findViewById<RecyclerView>(R.id.recycler_supporters)!!.getChildAt(0).performClick()
        // The started intent carries the other user's id in its "args" bundle under OTHERUSERID.
        assertEquals(supporter, startedActivity().getBundleExtra("args")!!.getString("OTHERUSERID"))
    }

    @Test
    fun iFollowAnotherUserFromTheirProfile() {
        val other = TestBackend.logIn("9000770005", "Otherone")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the valley"}}}""")
        TestBackend.logIn("9000770006")
        // The event names the screen it came from; its first argument is the profile's user id.
        val args = OtherUserDetailsFragment.createArguments(EventDto(other, Screen.EMOJI_SUPPORTERS_POPUP.screenName))
        val screen = container(home(), "show_other_user_profile", args)
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).let { t -> t.any { it.contains("Otherone") } && t.any { it.contains("the valley") } } }
        // The first HapticButton found on the profile is taken as its follow button.
        find(screen.window.decorView) { it is HapticButton }!!.performClick()
        // The viewer's followings must list the followed user's id.
        waitFor({ "the follow on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(other) }
        // the relation change shows the buttons again, now saying Following
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Following") }
    }

    /** Once I follow someone from their profile, following another user doesn't reload that profile. */
    @Test
    fun followingAnotherUserLeavesTheProfileIFollowedAsItIs() {
        val other = TestBackend.logIn("9000770031", "Otherthree")
        // third is only created here; it is followed later without going through any screen.
        val third = TestBackend.logIn("9000770032")
        TestBackend.logIn("9000770033")
        val screen = container(home(), "show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)))
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).any { it.contains("Otherthree") } }
        find(screen.window.decorView) { it is HapticButton }!!.performClick()
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Following") }
        settle()
        // The log length after the first follow and its settle, so only later requests are
        // searched.
        val from = TestBackend.serverLog().length
        // Follows the third user through FollowViewManager from Koin, on the profile activity's
        // lifecycleScope, without touching the profile's views.
        GlobalContext.get().get<FollowViewManager>().changeRelationWithUser(screen.lifecycleScope, third, "follow")
        waitFor({ "the second follow on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(third) }
        settle()
        // No later request may name the first user in an other= parameter, so the shown profile
        // was not loaded again.
        assertFalse(TestBackend.serverLog().substring(from).contains("other=$other"))
    }

    /** A private account shows a non-follower its lock and "This account is private"; a follower its posts. */
    @Test
    fun aPrivateAccountShowsItsLockToANonFollowerAndItsPostsToAFollower() {
        val other = TestBackend.logIn("9001351001", "Sorrel")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the old mill"}}}""")
        TestBackend.logIn("9001351002")
        // This user follows before the account turns private, so it should still see the posts
        // afterwards.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$other"}""")
        TestBackend.logIn("9001351001")
        // The owner switches the account to private through the update PATCH.
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        TestBackend.logIn("9001351003")
        val args = OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName))
        val screen = container(home(), "show_other_user_profile", args).window.decorView
        // Both the message and the Follow button must show to the non-follower.
        waitFor({ texts(screen).toString() }) { texts(screen).contains("This account is private") && texts(screen).contains("Follow") }
        settle() // the profile's own answer came too: the message and its lock stay
        val message = find(screen) { it is TextView && it.isShown && it.text.toString() == "This account is private" }!!
        // The lock is taken to be the first child of the message's parent, and it must be shown.
        assertTrue((message.parent as android.view.ViewGroup).getChildAt(0).isShown)
        // The post's text must not appear anywhere on the screen.
        assertFalse(texts(screen).any { it.contains("the old mill") })
        TestBackend.logIn("9001351002")
        // The follower opens the same profile with the same arguments.
        val followed = container(home(), "show_other_user_profile", args).window.decorView
        waitFor({ texts(followed).toString() }) { texts(followed).any { it.contains("the old mill") } }
    }

    @Test
    fun anotherUsersProfileNamesWhoIFollowThatFollowsThem() {
        val other = TestBackend.logIn("9001331301", "Marlowe")
        // Juniper follows Marlowe and the viewer then follows Juniper, so Juniper is someone the
        // viewer follows who also follows the profile.
        val friend = TestBackend.logIn("9001331302", "Juniper")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$other"}""")
        TestBackend.logIn("9001331303")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val args = OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName))
        val screen = container(home(), "show_other_user_profile", args)
        // The line must match whole, including the surname the backend's user carries.
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Followed by Juniper Test") }
    }

    /** A post opened from another user's profile doesn't open again as the profile comes back from under it. */
    @Test
    fun aPostOpenedFromAnotherUsersProfileDoesNotOpenAgainOnBack() {
        // A fresh event bus, so events posted by earlier tests aren't replayed on this profile.
        freshEventBus()
        val other = TestBackend.logIn("9006301021", "Rowan")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the lake at dawn"}}}""")
        TestBackend.logIn("9006301022")
        shadowOf(app).clearNextStartedActivities()
        // openContainer only starts an intent; the activity is built from that intent below so the
        // test holds its controller.
        home().openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)))
        // Building it from startedActivity() with a kept controller lets the test pause, stop,
        // restart and resume it.
        val profile = Robolectric.buildActivity(ContainerActivity::class.java, startedActivity()).setup()
        waitFor({ "the post on the profile" }) { find(profile.get().window.decorView) { it.id == R.id.tv_content && it.isShown } != null }
        // The first shown post text opens the post's detail.
        find(profile.get().window.decorView) { it.id == R.id.tv_content && it.isShown }!!.performClick()
        val detail = followStarted() as FragmentActivity
        // Stopped, as it would be while under the detail activity.
        profile.pause().stop()
        detail.onBackPressedDispatcher.onBackPressed()
        waitFor({ "the post to close" }) { detail.isFinishing }
        // Cleared so that only an activity started as the profile returns can show up.
        shadowOf(app).clearNextStartedActivities()
        // The profile comes back to the front; settle lets delayed work run before the test
        // asserts that nothing started.
        profile.restart().resume()
        settle(2000)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** On another user's profile a card's "Loved by" lists who loved it and its share icon opens the share card, as on Home. */
    @Test
    fun aCardsLovedByAndShareWorkOnAnotherUsersProfile() {
        freshEventBus()
        val other = TestBackend.logIn("9006605001", "Linden")
        val post = TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the pier"}}}""").getString("answerId")
        TestBackend.logIn("9006605002", "Ubaid")
        // Ubaid marks the post through the ubuntu endpoint, which the Loved by line then lists.
        TestBackend.call("PATCH", "api/v1/journal/activity/ubuntu", """{"feedId":"$post","status":true}""")
        val profile = container(home(), "show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName))).window.decorView
        waitFor({ "the post's Loved by" }) { find(profile) { it.id == R.id.tv_ubuntu_by && it.isShown } != null }
        find(profile) { it.id == R.id.tv_ubuntu_by && it.isShown }!!.performClick()
        // The list opens as its own activity.
        val list = follow().window.decorView
        waitFor({ texts(list).toString() }) { texts(list).any { it.contains("Ubaid") } }
        // The profile's share icon is tapped from the profile's view after the list has opened.
        find(profile) { it.id == R.id.img_share && it.isShown }!!.performClick()
        assertEquals(ShareableContainer::class.java.name, startedActivity().component!!.className)
    }

    /** A letter's Delete on another user's profile asks, as a feed's does, before it deletes. */
    @Test
    fun aLettersDeleteOnAnotherUsersProfileAsksFirst() {
        freshEventBus()
        val other = TestBackend.logIn("9006605101", "Linden")
        // A journal template from the backend with isLetter set, which the other user then posts
        // as a letter.
        val letter = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template").put("isLetter", true)
        TestBackend.call("POST", "api/v1/journal", """{"template":$letter,"answers":{"text":{"answer_0":"dear you"}}}""")
        TestBackend.logIn("9006605102")
        val screen = container(home(), "show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)))
        // The profile fragment, whose child manager holds both the menu and the question.
        val profile = screen.supportFragmentManager.fragments.single { it is OtherUserDetailsFragment }
        waitFor({ "the letter's menu" }) { find(screen.window.decorView) { it.id == R.id.iv_setting_other_new && it.isShown } != null }
        find(screen.window.decorView) { it.id == R.id.iv_setting_other_new && it.isShown }!!.performClick()
        // The menu and the question both use the "dialog" tag in the profile's child manager.
        waitFor({ "the menu" }) { profile.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        clickText(profile.childFragmentManager.findFragmentByTag("dialog")!!.requireView(), "Delete")
        // The tag is reused, so the wait ends once the fragment under it shows the letter_edit_msg
        // text, meaning the question has replaced the menu.
        waitFor({ "the delete question" }) { profile.childFragmentManager.findFragmentByTag("dialog")?.view?.let { texts(it).contains(profile.getString(R.string.letter_edit_msg)) } == true }
        val before = TestBackend.serverLog().length
        // handlerButton confirms; the delete request must then appear after the noted log length.
        profile.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<View>(R.id.handlerButton)!!.performClick()
        awaitRequest(before, "GET /v1/auth/deleteAnswer")
    }

    /** The allow-notifications popup over a profile opened from a notification is closed by "Not now". */
    @Test
    fun notNowClosesTheAllowNotificationsPopup() {
        val other = TestBackend.logIn("9003900151", "Bene")
        TestBackend.logIn("9003900152")
        // The profile carries the notification's intervention data in its arguments, which puts
        // the allow-notifications popup over it.
        val args = OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)).apply {
            putSerializable("notification_permission_data", DeepLinkRouter.NotificationInterventionData("push", screen = "user", otherUserId = other))
        }
        val screen = container(home(), "show_other_user_profile", args)
        // Looks one level down, in the child managers of the container's fragments.
        fun popup() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is NotificationPermissionDialog }
        waitFor({ "the popup" }) { popup()?.view != null }
        clickText(popup()!!.requireView(), "Not now")
        // Checked right after the tap, with no wait, so the popup must already be removed.
        assertTrue(popup() == null)
    }

    @Test
    fun anotherUsersPictureOpensFullScreen() {
        val other = TestBackend.logIn("9000770007", "Pictured")
        // Sets this user's profile image URL so the profile has a picture to open.
        TestBackend.call("PATCH", "api/v1/user/update", """{"profile":{"profileImageURL":"https://img.miretra.local/p.jpg"}}""")
        TestBackend.logIn("9000770008")
        val args = OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName))
        // Tapping the picture starts a new activity.
        container(home(), "show_other_user_profile", args).findViewById<View>(R.id.iv_user_image)!!.performClick()
        val picture = follow()
        // That activity must host exactly one fragment, a ProfileDPFragment.
        assertTrue(picture.supportFragmentManager.fragments.single() is ProfileDPFragment)
        waitFor({ "the zoomable picture" }) { picture.findViewById<View>(R.id.zoom_image)!!.visibility == View.VISIBLE }
    }

    @Test
    fun aDayOfMyPathHistoryListsThatDaysPosts() {
        TestBackend.logIn("9000770009")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the river"}}}""")
        val me = meTab()
        shadowOf(app).clearNextStartedActivities()
        // Waits for at least one day row in rv_buckets; before Me loads, the view may be null,
        // which counts as 0.
        waitFor({ "the path history's days" }) { (me.findViewById<RecyclerView>(R.id.rv_buckets)?.childCount ?: 0) > 0 }
        assertTrue(texts(me.findViewById(R.id.rv_buckets)!!).contains("1 post")) // not "1 posts"
        me.findViewById<RecyclerView>(R.id.rv_buckets)!!.getChildAt(0).performClick()
        val day = follow()
        waitFor({ texts(day.window.decorView).toString() }) { texts(day.window.decorView).any { it.contains("the river") } }
        day.findViewById<View>(R.id.app_toolbar_1)!!.performClick() // the cross
        waitFor({ "the day's feed to close" }) { day.isFinishing }
    }

    /** A question I answered shows on the Me tab and in its day, whose card opens the answer. */
    @Test
    fun myAnsweredQuestionShowsOnMeAndInItsDayAndOpens() {
        TestBackend.logIn("9000770041")
        // The question type is set in the query; the answer's id is checked on the detail page
        // below.
        val id = TestBackend.call("POST", "api/v1/journal?id=JP-1&type=question_general", """{"answers":{"text":{"answer_0":"the hill"}}}""").getString("answerId")
        val me = meTab()
        shadowOf(app).clearNextStartedActivities()
        // The question shows in Me's history as a recycler_view_comments view.
        waitFor({ "the question in my history" }) { find(me.window.decorView) { it.id == R.id.recycler_view_comments } != null }
        waitFor({ "the path history's days" }) { (me.findViewById<RecyclerView>(R.id.rv_buckets)?.childCount ?: 0) > 0 }
        me.findViewById<RecyclerView>(R.id.rv_buckets)!!.getChildAt(0).performClick()
        val day = follow()
        // tv_view_overlay on the question card opens the answer.
        waitFor({ "the question card" }) { find(day.window.decorView) { it.id == R.id.tv_view_overlay } != null }
        find(day.window.decorView) { it.id == R.id.tv_view_overlay }!!.performClick()
        // The answer opens as a HomePostDetailFragment whose answer_id argument equals the posted
        // answer's id.
        waitFor({ "the answer's page" }) { day.supportFragmentManager.fragments.any { it is com.miretra.android.flow.home.ui.HomePostDetailFragment && it.arguments?.getString("answer_id") == id } }
    }

    @Test
    fun iChangeMyGenderOnEditProfile() {
        TestBackend.logIn("9000770010")
        // the genders the login screen loads (LoginViewModel.loadObConstants)
        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<OnboardingConstantLoader>()().collect {} }
        val me = meTab()
        shadowOf(app).clearNextStartedActivities()
        me.findViewById<View>(R.id.iv_edit)!!.performClick()
        val edit = follow()
        edit.findViewById<View>(R.id.tv_gender)!!.performClick()
        // The edit screen holds one fragment, and the gender sheet lives in that fragment's child
        // manager.
        val sheets = edit.supportFragmentManager.fragments.single().childFragmentManager
        // Found by the tag GenderBottomSheetDialog reports, once its view exists.
        waitFor({ "the gender choices" }) { sheets.findFragmentByTag(GenderBottomSheetDialog.getTag())?.view != null }
        val sheet = sheets.findFragmentByTag(GenderBottomSheetDialog.getTag())!!.requireView()
        // Picks Man by its text; btn_select then confirms the choice.
        clickText(sheet, "Man")
        sheet.findViewById<View>(R.id.btn_select)!!.performClick()
        waitFor({ "the gender on the backend" }) { TestBackend.call("GET", "api/v3/user/userDetail").toString().contains("\"gender\":\"Man\"") }
        val profile = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data").getJSONObject("profile")
        assertEquals(profile.toString(), "Man", profile.getString("gender"))
    }

    /** A first name changed on the name screen is what Save sends. */
    @Test
    fun iChangeMyFirstNameOnEditProfile() {
        TestBackend.logIn("9003100071", "Imogen")
        val edit = editProfile()
        // Opens the name screen; each settle(1000) lets a screen open or close before the next
        // tap.
        edit.findViewById<View>(R.id.tv_full_name)!!.performClick()
        settle(1000)
        // Only the first name changes; btn_save leaves the name screen and tv_save then saves the
        // profile.
        edit.findViewById<android.widget.EditText>(R.id.fName)!!.setText("Isolde")
        edit.findViewById<View>(R.id.btn_save)!!.performClick()
        settle(1000)
        edit.findViewById<View>(R.id.tv_save)!!.performClick()
        settle()
        // The saved firstName must equal the new name.
        val profile = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data").getJSONObject("profile")
        assertEquals(profile.toString(), "Isolde", profile.getString("firstName"))
    }

    /** Edit profile's location: the sheet offers the place the device's fix names, with its title and button; its close shows and closes it. */
    @Test
    @Config(shadows = [com.miretra.android.flow.setting.ui.SettingsJobsTest.GeocoderInPune::class])
    fun editProfileOffersWhereIAmOnTheLocationSheet() {
        TestBackend.logIn("9003100081", "Ines")
        // Set before the edit screen opens, so the location sheet finds it.
        deviceInPune()
        val edit = editProfile()
        edit.findViewById<View>(R.id.tv_location)!!.performClick()
        settle()
        // The sheet is a fragment of the edit activity's own manager, and exactly one must exist.
        val sheet = edit.supportFragmentManager.fragments.single { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog }.requireView()
        // The title and the button label must each show as a whole text, and some text must name
        // Pune.
        waitFor({ texts(sheet).toString() }) { texts(sheet).containsAll(listOf("Here you are", "Update location")) && texts(sheet).any { it.contains("Pune") } }
        // closedByIts gets the close button's id and a lookup that finds the sheet, or returns
        // null once it is gone.
        closedByIts(R.id.iv_cross_icon) { edit.supportFragmentManager.fragments.singleOrNull { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog } }
    }

    /** Closes with nothing drawn: the ambassador greeting's, the mutual interests sheet's and the banner preview's show and close them. */
    @Test
    fun theGreetingsTheInterestsSheetsAndTheBannerPreviewsClosesShowAndCloseThem() {
        val other = TestBackend.logIn("9005405402", "Rowan")
        // The other user has interests 11, 12 and 13 plus one banner; this user has 11 and 15, so
        // exactly one interest is shared.
        TestBackend.call("PATCH", "api/v1/user/update", """{"interest":[11,12,13],"topBanner":[{"url":"file:///a.jpg"}]}""")
        val me = TestBackend.logIn("9005405401")
        TestBackend.call("PATCH", "api/v1/user/update", """{"interest":[11,15]}""")
        // the interests catalogue the login screen loads (LoginViewModel.loadObConstants)
        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<OnboardingConstantLoader>()().collect {} }
        // Writes this user's super_ambassador entry in Firebase Realtime Database with its popup
        // not yet shown, so Home opens the greeting.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("super_ambassador/$me")
            .setValue(mapOf("isSuperAmbassador" to true, "isSuccessPopupShown" to false))
        val home = meTab()
        // The greeting is found in Home's manager by its tag.
        closedByIts(R.id.img_close) { home.supportFragmentManager.findFragmentByTag(com.miretra.android.dialog.ambassador.AmbassadorGreetingDialog.getTag()) }
        val profile = container(home, "show_other_user_profile", OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)))
        val page = profile.supportFragmentManager.fragments.single { it is OtherUserDetailsFragment }
        // A shown chip whose text is exactly Books.
        fun books() = find(profile.window.decorView) { it is Chip && it.isShown && it.text.toString() == "Books" }
        waitFor({ texts(profile.window.decorView).toString() }) { books() != null }
        books()!!.performClick()
        // The mutual interests sheet is a child of the profile page's fragment.
        closedByIts(R.id.iv_close) { page.childFragmentManager.fragments.firstOrNull { it is com.miretra.android.flow.user.ui.interest_dailogs.OtherUserMutualInterestBottomSheet } }
        // The first item of the profile's banner list; the first view inside it with a click
        // listener is tapped.
        val banner = profile.findViewById<RecyclerView>(R.id.recycler_profile_bg)!!.getChildAt(0)
        find(banner) { it.hasOnClickListeners() }!!.performClick()
        // The banner preview is a fragment of the container activity's own manager.
        closedByIts(R.id.close) { profile.supportFragmentManager.fragments.firstOrNull { it is ProfileBannerPreviewFragment } }
    }

    /** The locate-me sheet's Add manually: "Pune" is found by name, and Submit then Continue sets it, with its coordinates. */
    @Test
    @Config(shadows = [com.miretra.android.flow.setting.ui.SettingsJobsTest.GeocoderInPune::class])
    fun addingMyLocationManuallyFindsPuneAndSetsIt() {
        TestBackend.logIn("9003100082", "Ines")
        val host = openContainer("settings", null)
        // LocationFlowNavigator is taken from Koin through the Java helper and asked to show the
        // old user's locate-me sheet over the settings container.
        org.koin.java.KoinJavaComponent.get<com.miretra.android.flow.common.LocationFlowNavigator>(com.miretra.android.flow.common.LocationFlowNavigator::class.java)
            .showBottomSheet(com.miretra.android.flow.common.LocationFlowNavigator.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET_OLD_USER, host.supportFragmentManager)
        settle()
        // last takes the most recently added fragment of that type in the manager.
        clickText(host.supportFragmentManager.fragments.last { it is com.miretra.android.dialog.LocateMeBottomSheetDialog }.requireView(), "Add manually")
        val add = host.supportFragmentManager.fragments.last { it is com.miretra.android.dialog.AddLocationBottomSheetDialog }.requireView()
        // setQuery with submit false, so only the search text changes.
        add.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view)!!.setQuery("Pune", false)
        clickText(add, "Pune, Maharashtra, India")
        clickText(add, "Submit")
        clickText(host.supportFragmentManager.fragments.last { it is com.miretra.android.dialog.LocationSuccessBottomSheetDialog }.requireView(), "Continue")
        // The backend's record must hold both the place name and the coordinate text.
        waitFor({ "Pune on the backend" }) { TestBackend.call("GET", "api/v3/user/userDetail").toString().let { it.contains("Pune") && it.contains("18.5204") } }
    }

    @Test
    fun iPickMyDateOfBirthOnTheCalendar() {
        TestBackend.logIn("9000930707")
        val edit = editProfile()
        // The calendar icon opens a date picker in the profile fragment's child manager, under the
        // DATE_PICKER tag.
        edit.findViewById<View>(R.id.iv_calendar)!!.performClick()
        settle(500)
        val profile = edit.supportFragmentManager.fragments.single()
        val picker = profile.childFragmentManager.findFragmentByTag("DATE_PICKER")!!.requireView()
        // Switches the picker from its days to its year list.
        picker.findViewById<View>(com.google.android.material.R.id.month_navigation_fragment_toggle)!!.performClick()
        val years = picker.findViewById<RecyclerView>(com.google.android.material.R.id.mtrl_calendar_year_selector_frame)!!
        // 1990 - 1940 = 50, the position of 1990 if the year list begins at 1940. Scrolling there
        // brings that year's view into the RecyclerView so find can see it.
        years.scrollToPosition(1990 - 1940)
        settle(500)
        // The year is tapped by its exact text.
        find(years) { it is TextView && it.text == "1990" }!!.performClick()
        settle(500)
        // Takes the grid that is shown, since the picker's views can hold more than one month
        // grid.
        val month = find(picker) { it.id == com.google.android.material.R.id.month_grid && it.isShown } as android.widget.GridView
        val day = find(month) { it is TextView && it.text == "15" }!!
        // performItemClick goes through the grid's item click handling with the day's adapter
        // position, as a tap on the cell would.
        month.performItemClick(day, month.getPositionForView(day), 0)
        // confirm_button accepts the day, and a ConfirmDobDialog then asks once more.
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        settle(500)
        profile.childFragmentManager.findFragmentByTag(com.miretra.android.flow.onboarding.ui.dialog.ConfirmDobDialog.getTag())!!
            .requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        settle()
        val dob = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data")
            .getJSONObject("profile").getString("dob")
        // The date is stored with slashes; only the year is checked here.
        assertTrue(dob, dob.endsWith("/1990"))
    }

    /** West of UTC the picked day (the 15th) is the one shown and sent, not the day before. */
    @Test
    fun aDateOfBirthPickedWestOfUtcKeepsItsDay() {
        // The default time zone is process-wide, so it is saved here and restored in finally even
        // when the inner test fails.
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        // Reruns the whole calendar test with New York as the default zone. The picker's selection
        // is a UTC midnight, which, read in a zone west of UTC, would fall on the day before.
        try { iPickMyDateOfBirthOnTheCalendar() } finally { java.util.TimeZone.setDefault(zone) }
        val dob = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data")
            .getJSONObject("profile").getString("dob")
        // Index 1 must be 15: "x/15/1990".split('/') gives ["x", "15", "1990"].
        assertEquals(dob, "15", dob.split('/')[1])
    }

    @Test
    fun iChangeMyProfilePictureOnEditProfile() {
        TestBackend.logIn("9000930701")
        val edit = editProfile()
        // card opens the photo options, which pickPhoto answers.
        edit.findViewById<View>(R.id.card)!!.performClick()
        pickPhoto(edit, edit.supportFragmentManager.fragments.single())
        edit.findViewById<TextView>(R.id.count_text)!!.performClick() // SET PROFILE
        waitFor({ "the uploaded picture on the backend" }) {
            // Waits until the profile image URL begins with file:.
            TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data").getJSONObject("profile").optString("profileImageURL").startsWith("file:")
        }
        val url = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data")
            .getJSONObject("profile").getString("profileImageURL")
        // The URL's path must name a file on disk that has content.
        assertTrue(url, java.io.File(android.net.Uri.parse(url).path!!).length() > 0)
    }

    @Test
    fun iAddACoverImageOnUpdateBanners() {
        TestBackend.logIn("9000930703")
        // Three empty slots, as a JSON array string, the form the editor's argument takes.
        val screen = updateBanners("[\"\", \"\", \"\"]")
        val banners = screen.supportFragmentManager.fragments.single { it is UpdateBannersFragment }
        val slots = banners.requireView().findViewById<RecyclerView>(R.id.update_banner_list)!!
        waitFor({ "the banner slots" }) { slots.childCount > 0 }
        // The first, empty slot opens the photo options.
        slots.getChildAt(0).performClick()
        pickPhoto(screen, banners)
        screen.findViewById<TextView>(R.id.count_text)!!.performClick() // SET BANNER
        waitFor({ "the banner on the backend" }) {
            // optJSONArray, optJSONObject and orEmpty let the wait run without throwing while
            // topBanner is missing or empty.
            TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data").optJSONArray("topBanner")?.optJSONObject(0)?.optString("url").orEmpty().startsWith("file:")
        }
        val banner = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data")
            .getJSONArray("topBanner").getJSONObject(0).getString("url")
        assertTrue(banner, java.io.File(android.net.Uri.parse(banner).path!!).length() > 0)
    }

    @Test
    fun deletingACoverImageLeavesTheOthersOnMyProfile() {
        TestBackend.logIn("9000930705")
        // Two banners on the backend, and the same two in the editor's slots.
        TestBackend.call("PATCH", "api/v1/user/update", """{"topBanner":[{"url":"file:///a.jpg"},{"url":"file:///b.jpg"}]}""")
        val screen = updateBanners("[\"file:///a.jpg\", \"file:///b.jpg\", \"\"]")
        waitFor({ "the banner slots" }) { screen.findViewById<RecyclerView>(R.id.update_banner_list)!!.childCount > 0 }
        val first = screen.findViewById<RecyclerView>(R.id.update_banner_list)!!.getChildAt(0)
        // A slot's options view reveals its remove action.
        first.findViewById<View>(R.id.imgvw_options)!!.performClick()
        first.findViewById<View>(R.id.txtvw_remove_profile_bg)!!.performClick()
        val banners = screen.supportFragmentManager.fragments.single { it is UpdateBannersFragment }
        waitFor({ "the delete question" }) { banners.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        // handlerButton on the question under the "dialog" tag confirms the delete.
        banners.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<View>(R.id.handlerButton)!!.performClick()
        fun banners() = TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data").getJSONArray("topBanner")
        // Fewer than 2 means one banner is gone; the remaining list must then be exactly the
        // second banner.
        waitFor({ "the banner deleted on the backend" }) { banners().length() < 2 }
        val left = banners()
        assertEquals(left.toString(), listOf("file:///b.jpg"), (0 until left.length()).map { left.getJSONObject(it).getString("url") })
    }

    @Test
    fun myOnlyCoverImageOffersNoDelete() {
        TestBackend.logIn("9000930706")
        val slots = updateBanners("[\"file:///a.jpg\", \"\", \"\"]").findViewById<RecyclerView>(R.id.update_banner_list)!!
        waitFor({ "the banner slots" }) { slots.childCount > 0 }
        val only = slots.getChildAt(0)
        only.findViewById<View>(R.id.imgvw_options)!!.performClick()
        // With only one filled slot, the remove action is GONE after the options open.
        assertEquals(View.GONE, only.findViewById<View>(R.id.txtvw_remove_profile_bg)!!.visibility)
    }

    /** The banner editor as its FragmentFactory tag opens it, with the profile's banner slots. */
    private fun updateBanners(slots: String) = openContainer("UpdateBannersFragment", android.os.Bundle().apply {
        // The screen the editor is opened from, stored as a Serializable under arg_from_screen.
        putSerializable("arg_from_screen", NavigationSource.PROFILE)
        // The slots JSON is passed as given, one string per slot.
        putString("prg_profile_images", slots)
    })

    @Test
    fun aBadgeShowsItsDetailFromTheBackend() {
        TestBackend.logIn("9000930702")
        // The tag is used character for character, leading space included; the badge label goes in
        // the arguments.
        val screen = openContainer(" view_badge", android.os.Bundle().apply { putString("badgeLabel", "First Step") })
        // Both the label and the backend's description must show as whole texts.
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).containsAll(listOf("First Step", "You wrote your first journal")) }
    }

    @Test
    fun savingMyInterestsReportsMyLastActivity() {
        TestBackend.logIn("9000930704")
        // Five interests and a location are set first; the triple-quoted JSON spans two lines.
        TestBackend.call("PATCH", "api/v1/user/update", """{"interest":[11,12,13,14,15],
            "profile":{"location":{"cityName":"Pune","countryFullName":"India"}}}""")
        // the interests catalogue the login screen loads (LoginViewModel.loadObConstants)
        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<OnboardingConstantLoader>()().collect {} }
        val edit = editProfile()
        edit.findViewById<View>(R.id.tv_interest_edit)!!.performClick()
        // Waits until the newest fragment in the edit activity has an unchecked chip, an interest
        // not yet chosen.
        waitFor({ "the interests to choose" }) { edit.supportFragmentManager.fragments.lastOrNull()?.view?.let { v -> find(v) { it is Chip && !it.isChecked } } != null }
        val interests = edit.supportFragmentManager.fragments.last().requireView()
        // Checks one more interest before Submit.
        find(interests) { it is Chip && !it.isChecked }!!.performClick()
        val before = TestBackend.serverLog().length
        interests.findViewById<View>(R.id.tv_submit)!!.performClick()
        // Submitting must post userLastActivity and get a 200, after the noted length.
        waitFor({ "the last activity report" }) { TestBackend.serverLog().substring(before).contains("POST /api/v3/user/userLastActivity -> 200") }
    }

    /** Chooses "Gallery" in the photo options the screen opened, and the gallery answers with a picture. */
    private fun pickPhoto(screen: FragmentActivity, owner: androidx.fragment.app.Fragment) {
        // The options dialog sits under the "dialog" tag in owner's child manager.
        waitFor({ "the photo options" }) { owner.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        // The view tagged "2" in that dialog is tapped as Gallery.
        owner.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewWithTag<View>("2").performClick()
        // A 300 by 200 PNG is written to the cache directory as the picture the gallery returns.
        val photo = java.io.File(app.cacheDir, "picked.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The intent the photo option started for a result; the shadow lets the test answer it
        // directly.
        val pick = shadowOf(screen).nextStartedActivityForResult
        // receiveResult delivers RESULT_OK with the file's Uri for that intent, as
        // onActivityResult would receive it.
        shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        settle()
    }

    /** The "Followed by" list opens its own row's profile, and leaves one tapped on another list to that list. */
    @Test
    fun theFollowedByListOpensOnlyItsOwnRowsProfile() {
        freshEventBus()
        val other = TestBackend.logIn("9006470101", "Hazel")
        val friend = TestBackend.logIn("9006470103", "Rowan")
        // Rowan follows Hazel and this user then follows Rowan, so Rowan is the one row of Hazel's
        // Followed by list.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$other"}""")
        TestBackend.logIn("9006470102")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val rows = openContainer("followedByFragment", android.os.Bundle().apply { putString("other_user_id", other) }).findViewById<RecyclerView>(R.id.recycler_followers)!!
        waitFor({ "the list's row" }) { rows.childCount > 0 }
        shadowOf(app).clearNextStartedActivities()
        // A sticky event for Rowan's profile, tagged for another list; this list must ignore it
        // and start nothing.
        AppBus.postStickyTagged(1153, EventDto(friend, Screen.PROFILE.screenName), "another list")
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
        rows.getChildAt(0).performClick()
        // The row's own tap must then start Rowan's profile.
        assertEquals(friend, startedActivity().getBundleExtra("args")!!.getString("OTHERUSERID"))
    }

    /**
     * Writes one journal entry dated day from the backend's template. text goes into the JSON as
     * is, so it must not contain quotes or backslashes.
     */
    private fun writeOn(day: String, text: String) {
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        // put changes the template and returns it, so its JSON, now with the new date, is embedded
        // in the request body.
        TestBackend.call("POST", "api/v1/journal", """{"template":${template.put("date", day)},"answers":{"text":{"answer_0":"$text"}}}""")
    }

    private fun editProfile(): FragmentActivity {
        // Opens Me, clears earlier intents, taps edit and returns the activity that tap starts.
        val me = meTab()
        shadowOf(app).clearNextStartedActivities()
        me.findViewById<View>(R.id.iv_edit)!!.performClick()
        return follow()
    }

    private fun meTab(): HomeNewActivity {
        val home = home()
        // Selects the Me tab and settles before returning the same Home.
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        settle()
        return home
    }

    private fun home(): HomeNewActivity {
        // Builds and sets up a new HomeNewActivity on each call, so every screen opened from it
        // starts from a fresh Home.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle()
        return home
    }

    /** Follows the ContainerActivity that openContainer starts for [tag]. */
    private fun container(from: HomeNewActivity, tag: String, args: android.os.Bundle? = null): FragmentActivity {
        // Clears the application's started intents first, so follow() returns the container just
        // started for tag.
        shadowOf(app).clearNextStartedActivities()
        from.openContainer(tag, args)
        return follow()
    }

    /**
     * The activity followStarted returns is cast to FragmentActivity; any other type throws
     * ClassCastException.
     */
    private fun follow() = followStarted() as FragmentActivity

    /** A post of the week with five pictures shows all five in its weekly summary card. */
    @Test
    fun aPostWithFivePicturesShowsThemAllInMyWeeklySummary() {
        TestBackend.logIn("9009000211")
        // Five media answers, answer_0 to answer_4, each an image with an empty caption, joined
        // into one media object.
        val media = (0..4).joinToString(",") { "\"answer_$it\":{\"type\":\"image\",\"url\":\"http://127.0.0.1:1/p$it.png\",\"caption\":\"\"}" }
        TestBackend.call("POST", "api/v1/journal?id=JP-1&type=image_general", """{"answers":{"media":{$media}}}""")
        val screen = container(home(), "weeklySummaryFragment")
        // The summary counts as loaded once an image block is shown; settle(1000) then lets all
        // five pictures be placed.
        waitFor({ texts(screen.window.decorView).toString() }) { find(screen.window.decorView) { it.id == R.id.iv_image_block && it.isShown } != null }
        settle(1000)
        val first = find(screen.window.decorView) { it.id == R.id.ll_first } as android.widget.LinearLayout
        // All five must be children of the first row, ll_first.
        assertEquals(5, first.childCount)
    }

}

/*
 * Robolectric tests that drive the home feed of HomeNewActivity against TestBackend, each checking
 * the backend's state, the screen or the activity it started. A test logs in, creates posts and
 * relationships through backend calls, then builds the home screen and acts on a card. postJournal
 * creates the posts, homeFeed builds the activity and returns its feed fragment, card scrolls to a
 * row by its text, and the private clickText taps an entry in the card's menu sheet. Users are
 * logged in before the feed is built, and the feed shows whichever user was logged in last.
 */
package com.miretra.android.flow.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.closedByIts
import backend.clickText
import backend.waitFor
import backend.startedActivity
import backend.find
import backend.followStarted
import backend.openContainer
import backend.scrolledTo
import backend.settle
import backend.texts
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.dialog.MomentsListBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.lwbase.remindFriend.RemindUserListFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDate

/** The actions on a post card of the home feed: its menu, reactions and appreciations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedCardJobsTest {

    /**
     * Tapping Delete replaces the menu with a question under the same "dialog" tag, so the wait
     * checks for its handlerButton to tell the two apart; the post counts as deleted once the
     * user's own post list is empty.
     */
    @Test
    fun ownPostIsDeletedFromTheCardMenu() {
        TestBackend.logIn("9000720001")
        postJournal("a post I regret")
        val feed = homeFeed()
        card(feed, "a post I regret").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Delete")
        waitFor({ "the delete question" }) { feed.childFragmentManager.findFragmentByTag("dialog")?.view?.findViewById<View>(R.id.handlerButton) != null }
        feed.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
            .findViewById<View>(R.id.handlerButton)!!.performClick()
        waitFor({ "the post's deletion" }) { TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds").length() == 0 }
    }

    /**
     * The reacting user also writes a post of their own, and the reaction is set through the
     * backend before the feed is built, so the card menu already offers "Undo Reaction".
     */
    @Test
    fun reactionIsUndoneFromTheCardMenu() {
        TestBackend.logIn("9000720002")
        postJournal("my own line today")
        val author = TestBackend.logIn("9000720003")
        val id = postJournal("a post to react to")
        TestBackend.logIn("9000720002")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""") // the day list: own and followed posts
        // The reaction is sent while 9000720002 is logged in, so it belongs to the viewer, not the
        // author.
        TestBackend.call("PATCH", "api/v1/answer/activity/emoji", """{"answerId":"$id","type":"journal","emojis":[{"id":"heart","count":1}]}""")
        val feed = homeFeed()
        card(feed, "a post to react to").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Undo Reaction")
        waitFor({ "the reaction to be undone" }) { TestBackend.call("GET", "api/v1/answer/activity/emoji/detail?type=journal&answer_id=$id").getInt("total") == 0 }
    }

    /**
     * "Report Post" opens a ListDialog of reasons rather than the "dialog" menu sheet, so the
     * reason is tapped with the backend helper on that dialog's view.
     */
    @Test
    fun anothersPostIsHiddenWhenTheUserDoesNotWantToSeeIt() {
        val author = TestBackend.logIn("9000720015")
        val id = postJournal("a post I'd rather not see")
        TestBackend.logIn("9000720016")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""") // the day list: own and followed posts
        val feed = homeFeed()
        card(feed, "a post I'd rather not see").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Report Post")
        val choice = feed.childFragmentManager.fragments.first { it is ListDialog }.requireView()
        backend.clickText(choice, "I don't want to see it")
        // The post's id must be absent anywhere in the serialized daily feed, not just from one
        // list in it.
        waitFor({ "the post hidden on the backend" }) { !TestBackend.call("GET", "api/v3/feeds/daily/today").toString().contains(id) }
    }

    /** Reporting another's post as spam and confirming "HIDE IT" with no comment hides the post. */
    @Test
    fun anothersPostReportedAsSpamIsHiddenWhenTheUserConfirmsHidingIt() {
        val author = TestBackend.logIn("9644800780")
        val id = postJournal("a spammy post to hide")
        TestBackend.logIn("9644800781")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""") // the day list: own and followed posts
        val feed = homeFeed()
        card(feed, "a spammy post to hide").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Report Post")
        val choice = feed.childFragmentManager.fragments.first { it is ListDialog }.requireView()
        backend.clickText(choice, "It's a spam")
        // The hide question is found by its handlerButton in any child fragment, since this path
        // gives it no tag the test relies on.
        waitFor({ "the hide question" }) { feed.childFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.handlerButton) != null } }
        feed.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.handlerButton) != null }
            .requireView().findViewById<View>(R.id.handlerButton)!!.performClick()
        waitFor({ "the post hidden on the backend" }) { !TestBackend.call("GET", "api/v3/feeds/daily/today").toString().contains(id) }
    }

    /**
     * Rhea reacts to the author's post, then the author logs back in, so tapping the viewer's
     * emoji area on their own card opens the sheet of reactors.
     */
    @Test
    fun reactionsSheetShowsWhoReacted() {
        TestBackend.logIn("9000720004")
        val id = postJournal("react to my morning")
        TestBackend.logIn("9000720005", "Rhea")
        TestBackend.call("PATCH", "api/v1/answer/activity/emoji", """{"answerId":"$id","type":"journal","emojis":[{"id":"heart","count":1}]}""")
        TestBackend.logIn("9000720004")
        val feed = homeFeed()
        card(feed, "react to my morning").findViewById<View>(R.id.emoji_for_logged_user)!!.performClick()
        // The sheet is taken to be the last child fragment, and the wait holds until its texts
        // include Rhea.
        waitFor({ "Rhea in the reactions sheet" }) { feed.childFragmentManager.fragments.lastOrNull()?.view?.let { v -> texts(v).any { it.contains("Rhea") } } == true }
        val sheet = feed.childFragmentManager.fragments.last()
        assertTrue(texts(sheet.requireView()).any { it.contains("Rhea") })
        // the reactor's name opens their profile
        clickText(sheet.requireView(), "Rhea Test")
        // logIn runs first here, as Kotlin evaluates arguments left to right, and its id is
        // compared with the one in the intent recorded when the name was tapped.
        assertEquals(TestBackend.logIn("9000720005", "Rhea"), profileOpened())
    }

    /** A card names its author and when they wrote, and the name opens their profile. */
    @Test
    fun aCardShowsItsAuthorAndWhenAndTheNameOpensTheirProfile() {
        val author = TestBackend.logIn("9003100001", "Asha")
        postJournal("a walk by the lake")
        TestBackend.logIn("9003100002")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""") // the day list: own and followed posts
        val card = card(homeFeed(), "a walk by the lake")
        // shown holds every text on the row, which the checks below search.
        val shown = texts(card)
        // when: a relative time, or the date when the host's clock is behind the backend's
        assertTrue(shown.toString(), shown.contains("Asha") && shown.any { Regex("ago$|^[A-Z][a-z]{2} \\d{1,2}, \\d{4}$").containsMatchIn(it) })
        // The author's id and any run of ten digits, the length of the login strings used here,
        // must not appear on the card.
        assertFalse(shown.toString(), shown.any { it.contains(author) || it.contains(Regex("\\d{10}")) })
        clickText(card, "Asha")
        assertEquals(author, profileOpened())
    }

    /** The user whose profile the app opened last (the container it started for it). */
    private fun profileOpened(): String {
        // startedActivity gives the intent of the last started activity; the profile screen is
        // reached through a container started with the tag "show_other_user_profile" and the user
        // id under OTHERUSERID in its args bundle.
        val next = startedActivity()
        assertEquals("show_other_user_profile", next.getStringExtra("tag"))
        return next.getBundleExtra("args")!!.getString("OTHERUSERID")!!
    }

    @Test
    fun appreciationsListShowsWhoGaveUbuntu() {
        // Ubaid gives ubuntu to the author's post, and the author views it; the Loved by text on
        // the card starts a new activity, which followStarted returns.
        postLovedBy("9000720006", "appreciate my evening", "9000720007", "Ubaid")
        val feed = homeFeed()
        card(feed, "appreciate my evening").findViewById<View>(R.id.tv_ubuntu_by)!!.performClick()
        settle(1000)
        val list = followStarted()
        waitFor({ "Ubaid in the appreciations" }) { texts(list.window.decorView).any { it.contains("Ubaid") } }
    }

    /** A row of a card's "Loved by" opens that person's profile once; back shows the list again. */
    @Test
    fun aLovedByRowOpensThatPersonsProfile() {
        val fan = TestBackend.logIn("9631000002", "Vera")
        postLovedBy("9631000001", "a row that opens a profile", "9631000002", "Vera")
        card(homeFeed(), "a row that opens a profile").findViewById<View>(R.id.tv_ubuntu_by)!!.performClick()
        settle(1000)
        val list = followStarted() as FragmentActivity
        clickText(list.window.decorView, "Vera Test")
        // Comparing with listOf(fan) checks both that exactly one profile fragment was added and
        // that it is for Vera.
        val profiles = list.supportFragmentManager.fragments.filterIsInstance<OtherUserDetailsFragment>()
        assertEquals(listOf(fan), profiles.map { it.requireArguments().getString("OTHERUSERID") })
        list.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        // single throws unless exactly one fragment is visible, so after back the list must be the
        // only screen showing.
        assertTrue(list.supportFragmentManager.fragments.toString(), list.supportFragmentManager.fragments.single { it.isVisible } is UserListFragment)
    }

    /** [author] posts [text], [fan] ([fanName]) gives it ubuntu, and [author] is logged in again. */
    private fun postLovedBy(author: String, text: String, fan: String, fanName: String) {
        TestBackend.logIn(author)
        val id = postJournal(text)
        TestBackend.logIn(fan, fanName)
        // The ubuntu is sent as the fan, between the two logins as the author.
        TestBackend.call("PATCH", "api/v1/journal/activity/ubuntu", """{"feedId":"$id","status":true}""")
        TestBackend.logIn(author)
    }

    /** "Loved by" opened in a post's detail is left by its back arrow and by back, to the detail, then Home. */
    @Test
    fun lovedByOpenedInAPostsDetailIsLeftByBack() {
        postLovedBy("9006301001", "a walk by the sea", "9006301002", "Uma")
        // Tapping the card's text starts the post's detail activity, where Loved by is reached
        // again.
        card(homeFeed(), "a walk by the sea").findViewById<View>(R.id.tv_content)!!.performClick()
        settle(1000)
        val detail = followStarted() as FragmentActivity
        val screens = detail.supportFragmentManager
        // The first round leaves the list by its toolbar arrow, the second by system back; each
        // must return to the detail as the only visible fragment.
        for (arrow in listOf(true, false)) {
            // isShown is required because the detail screen can hold more than one view with this
            // id.
            find(detail.window.decorView) { it.id == R.id.tv_ubuntu_by && it.isShown }!!.performClick()
            waitFor({ "the Loved by list" }) { screens.fragments.any { it is UserListFragment && it.isVisible } }
            if (arrow) screens.fragments.first { it is UserListFragment }.requireView().findViewById<View>(R.id.toolbar_icon)!!.performClick()
            else detail.onBackPressedDispatcher.onBackPressed()
            settle(2000)
            assertTrue(screens.fragments.toString(), screens.fragments.single { it.isVisible } is HomePostDetailFragment)
        }
        detail.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        // With the detail as the last screen, a further back finishes the activity.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun ownAnswerIsEditedFromTheCardMenu() {
        TestBackend.logIn("9000720008")
        postJournal("a first draft")
        val feed = homeFeed()
        card(feed, "a first draft").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        editTo(feed, "a better line")
        waitFor({ "the edited answer" }) { TestBackend.call("GET", "api/v3/user/posts").toString().contains("a better line") }
        // Exactly one post must remain, so the edit changes the answer in place instead of adding
        // a second post.
        val mine = TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds")
        assertEquals(1, mine.length())
        assertEquals("a better line", mine.getJSONObject(0).getJSONObject("data").getJSONObject("answers")
            .getJSONObject("text").getString("answer_0"))
    }

    /** An edit saved from the post's own page shows there, not the old text. */
    @Test
    fun ownAnswerEditedFromItsPageShowsTheSavedText() {
        TestBackend.logIn("9006300201")
        val id = postJournal("a first draft")
        // The detail container is opened by its "entry_detail" tag with the answer id; card and
        // editTo work on any fragment, so they serve the post's page as they do the feed.
        val detail = openContainer("entry_detail", Bundle().apply { putString("answer_id", id) })
            .supportFragmentManager.fragments.first { it is HomePostDetailFragment }
        card(detail, "a first draft").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        editTo(detail, "a better line")
        waitFor({ "the saved text on the post's page" }) { texts(detail.requireView()).any { it.contains("a better line") } }
    }

    @Test
    fun photoOfAPostOpensFullScreen() {
        TestBackend.logIn("9000720009")
        // The photo URL points at the test server, so the app loads it from there.
        val url = TestBackend.server.baseUrl() + "photos/lake.jpg"
        // The media argument is a JSON fragment that postJournal adds after the text answers; its
        // leading comma joins it to them.
        postJournal("a photo of the lake", ""","media":{"answer_0":{"url":"$url","caption":"the lake"}}""")
        val feed = homeFeed()
        card(feed, "a photo of the lake").findViewById<View>(R.id.iv_content)!!.performClick()
        // The photo screen is added to the feed's parent manager, the container's, not to the
        // feed's own child manager.
        waitFor({ "the photo's screen" }) { feed.parentFragmentManager.fragments.any { it is PhotoDetailFragment } }
        val photo = feed.parentFragmentManager.fragments.first { it is PhotoDetailFragment }
        assertEquals(url, photo.requireArguments().getString("ImageUrl"))
    }

    @Test
    fun streakBadgeShowsTheStreakAndTurnsOnTheReminder() {
        AppPrefs.setReminderAlarm(false, 0) // no reminder kept from an earlier test (AppPrefs keeps the process's first preferences)
        TestBackend.logIn("9000720010")
        // A post dated yesterday gives the user a one-day streak, which the sheet must show.
        postJournal("yesterday's line", date = LocalDate.now().minusDays(1).toString())
        val feed = homeFeed()
        waitFor({ "the streak badge" }) { feed.requireView().findViewById<View>(R.id.rel_streak_batch)?.isShown == true }
        feed.requireView().findViewById<View>(R.id.rel_streak_batch)!!.performClick()
        waitFor({ "the streak sheet" }) {
            feed.childFragmentManager.fragments.firstOrNull { it is StreakBottomSheetDialog }?.view?.let { v -> texts(v).any { it.contains("1 day streak") } } == true
        }
        val sheet = feed.childFragmentManager.fragments.first { it is StreakBottomSheetDialog }
        find(sheet.requireView()) { it is Button && it.text.contains("Remind me") }!!.performClick()
        // The reminder sheet is looked up by tag in the activity's manager, not the feed's.
        waitFor({ "the reminder sheet" }) { feed.requireActivity().supportFragmentManager.findFragmentByTag("AlarmBottomSheetDialog") != null }
    }

    @Test
    fun streakSheetSharesTheStreakOnceTheDailyReminderIsOn() {
        // Exact alarms are allowed so that turning the reminder on can schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AppPrefs.setReminderAlarm(false, 0)
        TestBackend.logIn("9001330901")
        postJournal("yesterday's line", date = LocalDate.now().minusDays(1).toString())
        val feed = homeFeed()
        feed.requireView().findViewById<View>(R.id.rel_streak_batch)!!.performClick()
        settle(2000)
        val offer = feed.childFragmentManager.fragments.first { it is StreakBottomSheetDialog } as StreakBottomSheetDialog
        find(offer.requireView()) { it is Button && it.text.contains("Remind me") }!!.performClick()
        settle(1000)
        feed.requireActivity().supportFragmentManager.findFragmentByTag("AlarmBottomSheetDialog")!!.requireView()
            .findViewById<View>(R.id.tv_handler)!!.performClick()
        settle(2000)
        offer.dismiss()
        feed.requireView().findViewById<View>(R.id.rel_streak_batch)!!.performClick()
        settle(2000)
        // last picks the newest streak sheet, in case the dismissed one is still listed.
        val sheet = feed.childFragmentManager.fragments.last { it is StreakBottomSheetDialog }
        // Clearing earlier starts makes the next startedActivity return the share chooser.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        find(sheet.requireView()) { it is Button && it.text == "Share your streak" }!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, startedActivity().action)
    }

    @Test
    fun friendIsRemindedToWriteFromTheHomeCard() {
        // Following Farah gives the user one friend, so the backend's friend list has her first.
        val friend = TestBackend.logIn("9000720011", "Farah")
        TestBackend.logIn("9000720012")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val feed = homeFeed()
        // The home card with "to write today" opens the list of friends to remind in the
        // activity's manager.
        card(feed, "to write today").performClick()
        waitFor({ "the friends to remind" }) { feed.requireActivity().supportFragmentManager.fragments.any { it is RemindUserListFragment && it.view != null } }
        val remind = feed.requireActivity().supportFragmentManager.fragments.first { it is RemindUserListFragment }
        card(remind, "Farah").findViewById<View>(R.id.tvAccept)!!.performClick()
        waitFor({ "the reminder on the backend" }) { TestBackend.call("GET", "api/v3/journal/daily/remind").getJSONArray("friends").getJSONObject(0).getBoolean("remindStatus") }
        val friends = TestBackend.call("GET", "api/v3/journal/daily/remind").getJSONArray("friends")
        assertTrue(friends.getJSONObject(0).getBoolean("remindStatus"))
    }

    @Test
    fun campaignBannerIsClosed() {
        TestBackend.logIn("9000720013")
        val feed = homeFeed()
        // scrolledTo throws until it finds a match, so runCatching turns each try into a yes or no
        // for the wait.
        waitFor({ "the campaign banner" }) { runCatching { scrolledTo(feed) { it.id == R.id.iv_cross } }.isSuccess }
        scrolledTo(feed) { it.id == R.id.iv_cross }.performClick()
        // The banner counts as closed once "campaignBanner" is gone from the serialized daily
        // feed.
        waitFor({ "the banner closed on the backend" }) { !TestBackend.call("GET", "api/v3/feeds/daily/today").toString().contains("campaignBanner") }
        assertFalse(TestBackend.call("GET", "api/v3/feeds/daily/today").toString().contains("campaignBanner"))
    }

    @Test
    fun momentsCardListsTheMomentsToWrite() {
        TestBackend.logIn("9000720014")
        val feed = homeFeed()
        // The moments card is found by its title and opens a MomentsListBottomDialog in the feed's
        // child manager.
        card(feed, "Moments of your day").performClick()
        waitFor({ "the moments sheet" }) {
            feed.childFragmentManager.fragments.firstOrNull { it is MomentsListBottomDialog }?.view?.let { v -> texts(v).any { it.contains("A moment I want to remember") } } == true
        }
    }

    /** The moments sheet's close shows and closes the sheet. */
    @Test
    fun theMomentsSheetsCloseShowsAndClosesIt() {
        TestBackend.logIn("9000725401")
        val feed = homeFeed()
        card(feed, "Moments of your day").performClick()
        // closedByIts taps the sheet's iv_close and is given a lookup that returns null once the
        // sheet is gone.
        closedByIts(R.id.iv_close) { feed.childFragmentManager.fragments.firstOrNull { it is MomentsListBottomDialog } }
    }

    /**
     * Posts a journal from the backend's current template as the user logged in last and returns
     * its answerId; the text sits unescaped in the JSON, so it must not contain double quotes or
     * backslashes.
     */
    private fun postJournal(text: String, media: String = "", date: String? = null): String {
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        // Only a given date replaces the template's own date; null leaves it unchanged.
        date?.let { template.put("date", it) }
        return TestBackend.call("POST", "api/v1/journal",
            """{"template":$template,"answers":{"text":{"answer_0":"$text"}$media}}""").getString("answerId")
    }

    /**
     * setup takes the activity through create, start and resume, and settle then lets the feed
     * load; it returns HomeFeedFragment from inside HomeContainerFragmentNew.
     */
    private fun homeFeed(): Fragment {
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        return home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
    }

    /** The feed row showing [text]. */
    private fun card(feed: Fragment, text: String): View {
        // The wait repeats the scroll until a TextView containing the text is bound; contains
        // means a part of the text is enough, and the first match is used.
        waitFor({ "a card showing \"$text\"" }) { runCatching { scrolledTo(feed) { it is TextView && it.text.contains(text) } }.isSuccess }
        var v: View = scrolledTo(feed) { it is TextView && it.text.contains(text) }
        // Climbs from the matched text to the view whose parent is the RecyclerView, so the row's
        // own controls can be found by id.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Taps Edit in [screen]'s open card menu, writes [text] in the fill path's blank and posts it. */
    private fun editTo(screen: Fragment, text: String) {
        clickText(screen, "Edit")
        // The fill path opens in the activity's manager, not in the screen's child manager.
        val screens = screen.requireActivity().supportFragmentManager
        waitFor({ "the fill path's blanks" }) {
            screens.fragments.firstOrNull { it is FillPathFragmentNew }?.view?.findViewById<View>(R.id.journalEditor)?.let { e -> find(e) { it is EditText } } != null
        }
        // The pause after the editor appears gives the prefilled answer time to load before it is
        // replaced.
        settle(2000)
        val fill = screens.fragments.first { it is FillPathFragmentNew }.requireView()
        find(fill.findViewById(R.id.journalEditor)!!) { it is EditText }!!.let { (it as EditText).setText(text) }
        settle(1000)
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
    }

    /**
     * Waits for the card menu, the child fragment tagged "dialog", to show a TextView whose text
     * equals the given one exactly, taps it and pauses.
     */
    private fun clickText(fragment: Fragment, text: String) {
        waitFor({ "\"$text\" in the card's menu" }) { fragment.childFragmentManager.findFragmentByTag("dialog")?.view?.let { v -> find(v) { it is TextView && it.text.toString() == text } } != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("dialog")!!
        find(sheet.requireView()) { it is TextView && it.text.toString() == text }!!.performClick()
        settle(1000)
    }

    /** The delete question shows its message on the message view and its answer on the button that deletes. */
    @Test
    fun theDeleteQuestionShowsItsAnswerOnTheButton() {
        TestBackend.logIn("9000729001")
        postJournal("a post to ask about")
        val feed = homeFeed()
        card(feed, "a post to ask about").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Delete")
        // Delete replaces the menu sheet under the same tag, so the question is recognised by its
        // handlerButton.
        waitFor({ "the delete question" }) { feed.childFragmentManager.findFragmentByTag("dialog")?.view?.findViewById<View>(R.id.handlerButton) != null }
        val question = feed.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
        assertEquals("Yes, delete", question.findViewById<TextView>(R.id.handlerButton)!!.text.toString())
        // The message is compared with the string resource as the fragment resolves it.
        assertEquals(feed.getString(R.string.journal_edit_msg), question.findViewById<TextView>(R.id.dialogMessage)!!.text.toString())
    }

    /** The add-comment icon on a collapsed answer opens the comments of that answer. */
    @Test
    fun theAddCommentIconOnACollapsedAnswerOpensItsComments() {
        // The collapsed answer layout is inflated with data binding straight from the application,
        // with no activity or parent.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.collapsed_journal_view, null, false)
        // The TypeToken keeps the generic type so Gson builds a FilledWithOverlay of
        // BlankGeneralModel; the answer's id is "a1", which the event must carry.
        val answer = com.google.gson.Gson().fromJson<com.miretra.android.appdata.dto.response.user.FilledWithOverlay<com.miretra.android.lwcore.model.BlankGeneralModel>>(
            """{"id":"a1","template":{"id":"t1","content":"Today?"},"answeredBy":{"userId":"u1","profile":{}},"answers":{"text":{"answer_0":"fine"}}}""",
            object : com.google.gson.reflect.TypeToken<com.miretra.android.appdata.dto.response.user.FilledWithOverlay<com.miretra.android.lwcore.model.BlankGeneralModel>>() {}.type)
        // The holder gets a lambda that does nothing, and bindData puts the answer at position 0
        // before the add-comment view is tapped.
        val holder = answers.AnswerViewHolder(binding) {}
        holder.bindData(0, answer)
        holder.onClick(binding.root.findViewById(R.id.et_add_comment))
        // getStickyEvent gives the last sticky EventMessage posted on the default bus, which is
        // how the tap reports the click.
        val posted = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(app.dispatch.EventMessage::class.java)
        assertEquals(23, posted.code)
        // The event's data must be an AnswerClickModelGeneral whose entity holds the bound
        // answer's id.
        assertEquals("a1", ((posted.data as com.miretra.android.lwbase.AnswerClickModelGeneral<*>).entity as com.miretra.android.appdata.dto.JournalAddResponseModel).answerId)
    }
}

/*
 * Runs the conversation features end to end under Robolectric against a test backend: each test
 * logs in one or more phone-number accounts, seeds groups and answers through TestBackend.call,
 * opens a screen, clicks real views and then checks both what the screen shows and what the
 * backend now holds. Calls made after a logIn act as that account, so most tests switch users to
 * play organiser and friend in turn. Private helpers build shared starting states (a joined pair,
 * a finished conversation) and walk the view tree to find and tap what a user would see. The last
 * few tests bind single adapters, layouts or link builders directly instead of whole screens.
 */
package com.miretra.android.flow.conversations.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import backend.TestBackend
import backend.closedByIts
import backend.awaitRequest
import backend.startedActivity
import backend.waitFor
import backend.editTexts
import backend.openContainer
import backend.texts
import backend.settle
import backend.freshEventBus
import com.miretra.android.R
import android.util.Base64
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import android.webkit.WebView
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.conversationsummary.ConversationSummaryActivity
import com.miretra.android.flow.conversations.inPersonQuestion.InPersonConversationContainer
import com.miretra.android.flow.conversations.preview.PreviewContainerFragment
import com.google.android.material.tabs.TabLayout
import com.miretra.android.flow.conversations.letter.LetterContainerFragment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Fixes one screen size and density for every test, so layouts, scrolling and the start-corner
 * position checks are measured on the same 360x640dp screen each run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConversationJobsTest {

    /**
     * Only reads TestBackend.server, so whatever its initialisation does has happened before every
     * test.
     */
    @Before
    fun backend() { TestBackend.server }


    @Test
    fun packsLibraryShowsBackendPacks() {
        // Each test logs in with its own phone numbers, so the accounts it creates and the groups
        // they own are separate from other tests'.
        TestBackend.logIn("9000740001")
        val a = openContainer("packs_library", null)
        // The first lambda, here the screen's current texts, describes the wait; the second is the
        // condition that must become true.
        waitFor({ texts(a.window.decorView).toString() }) { texts(a.window.decorView).contains("Getting to know you") }
    }

    @Test
    fun packDetailShowsPromptsAndTakesInterestInUpcomingPack() {
        TestBackend.logIn("9000740002")
        val screen = openPack("CVSS-2")
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Which trip do you remember best?") }
        screen.findViewById<View>(R.id.tv_interested)!!.performClick()
        // Clicking "interested" must flip the pack's upcoming.done flag to true on the backend,
        // which is read back through the pack's detail call.
        waitFor({ "the interest on the backend" }) {
            TestBackend.call("GET", "api/v1/conversation/subsection/detail?id=CVSS-2").getJSONObject("upcoming").getBoolean("done")
        }
    }

    @Test
    fun packsLibraryListsMyActiveConversations() {
        TestBackend.logIn("9000740003")
        // The group is created before the library opens, so the library's first load already lists
        // it.
        TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1"}""")
        val library = openContainer("packs_library", null)
        // A group created just before shows its start as "just now" and none of CVSS-1's three
        // cards answered, hence "0/3".
        waitFor({ texts(library.window.decorView).toString() }) { texts(library.window.decorView).let { it.contains("Started: just now") && it.contains("0/3") } }
    }

    /** An active conversation's row in the library opens that conversation. */
    @Test
    fun anActiveConversationOpensFromItsRowInTheLibrary() {
        TestBackend.logIn("9003100081")
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1"}""").getString("groupId")
        val library = openContainer("packs_library", null)
        // The library holds only the one group created above, so the first conversation_item is
        // that group's row.
        library.findViewById<View>(R.id.conversation_item)!!.performClick()
        settle()
        // The newest ConversationContainerFragment is the one the click added; its group_id
        // argument proves which conversation opened.
        val opened = library.supportFragmentManager.fragments.last { it is ConversationContainerFragment }
        assertEquals(groupId, opened.requireArguments().getString("group_id"))
    }

    @Test
    fun conversationSummaryShowsThePacksQuestions() {
        TestBackend.logIn("9000740004")
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1"}""").getString("groupId")
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationSummaryActivity::class.java)
            .putExtra("groupID", groupId).putExtra("title", "Getting to know you")
        // setup() drives the activity through create, start and resume, so it loads the summary as
        // when shown.
        val summary = Robolectric.buildActivity(ConversationSummaryActivity::class.java, intent).setup().get()
        waitFor({ "the summary page" }) { summary.findViewById<WebView>(R.id.web_view_stories)?.let { shadowOf(it).lastLoadData } != null }
        // The page is taken from the WebView's last loadData call and decoded from Base64 before
        // its text is searched.
        val page = String(Base64.decode(shadowOf(summary.findViewById<WebView>(R.id.web_view_stories)!!).lastLoadData.data, Base64.DEFAULT))
        assertTrue(page, page.contains("Where did you grow up?"))
    }

    /** A conversation of pack CVSS-1 that [phone] started and a friend joined; returns the group id and the friend's id. */
    private fun conversationWithAFriend(phone: String, friendPhone: String): Pair<String, String> {
        // The friend is logged in first only to get the id that logIn returns, which goes into the
        // members list.
        val friend = TestBackend.logIn(friendPhone)
        TestBackend.logIn(phone)
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1","members":["$friend"]}""").getString("groupId")
        // After the organiser creates the group the friend joins it, so both are members; the
        // friend stays the logged-in account when this returns.
        TestBackend.logIn(friendPhone)
        TestBackend.call("GET", "api/v1/conversation/group/join?id=$groupId&type=join")
        return groupId to friend
    }

    /** A pack's detail screen, as the library's pack rows open it. */
    private fun openPack(id: String) = openContainer(" conversation", Bundle().apply { putString("subsection_id", id) })

    /** The conversation screen as the library's active-conversation row opens it, for [phone]. */
    private fun openConversation(phone: String, groupId: String): ContainerActivity {
        // Logs in as phone before opening, so the screen loads the conversation as that member.
        TestBackend.logIn(phone)
        return openContainer("conversation_container", Bundle().apply { putString("group_id", groupId) })
    }

    @Test
    fun answeringACardSharesItAndShowsTheOthersAnswers() {
        val (groupId, _) = conversationWithAFriend("9000740012", "9000740011")
        // The friend is still logged in from conversationWithAFriend, so "by the sea" is the
        // friend's answer, not the user's.
        TestBackend.call("POST", "api/v1/conversation/answer?groupId=$groupId&contentId=CQ-1", """{"answers":{"text":{"answer_0":"by the sea"}}}""")
        val screen = openConversation("9000740012", groupId)
        waitFor({ "the card's start button" }) { screen.findViewById<View>(R.id.btn_start) != null }
        screen.findViewById<View>(R.id.btn_start)!!.performClick()
        waitFor({ "the fill path's blanks" }) {
            // The blanks are searched inside the FillPathFragmentNew's journalEditor; the wait
            // ends once at least one EditText is there.
            screen.supportFragmentManager.fragments.firstOrNull { it is FillPathFragmentNew }?.view?.findViewById<View>(R.id.journalEditor)?.let { editTexts(it).isNotEmpty() } == true
        }
        settle(3000)
        val fill = screen.supportFragmentManager.fragments.first { it is FillPathFragmentNew }.requireView()
        // Every blank gets the same text, so the later backend check works however many blanks the
        // card has.
        editTexts(fill.findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("in the hills") }
        settle(1000)
        // The answer is expected on the backend only after the fill path closes, so the close
        // click is what sends it.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        waitFor({ "the friend's answer" }) { texts(screen.window.decorView).any { it.endsWith("by the sea") } }
        // The wait and the re-fetch are separate so the assertion message carries the whole feed
        // if the text is missing.
        waitFor({ "my answer on the backend" }) { TestBackend.call("GET", "api/v1/conversation/feeds/CQ-1?group_id=$groupId").toString().contains("in the hills") }
        val feed = TestBackend.call("GET", "api/v1/conversation/feeds/CQ-1?group_id=$groupId").toString()
        assertTrue(feed, feed.contains("in the hills"))
    }

    @Test
    fun remindingAMemberToAnswerReachesThem() {
        // Starts the test with an empty event bus, so events left by earlier tests do not reach
        // this screen.
        freshEventBus()
        val (groupId, _) = conversationWithAFriend("9000740014", "9000740013")
        // conversationWithAFriend leaves the friend logged in; logging back in as the organiser
        // makes the next answer the organiser's own.
        TestBackend.logIn("9000740014")
        TestBackend.call("POST", "api/v1/conversation/answer?groupId=$groupId&contentId=CQ-1", """{"answers":{"text":{"answer_0":"up north"}}}""")
        val screen = openConversation("9000740014", groupId)
        // the remind card stands below the user's own answer
        waitFor({ "the remind card" }) {
            // Scrolls to the last item each time the condition is checked, so the remind card
            // below the answer gets a view; a null adapter scrolls to position 0.
            screen.findViewById<RecyclerView>(R.id.rv_mylongwalks)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            screen.findViewById<View>(R.id.tvAccept) != null
        }
        // The server log's length now, so only requests logged after the click are searched.
        val before = TestBackend.serverLog().length
        screen.findViewById<View>(R.id.tvAccept)!!.performClick()
        awaitRequest(before, "PATCH /api/v1/conversation/remind")
        // The reminder is checked from the friend's side, in the activity the backend keeps for
        // that account.
        TestBackend.logIn("9000740013")
        val activity = TestBackend.call("GET", "v1/auth/getActivity").toString()
        assertTrue(activity, activity.contains("Your group is waiting for your answer"))
    }

    @Test
    fun organiserRemovesAParticipantFromTheMembersList() {
        freshEventBus()
        val (groupId, friend) = conversationWithAFriend("9000740016", "9000740015")
        val screen = openConversation("9000740016", groupId)
        // The toolbar's subtitle opens the members list.
        screen.findViewById<View>(R.id.toolbar_sub_title)!!.performClick()
        waitFor({ "the members list's Remove" }) { screen.findViewById<View>(R.id.tv_remove)?.isShown == true }
        screen.findViewById<View>(R.id.tv_remove)!!.performClick()
        // Removal is done once the group's info no longer mentions the friend's id anywhere.
        waitFor({ "the removal on the backend" }) { !TestBackend.call("GET", "api/v1/conversation/group/info?id=$groupId").toString().contains(friend) }
        val members = TestBackend.call("GET", "api/v1/conversation/group/info?id=$groupId").toString()
        assertTrue(members, !members.contains(friend))
    }

    /** The organiser adds a friend from the members list; the friend is invited and the picker closes back to the list. */
    @Test
    fun organiserAddsAFriendFromTheMembersList() {
        val (groupId, _) = conversationWithAFriend("9004200072", "9004200071")
        // A third account, not in the group, that the organiser follows next so she can be offered
        // in the picker; the name given to logIn shows there as "Ottoline Test".
        val friend = TestBackend.logIn("9004200073", "Ottoline")
        TestBackend.logIn("9004200072")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val screen = openConversation("9004200072", groupId)
        screen.findViewById<View>(R.id.toolbar_sub_title)!!.performClick()
        waitFor({ "the members list's add button" }) { screen.findViewById<View>(R.id.iv_add)?.isShown == true }
        screen.findViewById<View>(R.id.iv_add)!!.performClick()
        waitFor({ "the friend picker" }) { screen.supportFragmentManager.fragments.any { it is AddGroupParticipantsFragment && it.view != null } }
        val picker = screen.supportFragmentManager.fragments.first { it is AddGroupParticipantsFragment }
        // Selecting her row by its shown text, then sending, should invite her through a group
        // update.
        clickText(picker.requireView(), "Ottoline Test")
        val before = TestBackend.serverLog().length
        picker.requireView().findViewById<View>(R.id.send_button)!!.performClick()
        awaitRequest(before, "PATCH /api/v1/conversation/group/update")
        waitFor({ "the picker to close" }) { !picker.isAdded }
        // After the picker closes the members list must be back in homeViewPager, not some other
        // screen.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.homeViewPager) is ConversationUserListFragment)
        // the list he comes back to shows her, invited
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).containsAll(listOf("Yet to Join", "Ottoline Test")) }
        TestBackend.logIn("9004200073")
        // The invite is checked as Ottoline: her pending invites must include this group.
        val invites = TestBackend.call("GET", "api/v1/conversation/group/invite").toString()
        assertTrue(invites, invites.contains(groupId))
    }

    /** A friend invited and not joined yet is listed under "Yet to Join", and the organiser reminds her. */
    @Test
    fun organiserSeesAnInvitedFriendYetToJoinAndRemindsHer() {
        freshEventBus()
        val friend = TestBackend.logIn("9004700012", "Philippa")
        TestBackend.logIn("9004700011")
        // The friend is only listed as a member and never joins, which is what puts her under "Yet
        // to Join".
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1","members":["$friend"]}""").getString("groupId")
        val screen = openConversation("9004700011", groupId)
        screen.findViewById<View>(R.id.toolbar_sub_title)!!.performClick()
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).containsAll(listOf("Yet to Join", "Philippa Test")) }
        val before = TestBackend.serverLog().length
        screen.findViewById<View>(R.id.tv_remind)!!.performClick()
        awaitRequest(before, "PATCH /api/v1/conversation/group/remind")
        // the list reopened shows her reminded (no Remind button)
        screen.onBackPressed()
        settle(2000)
        screen.findViewById<View>(R.id.toolbar_sub_title)!!.performClick()
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).containsAll(listOf("Yet to Join", "Philippa Test")) }
        // Passes when the Remind view is missing or not shown.
        assertTrue(texts(screen.window.decorView).toString(), screen.findViewById<View>(R.id.tv_remind)?.isShown != true)
        TestBackend.logIn("9004700012")
        val activity = TestBackend.call("GET", "v1/auth/getActivity").toString()
        // The invitation notice is read from the friend's own activity.
        assertTrue(activity, activity.contains("You're invited to a conversation"))
    }

    @Test
    fun invitedFriendJoinsTheConversationFromTheLibrary() {
        val friend = TestBackend.logIn("9000740017")
        TestBackend.logIn("9000740018")
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1","members":["$friend"]}""").getString("groupId")
        // The invited friend opens the library, which offers a join button for the pending
        // invitation.
        TestBackend.logIn("9000740017")
        val library = openContainer("packs_library", null)
        waitFor({ "the invitation's join button" }) { library.findViewById<View>(R.id.tv_join) != null }
        val before = TestBackend.serverLog().length
        library.findViewById<View>(R.id.tv_join)!!.performClick()
        // Only the join request for this group id, sent after the click, ends the wait.
        awaitRequest(before, "GET /api/v1/conversation/group/join?id=$groupId")
        val members = TestBackend.call("GET", "api/v1/conversation/group/info?id=$groupId").toString()
        assertTrue(members, members.contains(friend))
    }

    /** An invitation is offered in the pack's active list; Join joins and opens the conversation. */
    @Test
    fun anInvitationInThePacksActiveListIsJoined() {
        val friend = TestBackend.logIn("9003700001")
        TestBackend.logIn("9003700002")
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1","members":["$friend"]}""").getString("groupId")
        TestBackend.logIn("9003700001")
        val screen = openPack("CVSS-1")
        // With one invitation for CVSS-1 the pack shows "1 Active Conversations"; clickText waits
        // for that text before tapping it.
        clickText(screen.window.decorView, "1 Active Conversations")
        val before = TestBackend.serverLog().length
        clickText(screen.window.decorView, "Join")
        waitFor({ "the joined conversation" }) { screen.supportFragmentManager.fragments.any { it is ConversationContainerFragment } }
        // the pack detail and its active list both send the join; each is answered as a join
        awaitRequest(before, "GET /api/v1/conversation/feeds/header?group_id=$groupId")
        // Collects the status of every join for this group logged since the click; an entry such
        // as "group/join?id=<groupId>&type=join -> 200" yields "200".
        val joins = Regex("group/join\\?id=$groupId\\S* -> (\\d+)").findAll(TestBackend.serverLog().substring(before)).map { it.groupValues[1] }.toList()
        // At least one join must be logged, and every logged join must have answered 200.
        assertTrue(joins.toString(), joins.isNotEmpty() && joins.all { it == "200" })
        val members = TestBackend.call("GET", "api/v1/conversation/group/info?id=$groupId").toString()
        assertTrue(members, members.contains(friend))
    }

    @Test
    fun startingAPackWithAFriendCreatesTheConversationAndOpensIt() {
        // The friend is created and followed first, so the picker lists exactly that one contact.
        val friend = TestBackend.logIn("9001020001", "Odile")
        TestBackend.logIn("9001020002")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val screen = openPack("CVSS-1")
        screen.findViewById<View>(R.id.online)!!.performClick()
        waitFor({ "the friend picker" }) {
            // The wait ends once the picker has laid out a contact row.
            screen.supportFragmentManager.fragments.firstOrNull { it is ConversationContactSelectionFragment }?.view?.findViewById<View>(R.id.contactUserRL) != null
        }
        val picker = screen.supportFragmentManager.fragments.first { it is ConversationContactSelectionFragment }.requireView()
        picker.findViewById<View>(R.id.contactUserRL)!!.performClick()
        settle(1000)
        picker.findViewById<View>(R.id.send_button)!!.performClick()
        waitFor({ "the new conversation" }) { screen.supportFragmentManager.fragments.any { it is ConversationContainerFragment } }
        TestBackend.logIn("9001020001")
        val invites = TestBackend.call("GET", "api/v1/conversation/group/invite").toString()
        // The new group is checked from the friend's side: her invites must name the pack's title.
        assertTrue(invites, invites.contains("Getting to know you"))
    }

    /** The End tab of a conversation of pack CVSS-1 that [phone] started and answered to the last card; returns the group id and the tab. */
    private fun endOfAFinishedConversation(phone: String): Pair<String, View> {
        TestBackend.logIn(phone)
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-1"}""").getString("groupId")
        // Answering all three of CVSS-1's cards finishes the conversation, so its End tab has
        // content.
        listOf("CQ-1", "CQ-2", "CQ-3").forEach {
            TestBackend.call("POST", "api/v1/conversation/answer?groupId=$groupId&contentId=$it", """{"answers":{"text":{"answer_0":"yes"}}}""")
        }
        val screen = openConversation(phone, groupId)
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Getting to know you") }
        // The End tab is the last of the days tabs.
        screen.findViewById<TabLayout>(R.id.tab_layout_days)!!.run { getTabAt(tabCount - 1)!!.view.performClick() }
        // The feedback fragment sits one level down, as a child of a top-level fragment, so each
        // child manager is searched.
        waitFor({ "the End tab" }) { screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is ConversationFeedbackFragment && it.view != null } }
        // the end cards share pictures through a FileProvider, whose roots a previous test's files dir may still hold
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        return groupId to screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is ConversationFeedbackFragment }.requireView()
    }

    @Test
    fun feedbackAndTheQuoteOfAFinishedConversationGoOut() {
        val (groupId, end) = endOfAFinishedConversation("9001020003")
        // the feedback card asks about the pack, with the backend's hint in its box
        waitFor({ texts(end).toString() }) { texts(end).contains("How was Getting to know you?") }
        // The hint is compared with the backend's text exactly.
        assertTrue(end.findViewById<EditText>(R.id.feedback_input)!!.hint == "Tell your friends what you thought")
        end.findViewById<View>(R.id.iv_heart_4)!!.performClick()
        end.findViewById<EditText>(R.id.feedback_input)!!.setText("We talked for hours")
        // The rating and text are set before Share, so the backend's end feed must hold the text
        // afterwards.
        end.findViewById<View>(R.id.btn_share)!!.performClick()
        waitFor({ texts(end).toString() }) { texts(end).contains("Thank you for the feedback") }
        val feed = TestBackend.call("GET", "api/v1/conversation/feeds/end?group_id=$groupId").toString()
        assertTrue(feed, feed.contains("We talked for hours"))
        // the pack's quote goes out as a picture with the link the backend made for it
        end.findViewById<View>(R.id.shareQuoteCta)!!.performClick()
        // The started intent is a chooser; the share intent with the text and link is wrapped in
        // its EXTRA_INTENT.
        val share = startedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("conversation_end_quote/CVSS-1"))
    }

    /** The End tab's summary row opens the conversation's summary. */
    @Test
    fun theEndTabOpensTheConversationsSummary() {
        val (groupId, end) = endOfAFinishedConversation("9003700003")
        // Scrolls the end tab's first RecyclerView to its last row so that row has a view the text
        // search can reach.
        views(end).filterIsInstance<RecyclerView>().first().run { scrollToPosition(adapter!!.itemCount - 1) }
        // Drops activities queued earlier, so the next started activity is the one this tap
        // launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        clickText(end, "Your conversation's summary")
        val summary = startedActivity()
        assertEquals(ConversationSummaryActivity::class.java.name, summary.component!!.className)
        // The summary is opened for this group through the groupID extra, the same key the summary
        // test uses.
        assertEquals(groupId, summary.getStringExtra("groupID"))
    }

    @Test
    fun aFinishedConversationIsGiftedToAFriend() {
        val (_, end) = endOfAFinishedConversation("9001062001")
        // the gift card offers its button once the pack's picture (served by the backend) has loaded
        val cta = end.findViewById<View>(R.id.gift_convo_cta)!!
        // The gift button stays disabled until it becomes enabled, so the wait must come before
        // the click.
        waitFor({ "the gift button" }) { cta.isEnabled }
        cta.performClick()
        val share = startedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // the shared link opens the gifted pack for the friend
        val link = share.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast(' ')
        // The shared short link is resolved through Firebase Dynamic Links to the deep link it
        // stands for.
        val gift = FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(link)).result!!.link!!
        // The deep link must name pack CVSS-1 and the giftConversation flow.
        assertTrue(gift.toString(), gift.getQueryParameter("packId") == "CVSS-1" && gift.getQueryParameter("conversationFlow") == "giftConversation")
    }

    @Test
    fun packPreviewAndInPersonModeShowThePacksQuestions() {
        TestBackend.logIn("9001020004")
        val screen = openPack("CVSS-1")
        // The preview is checked by one question the test backend holds for CVSS-1.
        screen.findViewById<View>(R.id.tv_preview)!!.performClick()
        waitFor({ "the preview's questions" }) {
            screen.supportFragmentManager.fragments.firstOrNull { it is PreviewContainerFragment }?.view?.let { v -> texts(v).any { it.contains("Where did you grow up?") } } == true
        }
        // an in-person pack starts as questions to ask each other face to face
        val inPersonPack = openPack("CVSS-3")
        inPersonPack.findViewById<View>(R.id.online)!!.performClick()
        waitFor({ "the in-person questions" }) {
            inPersonPack.supportFragmentManager.fragments.firstOrNull { it is InPersonConversationContainer }?.view?.let { v -> texts(v).any { it.contains("What made you laugh this week?") } } == true
        }
    }

    /** The pack preview's close shows at the start of its top row and closes the preview. */
    @Test
    fun thePackPreviewsCloseShowsAtItsStartAndClosesIt() {
        TestBackend.logIn("9001025401")
        val screen = openPack("CVSS-1")
        screen.findViewById<View>(R.id.tv_preview)!!.performClick()
        // The lambda is given so the helper can look up the fragment each time it checks, not only
        // once.
        closesFromItsStart { screen.supportFragmentManager.fragments.firstOrNull { it is PreviewContainerFragment } }
    }

    /** The in-person pack's close shows at the start of its top row and closes it. */
    @Test
    fun theInPersonPacksCloseShowsAtItsStartAndClosesIt() {
        TestBackend.logIn("9001025402")
        val screen = openPack("CVSS-3")
        screen.findViewById<View>(R.id.online)!!.performClick()
        closesFromItsStart { screen.supportFragmentManager.fragments.firstOrNull { it is InPersonConversationContainer } }
    }

    private fun closesFromItsStart(pack: () -> androidx.fragment.app.Fragment?) =
        assertTrue(closedByIts(R.id.toolbar_icon, pack).let { it.left == 0 && it.top == 0 })

    @Test
    fun aReceivedLetterIsReadAndAnsweredWithALetter() {
        val reader = TestBackend.logIn("9001020006")
        // Albertine's account sends the letter; the reader is only named as a member.
        TestBackend.logIn("9001020007", "Albertine")
        val groupId = TestBackend.call("POST", "api/v1/conversation/group", """{"subSectionId":"CVSS-4","members":["$reader"]}""").getString("groupId")
        // The letter is Albertine's answer to CQ-8, sent before the reader opens anything.
        TestBackend.call("POST", "api/v1/conversation/answer?groupId=$groupId&contentId=CQ-8", """{"answers":{"text":{"answer_0":"we missed the last train"}}}""")
        // The rest of the test runs as the reader.
        TestBackend.logIn("9001020006")
        val screen = openPack("CVSS-4")
        clickText(screen.window.decorView, "1 Active Letters")
        waitFor({ "the active letter" }) { screen.findViewById<View>(R.id.tv_date) != null }
        // tap climbs to a clickable parent, since the date text may itself have no click listener.
        tap(screen.findViewById(R.id.tv_date)!!)
        // Flattens the whole fragment tree depth first, each fragment before its children, since
        // letter screens can be nested.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        waitFor({ "the letter's header (its tabs) on each letter screen" }) {
            // Waits until every LetterContainerFragment has a view holding a TabLayout with at
            // least one tab; an empty list does not count.
            all(screen.supportFragmentManager).filterIsInstance<LetterContainerFragment>()
                .let { l -> l.isNotEmpty() && l.all { f -> f.view?.let { v -> views(v).any { it is TabLayout && it.tabCount > 0 } } == true } }
        }
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).any { it.endsWith("we missed the last train") } }
        val before = TestBackend.serverLog().length
        clickText(screen.window.decorView, "Reply with a letter")
        // Replying with a letter creates a new group, seen as a POST to the group endpoint.
        awaitRequest(before, "POST /api/v1/conversation/group")
        TestBackend.logIn("9001020007")
        val letters = TestBackend.call("GET", "api/v1/conversation/user/groups?subsection_id=CVSS-4").toString()
        // Back as Albertine, her CVSS-4 groups must include one organised by the reader, which is
        // the reply.
        assertTrue(letters, letters.contains(""""organiserUserId":"$reader""""))
    }

    /**
     * Lists the view and all its descendants depth first, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()


    /** A tap on [v], handled by it or the nearest parent that listens for clicks, as on a device. */
    private fun tap(v: View) {
        var target: View? = v
        // Walks up the parents until one has a click listener; if none has, target ends null and
        // the !! throws.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
    }

    /** A tap on the text [text] the user sees: the last one drawn, on top of the screens below. */
    private fun clickText(root: View, text: String) {
        // Waits for a shown TextView whose whole text equals the given text; partial matches do
        // not count.
        waitFor({ "\"$text\" among ${texts(root)}" }) { views(root).any { it is TextView && it.isShown && it.text.toString() == text } }
        // Of the matches, the last in depth-first order is tapped.
        tap(views(root).last { it is TextView && it.isShown && it.text.toString() == text })
    }

    /** The link inviting a friend to a group conversation that is no letter says so, and carries no made-up source. */
    @Test
    fun anInvitationLinkToAConversationThatIsNoLetterIsNotMarkedAsALetter() {
        // Builds the link for a non-letter group conversation invited from contacts.
        val link = app.binding.AppUtils.buildConversationUri("G-1", "Ann", "CVSS-1", "Getting to know you", "Friends",
            onlyEmail = false, isContactOnLW = true, letter = false, type = app.analytics.invite.ClubFriendInvited.InviteType.contacts)
        assertEquals("0", link.getQueryParameter("isLetter"))
        // getQueryParameter returns null when the parameter is absent, so this asserts the link
        // has no navigated_from at all.
        assertEquals(null, link.getQueryParameter("navigated_from"))
    }

    /** A pack's header whose sub-section has no prompts line still binds: its title shows and the section line stays empty. */
    @Test
    fun aPacksHeaderWithoutPromptsShowsItsTitle() {
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.conversation_header, null, false)
        // The ConversationDetail's first argument is null and its sub-section's prompts are null,
        // the case under test.
        binding.setVariable(98, com.miretra.android.data.model.conversations.ConversationDetail(null,
            com.miretra.android.flow.conversations.model.Section(title = "Conversations"),
            com.miretra.android.flow.conversations.model.SubSectionItem(title = "Close friends", prompts = null)))
        // Runs the bindings at once, so the views are filled before the search below.
        binding.executePendingBindings()
        // Passes if any TextView in the header shows the sub-section's title.
        assertTrue(backend.find(binding.root) { it is TextView && it.text.toString() == "Close friends" } != null)
    }

    /** A collection or category row that came without a title still opens its screen when tapped. */
    @Test
    fun aCollectionOrCategoryRowWithoutATitleOpensWhenTapped() {
        // Every field but one is null, so the row has no title.
        val row = com.miretra.android.flow.conversations.model.NewConvoDataItem(null, null, null, "collection-1", null, null,
            null, null, null, null, null, null, null, null, null)
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context) }
        // Each adapter is paired with the URL it is built with, which is the URL the click must
        // send on.
        for ((adapter, url) in listOf(app.feed4.ConvoCollectionAdapter("packs", listOf(row), false, "api/v1/collections") to "api/v1/collections",
                app.feed4.CategoriesAdapter("packs", listOf(row), false, "api/v1/categories") to "api/v1/categories")) {
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
            adapter.onBindViewHolder(holder, 0)
            // Runs main-looper work due within two seconds, so anything posted during binding is
            // done before the click.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            holder.itemView.performClick()
            // The click's result is read as the sticky EventMessage; with no sticky event, open is
            // null and the next line fails.
            val open = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(app.dispatch.EventMessage::class.java)
            // Tries the collection model first; if the data is not one, it must be a category
            // model or the cast throws.
            val opened = (open.data as? com.miretra.android.flow.conversations.model.NewConvoCollectionDetailClickModel)?.url
                ?: (open.data as com.miretra.android.flow.conversations.model.NewConvoCategoryDetailClickModel).url
            assertEquals(url, opened)
        }
    }

    /** Packs recommended after a conversation sit one spacing apart in their row, with that spacing above and below each. */
    @Test
    fun recommendedPacksAreSpacedEvenlyInTheirRow() {
        val context = RuntimeEnvironment.getApplication()
        val row = RecyclerView(context)
        row.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Three fixed 100x100 items are enough to show the first, middle and last spacing.
        row.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        row.addItemDecoration(app.feed4.SpacingItemDecoration(24))
        // 1000 pixels is wide enough for all three items and their spacing, so each gets a child
        // view.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1000, 200)
        // calculateItemDecorationsForChild fills each Rect with the decoration's insets for that
        // child.
        val offsets = (0 until 3).map { i -> android.graphics.Rect().also { row.layoutManager!!.calculateItemDecorationsForChild(row.getChildAt(i), it) } }
        // Each item gets 24 left, top and bottom, and only the last gets 24 right:
        // 24+100+24+100+24+100+24 gives gaps of 24 between items and at both ends.
        assertEquals(listOf(android.graphics.Rect(24, 24, 0, 24), android.graphics.Rect(24, 24, 0, 24), android.graphics.Rect(24, 24, 24, 24)), offsets)
    }
}

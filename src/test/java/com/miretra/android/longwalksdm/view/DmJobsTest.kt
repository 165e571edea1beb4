package com.miretra.android.longwalksdm.view

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.chat.ChatModule
import backend.TestBackend
import backend.openContainer
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import backend.clickText
import backend.find
import backend.waitFor
import backend.followStarted
import backend.freshEventBus
import backend.texts
import backend.settle
import com.cometchat.pro.core.AppSettings
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.TextMessage
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.services.MyFcmMessageListenerService
import com.miretra.android.longwalksdm.view.dm_users.DMUsersListFragment
import com.miretra.android.longwalksdm.view.dm_users.DeclinedRequestsFragment
import com.miretra.android.longwalksdm.view.dm_conversations_list.DMDeleteDialogFragment
import com.miretra.android.longwalksdm.view.dm_conversations_list.DMListDialog
import com.miretra.android.longwalksdm.view.dm_conversations_list.RecentConversationListFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.miretra.android.dialog.dm.DMEnableBottomSheetDialog
import com.miretra.android.lwcommonui.dialogs.DMFirstMessageBottomSheetDialog
import com.miretra.android.lwcommonui.dialogs.DMRequestBottomSheetDialog
import com.miretra.android.dialog.FollowBottomSheetDialog
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.lwcommonui.view.AccountSuspensionRemovalActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Direct-message jobs: from Home's DM icon through the chat screens, on the CometChat replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DmJobsTest {

    @Before
    fun signedOutOfChat() {
        TestBackend.server
        shadowOf(Looper.getMainLooper()).idle()
        CometChat.logout(quiet())
    }

    @Test
    fun homeChecksEligibilityLogsIntoChatAndOpensDms() {
        val me = TestBackend.logIn("9000750001")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        waitFor({ "home's chat login" }) { CometChat.getLoggedInUser()?.uid == me.lowercase() }
        home.findViewById<View>(R.id.iv_dm_icon)!!.performClick()
        assertTrue(followStarted() is DmFlowStartActivity)
    }

    @Test
    fun recentConversationsShowTheLastMessage() {
        val me = TestBackend.logIn("9000750002", "Rina")
        val friend = TestBackend.logIn("9000750003", "Omar")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        chatAs(friend)
        CometChat.sendMessage(TextMessage(me.lowercase(), "see you at the lake", "user"), quiet())
        TestBackend.logIn("9000750002", "Rina")
        val dm = dmFlow()
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).any { it.contains("see you at the lake") } }
    }

    /** A chat opened from the DM list, then back: the DM list again with its row. */
    @Test
    fun backFromAChatOpenedFromTheListShowsTheList() {
        val dm = rowOfAConversation("9004210001", "9004210002", "back to the list")
        clickText(dm.window.decorView, "back to the list")
        waitFor({ "the chat" }) { dm.supportFragmentManager.fragments.any { it is UserChatHistoryFragment && it.view != null } }
        dm.onBackPressed()
        settle(1000)
        assertTrue(dm.supportFragmentManager.fragments.none { it is UserChatHistoryFragment && it.isAdded })
        assertTrue(texts(dm.window.decorView).any { it.contains("back to the list") })
    }

    @Test
    fun chatSendsATextTheFriendSees() {
        val friend = TestBackend.logIn("9000750004", "Lena")
        val me = TestBackend.logIn("9000750005", "Tom")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        // Lena accepted Tom's messages before (with the DM accept/deny flow on, a first message is a request)
        TestBackend.logIn("9000750004", "Lena")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=accepted", "{}")
        TestBackend.logIn("9000750005", "Tom")
        val chat = chatWith(friend)
        chat.findViewById<EditText>(R.id.fragment_user_chat_history_10)!!.setText("lunch on friday?")
        settle(1200)
        chat.findViewById<View>(R.id.fragment_user_chat_history_11)!!.performClick()
        waitFor({ "the message in the chat service" }) { lastMessageWith(friend) == "lunch on friday?" }
        TestBackend.logIn("9000750004", "Lena")
        val dm = dmFlow()
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).any { it.contains("lunch on friday?") } }
    }

    @Test
    fun newMessageListsFriendsToWrite() {
        val friend = TestBackend.logIn("9000750006", "Priya")
        TestBackend.logIn("9000750007", "Jon")
        val dm = dmFlow()
        // followed after Home's chat login
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        dm.findViewById<View>(R.id.toolbar_action)!!.performClick()
        waitFor({ "Priya among the friends to write" }) {
            dm.supportFragmentManager.fragments.firstOrNull { it is DMUsersListFragment }?.view?.let { v -> texts(v).any { it.contains("Priya") } } == true
        }
    }

    /** New message, a friend, the chat, then back: the friends list again, the chat gone. */
    @Test
    fun backFromAChatOpenedFromNewMessageShowsTheFriends() {
        val friend = TestBackend.logIn("9004220001", "Mina")
        TestBackend.logIn("9004220002", "Ravi")
        val dm = dmFlow()
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        dm.findViewById<View>(R.id.toolbar_action)!!.performClick()
        waitFor({ "Mina among the friends" }) { texts(dm.window.decorView).any { it.contains("Mina") } }
        clickText(dm.window.decorView, "Mina Test")
        waitFor({ "the chat" }) { dm.supportFragmentManager.fragments.any { it is UserChatHistoryFragment && it.view != null } }
        dm.onBackPressed()
        settle(1000)
        assertTrue(dm.supportFragmentManager.fragments.none { it is UserChatHistoryFragment && it.isAdded })
        assertTrue(dm.supportFragmentManager.fragments.first { it is DMUsersListFragment }.view!!.isShown)
    }

    /** A chat message's push as CometChat hands it to FCM (the sender entity with the app user id in its metadata). */
    @Test
    fun dmPushShowsTheSenderAndMessage() {
        TestBackend.logIn("9000750008")
        AppPrefs.put("is_notification_permission_on", true)
        val message = """{"data":{"text":"are you up?","entities":{"sender":{"entity":{"uid":"u-omar","name":"Omar",
            "metadata":{"userId":"U-OMAR"}}}}}}"""
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message", message)
            .putExtra("title", "Omar").putExtra("alert", "are you up?")
        Robolectric.buildService(MyFcmMessageListenerService::class.java, push).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitFor({ "the notification" }) { shadowOf(manager).allNotifications.isNotEmpty() }
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Omar : are you up?", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("U-OMAR", shadowOf(posted.contentIntent).savedIntent.getStringExtra("lwUserId"))
    }

    /** The chat push tapped (its notification's intent, as the system starts it) opens the chat with its sender. */
    @Test
    fun aTappedDmPushOpensThatChat() {
        val friend = TestBackend.logIn("9000750014", "Nia")
        chatAs(friend)
        TestBackend.logIn("9000750015", "Leo")
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        AppPrefs.put("is_notification_permission_on", true)
        val message = """{"data":{"text":"on my way","entities":{"sender":{"entity":{"uid":"${friend.lowercase()}","name":"Nia",
            "metadata":{"userId":"$friend"}}}}}}"""
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message", message)
            .putExtra("title", "Nia").putExtra("alert", "on my way")
        Robolectric.buildService(MyFcmMessageListenerService::class.java, push).create().startCommand(0, 1)
        settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Robolectric.buildActivity(HomeNewActivity::class.java, tap).setup()
        settle()
        val chat = followStarted() as FragmentActivity
        val screen = chat.supportFragmentManager.fragments.first { it is UserChatHistoryFragment }
        waitFor({ texts(screen.requireView()).toString() }) { texts(screen.requireView()).any { it.contains("Nia") } }
    }

    /**
     * A block from a chat reaches the backend and the blocked person's open chat, whose composer closes;
     * each side's chat opened again shows it, until the blocker's Unblock lifts it.
     */
    @Test
    fun blockingFromAChatReachesTheBackend() {
        val friend = TestBackend.logIn("9000750009", "Kai")
        val me = TestBackend.logIn("9000750010", "Mia")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        TestBackend.logIn("9000750009", "Kai")
        val theirs = chatWith(me)
        freshEventBus() // Kai's phone is another process: Mia's screens don't share its event bus
        TestBackend.logIn("9000750010", "Mia")
        val chat = chatWith(friend)
        val screen = chat.supportFragmentManager.fragments.first { it is UserChatHistoryFragment }
        blockItemOfTheMenu(chat).performClick()
        waitFor({ "the block question" }) { screen.childFragmentManager.fragments.any { it is DmBlockBottomSheetDialog && it.view != null } }
        screen.childFragmentManager.fragments.first { it is DmBlockBottomSheetDialog }.requireView()
            .findViewById<View>(R.id.positiveText)!!.performClick()
        waitFor({ "the block on the backend" }) { TestBackend.call("GET", "v1/auth/getRelationships?action=block").toString().contains(friend) }
        noticeInsteadOfTheComposer(theirs, R.string.dm_not_eligible)
        noticeInsteadOfTheComposer(reopened("9000750009", me), R.string.dm_not_eligible)
        val mine = reopened("9000750010", friend)
        noticeInsteadOfTheComposer(mine, R.string.unblock_prompt)
        val unblock = blockItemOfTheMenu(mine) as TextView
        assertEquals("Unblock", unblock.text.toString())
        unblock.performClick()
        waitFor({ "the unblock on the backend" }) { !TestBackend.call("GET", "v1/auth/getRelationships?action=block").toString().contains(friend) }
        assertTrue(reopened("9000750009", me).findViewById<View>(R.id.fragment_user_chat_history_10)!!.isShown)
    }

    /**
     * A block from a profile before any chat: the blocked person's view of the blocker's profile has no DM icon and
     * their chat reads the notice without a composer, the blocker's reads as blocked; the Unblock lifts it.
     */
    @Test
    fun aBlockFromAProfileBeforeAnyChatKeepsTheBlockedFromWriting() {
        val blocked = TestBackend.logIn("9007030001", "Kai")
        val me = TestBackend.logIn("9007030002", "Mia")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"blocked","to":"$blocked"}""")
        TestBackend.logIn("9007030001")
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        val profile = openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(UserProfileOpenedEventDto(me, "Profile")))
        waitFor({ texts(profile.window.decorView).toString() }) { texts(profile.window.decorView).contains("This profile isn't available") }
        assertTrue(listOf(R.id.iv_dm_icon_active, R.id.iv_dm_non_active_icon, R.id.iv_dm_disabled_icon).none { profile.findViewById<View>(it)!!.isShown })
        noticeInsteadOfTheComposer(reopened("9007030001", me), R.string.dm_not_eligible)
        val mine = reopened("9007030002", blocked)
        noticeInsteadOfTheComposer(mine, R.string.unblock_prompt)
        blockItemOfTheMenu(mine).performClick()
        waitFor({ "the unblock on the backend" }) { !TestBackend.call("GET", "v1/auth/getRelationships?action=block").toString().contains(blocked) }
        assertTrue(reopened("9007030001", me).findViewById<View>(R.id.fragment_user_chat_history_10)!!.isShown)
    }

    /** Waits for the chat to show [notice] in place of its composer. */
    private fun noticeInsteadOfTheComposer(chat: FragmentActivity, notice: Int) = waitFor({ texts(chat.window.decorView).toString() }) {
        texts(chat.window.decorView).contains(chat.getString(notice)) && !chat.findViewById<View>(R.id.fragment_user_chat_history_10)!!.isShown
    }

    /** The chat with [other] that [phone]'s user opens on a new start of the app (their phone: its own event bus). */
    private fun reopened(phone: String, other: String): FragmentActivity {
        freshEventBus()
        TestBackend.logIn(phone)
        return chatWith(other)
    }

    /** The chat's three-dot menu, opened as the user opens it; gives its block (or unblock) item. */
    private fun blockItemOfTheMenu(chat: FragmentActivity): View {
        chat.findViewById<View>(R.id.iv_three_dot)!!.performClick()
        val screen = chat.supportFragmentManager.fragments.first { it is UserChatHistoryFragment }
        waitFor({ "the chat's menu" }) { screen.childFragmentManager.fragments.any { it is DMListDialog && it.view != null } }
        return screen.childFragmentManager.fragments.first { it is DMListDialog }.requireView().findViewWithTag("2")
    }

    /** With DMs turned off (as the privacy switch leaves them), Home's DM icon offers to turn them back on; then the user writes at once. */
    @Test
    fun dmIconOffersToTurnDmsBackOn() {
        val friend = TestBackend.logIn("9006300001", "Ada")
        val me = TestBackend.logIn("9000750011")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        TestBackend.logIn("9006300001", "Ada")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=accepted", "{}")
        TestBackend.logIn("9000750011")
        TestBackend.call("POST", "api/v3/dm/disable", "{}")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<View>(R.id.iv_dm_icon)!!.performClick()
        waitFor({ "the turn-DMs-on sheet" }) { fragments(home.supportFragmentManager).any { it is DMEnableBottomSheetDialog && it.view != null } }
        fragments(home.supportFragmentManager).first { it is DMEnableBottomSheetDialog }.requireView().findViewById<View>(R.id.tv_handler)!!.performClick()
        waitFor({ "DMs turned on" }) { AppPrefs.isDmEnabled && texts(home.window.decorView).contains("DM feature has been enabled!") }
        // the backend has DMs on again for this user
        assertEquals(1, TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data")
            .getJSONObject("privacy").getJSONObject("dmToggle").getInt("state"))
        // the same chat session (no restart) sends
        val chat = openChat(friend)
        chat.findViewById<EditText>(R.id.fragment_user_chat_history_10)!!.setText("back on")
        settle(1200)
        chat.findViewById<View>(R.id.fragment_user_chat_history_11)!!.performClick()
        waitFor({ "the message in the chat service" }) { lastMessageWith(friend) == "back on" }
    }

    /** Someone the user has never written to: the first message goes out as a DM request, which they accept. */
    @Test
    fun firstMessageToAStrangerIsARequestTheyAccept() {
        val other = TestBackend.logIn("9000750012", "Zoe")
        chatAs(other)
        val me = TestBackend.logIn("9000750013", "Ben")
        // the chat opened from their profile's DM icon
        CometChat.logout(quiet())
        val chat = chatFromTheirProfile(other)
        chat.findViewById<EditText>(R.id.fragment_user_chat_history_10)!!.setText("hello from the trail")
        settle(1200)
        chat.findViewById<View>(R.id.fragment_user_chat_history_11)!!.performClick()
        waitFor({ "the DM request on the backend" }) {
            TestBackend.call("POST", "api/v3/dm/recentConversations", """{"userIds":["$other"]}""").toString().contains("\"selfToOther\":\"requestSent\"")
        }
        TestBackend.logIn("9000750012", "Zoe")
        chatWith(me, "pendingRequest").findViewById<View>(R.id.btn_accept)!!.performClick()
        waitFor({ "the accepted request on the backend" }) {
            TestBackend.call("POST", "api/v3/dm/recentConversations", """{"userIds":["$me"]}""").toString().contains("\"selfToOther\":\"accepted\"")
        }
    }

    /** A DM request declined from its row (the intro sheet shows at the first tap) is listed under Declined requests. */
    @Test
    fun aDeclinedRequestIsListedUnderDeclinedRequests() {
        freshEventBus()
        val me = TestBackend.logIn("9003700131")
        chatAs(TestBackend.logIn("9003700132", "Ines"))
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=requestSent", "{}")
        CometChat.getUser(me.lowercase(), quiet())
        settle(1000)
        CometChat.sendMessage(TextMessage(me.lowercase(), "may I say hi?", "user"), quiet())
        TestBackend.logIn("9003700131")
        val dm = dmFlow()
        waitFor({ "the request's row" }) { texts(dm.window.decorView).contains("Decline") }
        // The first Decline shows the intro sheet, unless one was seen before in this process (dm_request_intro).
        repeat(2) { if (texts(dm.window.decorView).contains("Decline")) { clickText(dm.window.decorView, "Decline"); settle(1200) } }
        dm.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        settle(500)
        assertEquals(R.style.CommonBottomSheet, fragments(dm.supportFragmentManager).filterIsInstance<DmMoreActionsBottomSheetDialog>().first().theme)
        clickText(fragments(dm.supportFragmentManager).first { it is DmMoreActionsBottomSheetDialog }.requireView(), "Declined requests")
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).contains("Ines Test") }
    }

    /** A request pending in the DM list of someone who then blocks its sender: her Decline goes through and the request leaves the list, also on a new start. */
    @Test
    fun theBlockerDeclinesAPendingRequest() {
        freshEventBus()
        val me = TestBackend.logIn("9631000003")
        val other = TestBackend.logIn("9631000004", "Ines")
        chatAs(other)
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=requestSent", "{}")
        CometChat.getUser(me.lowercase(), quiet())
        settle(1000)
        CometChat.sendMessage(TextMessage(me.lowercase(), "may I write to you?", "user"), quiet())
        TestBackend.logIn("9631000003")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"blocked","to":"$other"}""")
        val dm = dmFlow()
        waitFor({ "the request's row" }) { texts(dm.window.decorView).contains("Decline") }
        repeat(2) { if (texts(dm.window.decorView).contains("Decline")) { clickText(dm.window.decorView, "Decline"); settle(1200) } }
        assertTrue(texts(dm.window.decorView).toString(), texts(dm.window.decorView).none { it.contains("Ines") })
        freshEventBus()
        val again = dmFlow()
        assertTrue(texts(again.window.decorView).toString(), texts(again.window.decorView).none { it.contains("Ines") })
    }

    /** The blocker's Accept in Declined requests is refused: the screen's "Something went wrong" snackbar shows, and a later suspension still opens its screen. */
    @Test
    fun theBlockersAcceptInDeclinedRequestsFailsAndALaterSuspensionStillShows() {
        freshEventBus()
        val me = TestBackend.logIn("9644400011")
        val other = TestBackend.logIn("9644400012", "Ines")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=requestSent", "{}")
        TestBackend.logIn("9644400011")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$other&state=denied", "{}")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"blocked","to":"$other"}""")
        NewNetworkManager.resetForbiddenState() // a run that has met no 403 yet
        val dm = dmFlow()
        dm.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        settle(500)
        clickText(fragments(dm.supportFragmentManager).first { it is DmMoreActionsBottomSheetDialog }.requireView(), "Declined requests")
        ChatModule.appPreferences.putBoolean("dm_request_intro", false) // the intro seen: Accept acts from the row
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).contains("Accept") }
        var accept = find(dm.window.decorView) { it is TextView && it.text.toString() == "Accept" }!!
        while (!accept.hasOnClickListeners()) accept = accept.parent as View
        accept.performClick() // no settle: the snackbar lasts 2.75 s of the looper's clock
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).containsAll(listOf("Something went wrong", "RETRY")) }
        TestBackend.server.suspend(me)
        clickText(dm.window.decorView, "RETRY")
        waitFor({ "the suspension screen" }) {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .any { it.component?.className == AccountSuspensionRemovalActivity::class.java.name }
        }
    }

    /** Declined requests' back arrow shows at the start of its toolbar, and a tap goes back to the DM list. */
    @Test
    fun declinedRequestsBackArrowShowsAndGoesBack() {
        TestBackend.logIn("9005030001")
        val dm = dmFlow()
        dm.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        settle(500)
        clickText(fragments(dm.supportFragmentManager).first { it is DmMoreActionsBottomSheetDialog }.requireView(), "Declined requests")
        val declined = fragments(dm.supportFragmentManager).first { it is DeclinedRequestsFragment }
        val arrow = declined.requireView().findViewById<View>(R.id.app_toolbar_1)!!
        assertTrue(arrow.isShown && arrow.width > 0 && arrow.left == 0)
        arrow.performClick()
        settle(1000)
        assertTrue(!declined.isAdded && fragments(dm.supportFragmentManager).any { it is RecentConversationListFragment && it.isVisible })
    }

    /** Declined requests, a row, ACCEPT: the chat with them opens; back shows the declined list again. */
    @Test
    fun acceptFromDeclinedRequestsOpensTheChat() {
        freshEventBus()
        val other = TestBackend.logIn("9004680002", "Noor")
        chatAs(other)
        TestBackend.logIn("9004680001")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$other&state=denied", "{}")
        val dm = dmFlow()
        dm.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        settle(500)
        clickText(fragments(dm.supportFragmentManager).first { it is DmMoreActionsBottomSheetDialog }.requireView(), "Declined requests")
        clickText(dm.window.decorView, "Noor Test")
        fragments(dm.supportFragmentManager).firstOrNull { it is DMRequestBottomSheetDialog }?.requireView()?.findViewById<View>(R.id.headerButton)?.performClick()
        settle(500)
        fragments(dm.supportFragmentManager).first { it is DMFirstMessageBottomSheetDialog }.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor({ "the chat" }) { dm.supportFragmentManager.fragments.any { it is UserChatHistoryFragment && it.view?.isShown == true } }
        dm.onBackPressed()
        settle(1000)
        assertTrue(dm.supportFragmentManager.fragments.none { it is UserChatHistoryFragment && it.isAdded })
        assertTrue(texts(dm.window.decorView).contains("Declined requests"))
    }

    /** A chat open when the user leaves DMs and comes back: one back shows the same list, not the chat again. */
    @Test
    fun backFromAChatAfterLeavingAndReturningShowsTheList() {
        val dm = rowOfAConversation("9004690001", "9004690002", "still here after a break")
        val list = dm.supportFragmentManager.fragments.first { it is RecentConversationListFragment }
        clickText(dm.window.decorView, "still here after a break")
        waitFor({ "the chat" }) { dm.supportFragmentManager.fragments.any { it is UserChatHistoryFragment && it.view != null } }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dm); callActivityOnStop(dm); callActivityOnRestart(dm); callActivityOnStart(dm); callActivityOnResume(dm) }
        settle(1000)
        dm.onBackPressed()
        settle(1000)
        assertTrue(dm.supportFragmentManager.fragments.none { it is UserChatHistoryFragment && it.isAdded })
        assertTrue(list.isAdded && list.requireView().isShown)
    }

    /** The DM icon on the profile of someone who turned DMs off says so. */
    @Test
    fun theDmIconOfSomeoneWithDmsOffSaysSo() {
        val other = TestBackend.logIn("9003700141", "Uma")
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"dmToggle":{"state":0}}}""")
        TestBackend.logIn("9003700142")
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        val profile = openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(UserProfileOpenedEventDto(other, "Profile")))
        profile.findViewById<View>(R.id.iv_dm_non_active_icon)!!.performClick()
        settle(500)
        val sheet = fragments(profile.supportFragmentManager).first { it is FollowBottomSheetDialog }
        assertTrue(texts(sheet.requireView()).contains("Uma Test has turned off messages"))
    }

    /** A conversation's row menu, Delete, and the confirmation: the conversation leaves the list. */
    @Test
    fun aConversationIsDeletedFromItsRowMenu() {
        val dm = rowMenuOfAConversation("9000750014", "9000750015", "the row to delete")
        clickText(fragments(dm.supportFragmentManager).first { it is DMListDialog }.requireView(), "Delete")
        fragments(dm.supportFragmentManager).first { it is DMDeleteDialogFragment }.requireView()
            .findViewById<View>(R.id.delete_text)!!.performClick()
        waitFor({ "the conversation gone from the list" }) { texts(dm.window.decorView).none { it.contains("the row to delete") } }
    }

    /** A conversation's row menu, Report: the report reasons sheet lists the backend's reasons. */
    @Test
    fun aConversationIsReportedFromItsRowMenu() {
        val dm = rowMenuOfAConversation("9000750016", "9000750017", "the row to report")
        clickText(fragments(dm.supportFragmentManager).first { it is DMListDialog }.requireView(), "Report")
        val sheet = fragments(dm.supportFragmentManager).first { it is DmReportBottomSheetDialog }
        assertTrue((find(sheet.requireView()) { it is RecyclerView } as RecyclerView).adapter!!.itemCount > 0)
    }

    /** A conversation's row menu closed without a choice stays closed when the app comes back. */
    @Test
    fun aClosedRowMenuDoesNotOpenAgainWhenTheAppComesBack() {
        val dm = rowMenuOfAConversation("9005060001", "9005060002", "the row menu closed")
        (fragments(dm.supportFragmentManager).first { it is DMListDialog } as DMListDialog).dismiss()
        settle(500)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dm); callActivityOnStop(dm); callActivityOnRestart(dm); callActivityOnStart(dm); callActivityOnResume(dm) }
        settle(1000)
        assertTrue(fragments(dm.supportFragmentManager).none { it is DMListDialog })
    }

    /** Declined requests with none says so under its title. */
    @Test
    fun declinedRequestsWithNoneSaysSo() {
        freshEventBus()
        TestBackend.logIn("9005080001")
        val dm = dmFlow()
        dm.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        settle(500)
        clickText(fragments(dm.supportFragmentManager).first { it is DmMoreActionsBottomSheetDialog }.requireView(), "Declined requests")
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).contains("No declined requests") }
    }

    /** A stranger's DM request in the list: its row opens the request sheets, and their Accept accepts it. */
    @Test
    fun aRequestRowOpensItsSheetWhoseAcceptAcceptsIt() {
        freshEventBus()
        val me = TestBackend.logIn("9003850001")
        val other = TestBackend.logIn("9003850002", "Ines")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=requestSent", "{}")
        chatAs(other)
        CometChat.getUser(me.lowercase(), quiet())
        settle(1000)
        CometChat.sendMessage(TextMessage(me.lowercase(), "may I write to you?", "user"), quiet())
        TestBackend.logIn("9003850001")
        val dm = dmFlow()
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).contains("Ines Test") }
        clickText(dm.window.decorView, "Ines Test")
        settle(500)
        fragments(dm.supportFragmentManager).first { it is DMRequestBottomSheetDialog }.requireView().findViewById<View>(R.id.headerButton)!!.performClick()
        settle(500)
        fragments(dm.supportFragmentManager).first { it is DMFirstMessageBottomSheetDialog }.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor({ "the accepted request on the backend" }) {
            TestBackend.call("POST", "api/v3/dm/recentConversations", """{"userIds":["$other"]}""").toString().contains("\"selfToOther\":\"accepted\"")
        }
    }

    /** A stranger's request whose message holds the letters "null" in a word shows that message in its first-message sheet, not "Message preview not available.". */
    @Test
    fun aRequestWhoseMessageHasNullInAWordShowsItsMessage() {
        freshEventBus()
        val me = TestBackend.logIn("9003940001")
        val other = TestBackend.logIn("9003940002", "Ines")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=requestSent", "{}")
        chatAs(other)
        CometChat.getUser(me.lowercase(), quiet())
        settle(1000)
        CometChat.sendMessage(TextMessage(me.lowercase(), "my run got annulled, walk instead?", "user"), quiet())
        TestBackend.logIn("9003940001")
        val dm = dmFlow()
        waitFor({ texts(dm.window.decorView).toString() }) { texts(dm.window.decorView).contains("Ines Test") }
        clickText(dm.window.decorView, "Ines Test")
        val shown = { fragments(dm.supportFragmentManager).map { it.javaClass.simpleName }.toString() }
        val sheetShown = { type: Class<*> -> fragments(dm.supportFragmentManager).any { type.isInstance(it) && it.view != null } }
        // The request sheet comes first unless the app has shown it before; its header button leads on
        waitFor(shown, 10_000) { sheetShown(DMRequestBottomSheetDialog::class.java) || sheetShown(DMFirstMessageBottomSheetDialog::class.java) }
        if (!sheetShown(DMFirstMessageBottomSheetDialog::class.java)) {
            fragments(dm.supportFragmentManager).first { it is DMRequestBottomSheetDialog }.requireView().findViewById<View>(R.id.headerButton)!!.performClick()
            waitFor(shown, 10_000) { sheetShown(DMFirstMessageBottomSheetDialog::class.java) }
        }
        val sheet = fragments(dm.supportFragmentManager).first { it is DMFirstMessageBottomSheetDialog }.requireView()
        assertTrue(texts(sheet).toString(), texts(sheet).any { it.contains("my run got annulled, walk instead?") })
        assertEquals(R.style.CommonBottomSheet, fragments(dm.supportFragmentManager).filterIsInstance<DMFirstMessageBottomSheetDialog>().first().theme)
    }

    /** [me]'s DM list with a message from a friend ([text]), the row long-pressed as a user opens its menu. */
    private fun rowMenuOfAConversation(me: String, friend: String, text: String): FragmentActivity {
        val dm = rowOfAConversation(me, friend, text)
        var row: View? = find(dm.window.decorView) { it is TextView && it.text.toString().contains(text) }
        while (!row!!.isLongClickable) row = row.parent as View
        row.performLongClick()
        settle(500)
        return dm
    }

    /** [me]'s DM list showing the row of a message from a friend ([text]). */
    private fun rowOfAConversation(me: String, friend: String, text: String): FragmentActivity {
        freshEventBus()
        val myId = TestBackend.logIn(me)
        val friendId = TestBackend.logIn(friend)
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$myId"}""")
        chatAs(friendId)
        CometChat.sendMessage(TextMessage(myId.lowercase(), text, "user"), quiet())
        TestBackend.logIn(me)
        val dm = dmFlow()
        waitFor({ "the conversation's row" }) { find(dm.window.decorView) { it is TextView && it.text.toString().contains(text) } != null }
        return dm
    }

    /** The DM icon on the profile of someone who has never opened the chat opens a chat with them. */
    @Test
    fun dmIconOpensAChatWithSomeoneNewToChat() {
        val other = TestBackend.logIn("9003520031", "Ysolde")
        TestBackend.logIn("9003520032")
        val chat = chatFromTheirProfile(other)
        waitFor({ "the chat with Ysolde" }) {
            chat.supportFragmentManager.fragments.any { it is UserChatHistoryFragment && it.view != null && texts(it.requireView()).any { t -> t.contains("Ysolde") } }
        }
    }

    /** The chat the DM icon on [other]'s profile opens, from home as the user gets there. */
    private fun chatFromTheirProfile(other: String): FragmentActivity {
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(UserProfileOpenedEventDto(other, "Profile")))
            .findViewById<View>(R.id.iv_dm_icon_active)!!.performClick()
        settle(500)
        return followStarted() as FragmentActivity
    }

    /** Logs [userId] into the chat service with the token the backend issues, as the app's eligibility check does. */
    private fun chatAs(userId: String) {
        val token = TestBackend.call("GET", "api/v3/cometChat/createCometUser?returnToken=true").getString("authToken")
        CometChat.init(RuntimeEnvironment.getApplication(), "app", AppSettings.AppSettingsBuilder().build(), quiet())
        CometChat.login(token, quiet())
        assertEquals(userId.lowercase(), CometChat.getLoggedInUser()!!.uid)
    }

    /** Home, then its DM icon: the DM flow as the app opens it. */
    private fun dmFlow(): FragmentActivity {
        CometChat.logout(quiet())
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<View>(R.id.iv_dm_icon)!!.performClick()
        return followStarted() as FragmentActivity
    }

    /** A chat with [userId] as the app opens one (MessagingSdk.openConversation's extras), after Home's chat login. */
    private fun chatWith(userId: String, requestState: String? = null): FragmentActivity {
        CometChat.logout(quiet())
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        return openChat(userId, requestState)
    }

    /** A chat with [userId] as the app opens one, in the chat session the app has. */
    private fun openChat(userId: String, requestState: String? = null): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DmFlowStartActivity::class.java)
            .putExtra("otherUserId", userId.lowercase()).putExtra("arg_navigated_from", "profile")
            .putExtra("arg_conversation_request_state", requestState)
        return Robolectric.buildActivity(DmFlowStartActivity::class.java, intent).setup().get().also { settle(3000) }
    }

    /** The text of the last message between the chat's logged-in user and [userId], as the chat service keeps it. */
    private fun lastMessageWith(userId: String): String? {
        var text: String? = null
        CometChat.getConversation(userId.lowercase(), "user", object : CometChat.CallbackListener<Conversation>() {
            override fun onSuccess(result: Conversation) { text = (result.lastMessage as? TextMessage)?.text }
            override fun onError(e: CometChatException) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return text
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T> quiet() = object : CometChat.CallbackListener<T>() {
        override fun onSuccess(result: T) {}
        override fun onError(e: CometChatException) {}
    }

    /** The DM icon on the profile of someone whose request I declined, whose last custom message has no data, opens the request's sheets with the text of the newest one that has. */
    @Test
    fun theDmIconOfADeclinedRequestWhoseLastMessageHasNoDataShowsTheRequest() {
        freshEventBus()
        val me = TestBackend.logIn("9003900001")
        val other = TestBackend.logIn("9003900002", "Ines")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$me&state=requestSent", "{}")
        chatAs(other)
        CometChat.getUser(me.lowercase(), quiet())
        settle(1000)
        CometChat.sendCustomMessage(CustomMessage(me.lowercase(), "user", "custom", JSONObject().put("text", "may I say hi?")), quiet())
        settle(500)
        CometChat.sendCustomMessage(CustomMessage(me.lowercase(), "user", "custom", null), quiet())
        settle(500)
        TestBackend.logIn("9003900001")
        TestBackend.call("PATCH", "api/v3/dm/state?otherUserId=$other&state=denied", "{}")
        CometChat.logout(quiet())
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        val profile = openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(UserProfileOpenedEventDto(other, "Profile")))
        profile.findViewById<View>(R.id.iv_dm_icon_active)!!.performClick()
        settle(2000)
        fragments(profile.supportFragmentManager).firstOrNull { it is DMRequestBottomSheetDialog }?.requireView()?.findViewById<View>(R.id.headerButton)?.performClick()
        settle(1000)
        val sheet = fragments(profile.supportFragmentManager).first { it is DMFirstMessageBottomSheetDialog }.requireView()
        assertTrue(texts(sheet).toString(), texts(sheet).any { it.contains("may I say hi?") })
    }
}

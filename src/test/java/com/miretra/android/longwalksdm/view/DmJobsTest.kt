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
import backend.TestBackend
import backend.openContainer
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import backend.followStarted
import backend.texts
import backend.settle
import com.cometchat.pro.core.AppSettings
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.TextMessage
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.services.MyFcmMessageListenerService
import com.miretra.android.longwalksdm.view.dm_users.DMUsersListFragment
import com.miretra.android.longwalksdm.view.dm_conversations_list.DMListDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.miretra.android.dialog.dm.DMEnableBottomSheetDialog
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

/** Direct-message jobs (issues 15 and 7): from Home's DM icon through the chat screens, on the CometChat replacement. */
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
        assertEquals(me.lowercase(), CometChat.getLoggedInUser()!!.uid)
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
        assertTrue(texts(dm.window.decorView).any { it.contains("see you at the lake") })
    }

    @Test
    fun chatSendsATextTheFriendSees() {
        val friend = TestBackend.logIn("9000750004", "Lena")
        TestBackend.logIn("9000750005", "Tom")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val chat = chatWith(friend)
        chat.findViewById<EditText>(R.id.fragment_user_chat_history_10)!!.setText("lunch on friday?")
        settle(1200)
        chat.findViewById<View>(R.id.fragment_user_chat_history_11)!!.performClick()
        settle()
        TestBackend.logIn("9000750004", "Lena")
        assertTrue(texts(dmFlow().window.decorView).any { it.contains("lunch on friday?") })
    }

    @Test
    fun newMessageListsFriendsToWrite() {
        val friend = TestBackend.logIn("9000750006", "Priya")
        TestBackend.logIn("9000750007", "Jon")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val dm = dmFlow()
        dm.findViewById<View>(R.id.toolbar_action)!!.performClick()
        settle()
        val users = dm.supportFragmentManager.fragments.first { it is DMUsersListFragment }
        assertTrue(texts(users.requireView()).any { it.contains("Priya") })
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
        settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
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
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).any { it.contains("Nia") })
    }

    @Test
    fun blockingFromAChatReachesTheBackend() {
        val friend = TestBackend.logIn("9000750009", "Kai")
        TestBackend.logIn("9000750010", "Mia")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val chat = chatWith(friend)
        chat.findViewById<View>(R.id.iv_three_dot)!!.performClick()
        settle(500)
        val screen = chat.supportFragmentManager.fragments.first { it is UserChatHistoryFragment }
        screen.childFragmentManager.fragments.first { it is DMListDialog }.requireView().findViewWithTag<View>("2").performClick()
        settle(1200)
        screen.childFragmentManager.fragments.first { it is DmBlockBottomSheetDialog }.requireView()
            .findViewById<View>(R.id.positiveText)!!.performClick()
        settle()
        assertTrue(TestBackend.call("GET", "v1/auth/getRelationships?action=block").toString().contains(friend))
    }

    /** With DMs turned off (as the privacy switch leaves them), Home's DM icon offers to turn them back on. */
    @Test
    fun dmIconOffersToTurnDmsBackOn() {
        TestBackend.logIn("9000750011")
        TestBackend.call("POST", "api/v3/dm/disable", "{}")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<View>(R.id.iv_dm_icon)!!.performClick()
        settle(500)
        fragments(home.supportFragmentManager).first { it is DMEnableBottomSheetDialog }.requireView().findViewById<View>(R.id.tv_handler)!!.performClick()
        settle(500)
        assertTrue(AppPrefs.isDmEnabled)
        assertTrue(texts(home.window.decorView).contains("DM feature has been enabled!"))
        // issue 31 item 17: the backend has DMs on again for this user
        assertTrue(TestBackend.call("GET", "api/v3/cometChat/createCometUser").getBoolean("showChatIcon"))
    }

    /** Someone the user has never written to: the first message goes out as a DM request, which they accept. */
    @Test
    fun firstMessageToAStrangerIsARequestTheyAccept() {
        val other = TestBackend.logIn("9000750012", "Zoe")
        chatAs(other)
        val me = TestBackend.logIn("9000750013", "Ben")
        // issue 31 item 18: the chat opened from their profile's DM icon
        CometChat.logout(quiet())
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(UserProfileOpenedEventDto(other, "Profile")))
            .findViewById<View>(R.id.iv_dm_icon_active)!!.performClick()
        settle(500)
        val chat = followStarted() as FragmentActivity
        chat.findViewById<EditText>(R.id.fragment_user_chat_history_10)!!.setText("hello from the trail")
        settle(1200)
        chat.findViewById<View>(R.id.fragment_user_chat_history_11)!!.performClick()
        settle()
        val states = TestBackend.call("POST", "api/v3/dm/recentConversations", """{"userIds":["$other"]}""")
        assertTrue(states.toString().contains("\"selfToOther\":\"requestSent\""))
        TestBackend.logIn("9000750012", "Zoe")
        chatWith(me, "pendingRequest").findViewById<View>(R.id.btn_accept)!!.performClick()
        settle()
        val answered = TestBackend.call("POST", "api/v3/dm/recentConversations", """{"userIds":["$me"]}""")
        assertTrue(answered.toString().contains("\"selfToOther\":\"accepted\""))
    }

    /** The DM icon on the profile of someone who has never opened the chat opens a chat with them. */
    @Test
    fun dmIconOpensAChatWithSomeoneNewToChat() {
        val other = TestBackend.logIn("9003520031", "Ysolde")
        TestBackend.logIn("9003520032")
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        openContainer("show_other_user_profile", OtherUserDetailsFragment.createArguments(UserProfileOpenedEventDto(other, "Profile")))
            .findViewById<View>(R.id.iv_dm_icon_active)!!.performClick()
        settle(500)
        val chat = followStarted() as FragmentActivity
        val screen = chat.supportFragmentManager.fragments.first { it is UserChatHistoryFragment }
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).any { it.contains("Ysolde") })
    }

    /** Logs [userId] into the chat service with the token the backend issues, as the app's eligibility check does. */
    private fun chatAs(userId: String) {
        val token = TestBackend.call("GET", "api/v3/cometChat/createCometUser?returnToken=true").getString("authToken")
        CometChat.init(RuntimeEnvironment.getApplication(), "app", AppSettings.AppSettingsBuilder().build(), quiet())
        CometChat.login(token, quiet())
        settle(300)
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
        val intent = Intent(RuntimeEnvironment.getApplication(), DmFlowStartActivity::class.java)
            .putExtra("otherUserId", userId.lowercase()).putExtra("arg_navigated_from", "profile")
            .putExtra("arg_conversation_request_state", requestState)
        return Robolectric.buildActivity(DmFlowStartActivity::class.java, intent).setup().get().also { settle(3000) }
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T> quiet() = object : CometChat.CallbackListener<T>() {
        override fun onSuccess(result: T) {}
        override fun onError(e: CometChatException) {}
    }

}

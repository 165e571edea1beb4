package com.miretra.android.longwalksdm.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import backend.settle
import com.cometchat.pro.core.AppSettings
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.TextMessage
import com.miretra.android.R
import com.miretra.android.flow.home.ui.HomeNewActivity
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
        CometChat.logout(quiet())
    }

    @Test
    fun homeChecksEligibilityLogsIntoChatAndOpensDms() {
        val me = TestBackend.logIn("9000750001")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        assertEquals(me.lowercase(), CometChat.getLoggedInUser()!!.uid)
        home.findViewById<View>(R.id.iv_dm_icon)!!.performClick()
        assertTrue(follow() is DmFlowStartActivity)
    }

    @Test
    fun recentConversationsShowTheLastMessage() {
        val me = TestBackend.logIn("9000750002", "Rina")
        val friend = TestBackend.logIn("9000750003", "Omar")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        chatAs(friend).let { CometChat.sendMessage(TextMessage(me.lowercase(), "see you at the lake", "user"), quiet()) }
        TestBackend.logIn("9000750002", "Rina")
        val dm = dmFlow()
        assertTrue(texts(dm.window.decorView).any { it.contains("see you at the lake") })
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
    private fun dmFlow(): Activity {
        CometChat.logout(quiet())
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<View>(R.id.iv_dm_icon)!!.performClick()
        return follow()
    }

    private fun <T> quiet() = object : CometChat.CallbackListener<T>() {
        override fun onSuccess(result: T) {}
        override fun onError(e: CometChatException) {}
    }

    private fun follow(): Activity {
        val next: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get().also { settle(3000) }
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && !v.text.isNullOrEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
}

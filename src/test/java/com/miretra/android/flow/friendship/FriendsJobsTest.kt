package com.miretra.android.flow.friendship

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.TestBackend
import backend.settle
import com.miretra.android.flow.common.ContainerToolbarActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FriendsJobsTest {

    @Test
    fun searchFindsPeopleByName() {
        TestBackend.logIn("9000510101", "Quillon")
        TestBackend.logIn("9000510102")
        val screen = open(" search_friends")
        views(screen.window.decorView).filterIsInstance<EditText>().first().setText("Quillon")
        settle(2500)
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Quillon") })
    }

    @Test
    fun followRequestIsAcceptedFromTheRequestsScreen() {
        val me = TestBackend.logIn("9000510111")
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        val other = TestBackend.logIn("9000510112", "Rowanne")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        TestBackend.logIn("9000510111")
        val screen = open("followRequestFragment")
        views(screen.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == "Accept" }.performClick()
        settle(2500)
        val followers = TestBackend.call("GET", "api/v3/user/followers").toString()
        assertTrue(followers, followers.contains(other))
    }

    @Test
    fun followersListShowsWhoFollowsMe() {
        val me = TestBackend.logIn("9000510121")
        TestBackend.logIn("9000510122", "Saffira")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        TestBackend.logIn("9000510121")
        val screen = open("FollowContainerFragment")
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Saffira") })
    }

    @Test
    fun listenersListShowsWhoListensToMe() {
        val me = TestBackend.logIn("9000510131")
        TestBackend.logIn("9000510132", "Tamsinne")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        TestBackend.logIn("9000510131")
        val screen = open("ListenContainerFragent")
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Tamsinne") })
    }

    private fun open(tag: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerToolbarActivity::class.java).putExtra("tag", tag)
        val activity = Robolectric.buildActivity(ContainerToolbarActivity::class.java, intent).setup().get()
        settle(2500)
        return activity
    }


    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(a: Activity) = views(a.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}

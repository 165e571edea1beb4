package com.miretra.android.flow.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.settle
import com.miretra.android.R
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The actions on a post card of the home feed: its menu, reactions and appreciations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedCardJobsTest {

    @Test
    fun ownPostIsDeletedFromTheCardMenu() {
        TestBackend.logIn("9000720001")
        postJournal("a post I regret")
        val feed = homeFeed()
        card(feed, "a post I regret").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Delete")
        feed.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
            .findViewById<View>(R.id.handlerButton)!!.performClick()
        settle(2000)
        assertEquals(0, TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds").length())
    }

    @Test
    fun reactionIsUndoneFromTheCardMenu() {
        TestBackend.logIn("9000720002")
        postJournal("my own line today")
        TestBackend.logIn("9000720003")
        val id = postJournal("a post to react to")
        TestBackend.logIn("9000720002")
        TestBackend.call("PATCH", "api/v1/answer/activity/emoji", """{"answerId":"$id","type":"journal","emojis":[{"id":"heart","count":1}]}""")
        val feed = homeFeed()
        card(feed, "a post to react to").findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        settle(1000)
        clickText(feed, "Undo Reaction")
        settle(2000)
        assertEquals(0, TestBackend.call("GET", "api/v1/answer/activity/emoji/detail?type=journal&answer_id=$id").getInt("total"))
    }

    @Test
    fun reactionsSheetShowsWhoReacted() {
        TestBackend.logIn("9000720004")
        val id = postJournal("react to my morning")
        TestBackend.logIn("9000720005", "Rhea")
        TestBackend.call("PATCH", "api/v1/answer/activity/emoji", """{"answerId":"$id","type":"journal","emojis":[{"id":"heart","count":1}]}""")
        TestBackend.logIn("9000720004")
        val feed = homeFeed()
        card(feed, "react to my morning").findViewById<View>(R.id.emoji_for_logged_user)!!.performClick()
        settle(2000)
        val sheet = feed.childFragmentManager.fragments.last()
        assertTrue(texts(sheet.requireView()).any { it.contains("Rhea") })
    }

    @Test
    fun appreciationsListShowsWhoGaveUbuntu() {
        TestBackend.logIn("9000720006")
        val id = postJournal("appreciate my evening")
        TestBackend.logIn("9000720007", "Ubaid")
        TestBackend.call("PATCH", "api/v1/journal/activity/ubuntu", """{"feedId":"$id","status":true}""")
        TestBackend.logIn("9000720006")
        val feed = homeFeed()
        card(feed, "appreciate my evening").findViewById<View>(R.id.tv_ubuntu_by)!!.performClick()
        settle(1000)
        val list = follow()
        assertTrue(texts(list.window.decorView).any { it.contains("Ubaid") })
    }

    private fun postJournal(text: String): String {
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        return TestBackend.call("POST", "api/v1/journal",
            """{"template":$template,"answers":{"text":{"answer_0":"$text"}}}""").getString("answerId")
    }

    private fun homeFeed(): Fragment {
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        return home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
    }

    /** The feed row showing [text]. */
    private fun card(feed: Fragment, text: String): View {
        var v: View = find(feed.requireView()) { it is TextView && it.text.contains(text) }!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun clickText(fragment: Fragment, text: String) {
        val sheet = fragment.childFragmentManager.findFragmentByTag("dialog")!!
        find(sheet.requireView()) { it is TextView && it.text.toString() == text }!!.performClick()
        settle(1000)
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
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

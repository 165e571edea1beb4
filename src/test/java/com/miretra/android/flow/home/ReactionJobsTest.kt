/*
 * A Robolectric test that seeds the backend through TestBackend as two users, opens the home
 * activity as the follower, and clicks the comment icon on the other user's card. It then reads
 * that post's emoji detail from the backend and expects exactly one reaction.
 */
package com.miretra.android.flow.home

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.DailyContentBinding
import backend.TestBackend
import backend.waitFor
import backend.find
import backend.settle
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reacting to another user's post on the home feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReactionJobsTest {

    @Test
    fun userReactsToAPostOnTheHomeFeed() {
        TestBackend.logIn("9000830001")
        postJournal("my line before reacting")
        val author = TestBackend.logIn("9000830002")
        val id = postJournal("a post worth a reaction")
        TestBackend.logIn("9000830001")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""") // the day list: own and followed posts
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        // The day feed is a child fragment of the home container, not of the activity.
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        waitFor({ "the post's card" }) { find(feed.requireView()) { it is TextView && it.text.contains("a post worth a reaction") } != null }
        var row: View = find(feed.requireView()) { it is TextView && it.text.contains("a post worth a reaction") }!!
        // This climbs from the matched TextView to the RecyclerView's direct child, the row view
        // that DataBindingUtil holds a binding for.
        while (row.parent !is RecyclerView) row = row.parent as View
        DataBindingUtil.getBinding<DailyContentBinding>(row)!!.commentIcon.performClick()
        val detail = "api/v1/answer/activity/emoji/detail?type=journal&answer_id=$id"
        // This polls until at least one reaction exists, then reads once more, so a duplicate
        // reaction would fail the count of 1.
        waitFor({ "the reaction" }) { TestBackend.call("GET", detail).getJSONArray("data").length() > 0 }
        val reactions = TestBackend.call("GET", detail).getJSONArray("data")
        assertEquals(1, reactions.length())
        assertEquals("EJ-3", reactions.getJSONObject(0).getJSONArray("emoji").getJSONObject(0).getString("id"))
    }

    private fun postJournal(text: String): String {
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        // The text is spliced in unescaped, so it must hold no quote or backslash; the returned
        // answerId becomes the detail query's answer_id.
        return TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"$text"}}}""")
            .getString("answerId")
    }
}

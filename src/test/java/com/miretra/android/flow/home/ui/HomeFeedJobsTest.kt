package com.miretra.android.flow.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.openContainer
import backend.TestBackend
import backend.waitFor
import backend.followStarted
import backend.settle
import backend.texts
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.flow.explore.ExploreContainerFragment
import com.miretra.android.flow.explore.ExploreFeedFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedJobsTest {

    @Test
    fun todaysFeedShowsTheDaysAnswers() {
        TestBackend.logIn("9000300101")
        postJournal("sunny mornings by the lake")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        waitFor({ "today's answer" }) { texts(home.window.decorView).any { it.contains("sunny mornings by the lake") } }
    }

    @Test
    fun exploreShowsOthersPublicPosts() {
        TestBackend.logIn("9000300102")
        postJournal("a stranger's quiet evening")
        TestBackend.logIn("9000300103")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_EXPLORE)!!.select()
        waitFor({ "the explore feed" }) { home.supportFragmentManager.fragments.any { c -> c is ExploreContainerFragment && c.childFragmentManager.fragments.any { it is ExploreFeedFragment && it.view != null } } }
        val explore = home.supportFragmentManager.fragments.first { it is ExploreContainerFragment }
            .childFragmentManager.fragments.first { it is ExploreFeedFragment }
        waitFor({ "the stranger's post" }) { texts(explore.requireView()).any { it.contains("a stranger's quiet evening") } }
    }

    @Test
    fun entryDetailShowsThePost() {
        TestBackend.logIn("9000300104")
        val id = postJournal("the detail of my day")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        openContainer(home, "entry_detail", Bundle().apply { putString("answer_id", id) })
        val detail = followStarted()
        waitFor({ "the post" }) { texts(detail.window.decorView).any { it.contains("the detail of my day") } }
    }

    private fun postJournal(text: String): String {
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        return TestBackend.call("POST", "api/v1/journal",
            """{"template":$template,"answers":{"text":{"answer_0":"$text"}}}""").getString("answerId")
    }


}

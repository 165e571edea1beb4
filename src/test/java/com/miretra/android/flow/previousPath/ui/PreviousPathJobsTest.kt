package com.miretra.android.flow.previousPath.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.waitFor
import backend.followStarted
import backend.settle
import backend.texts
import com.miretra.android.R
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreviousPathJobsTest {

    @Test
    fun lastWeeksPostIsShownFromThePreviousWeeksRow() {
        TestBackend.logIn("9000910001")
        val lastWeek = LocalDate.now().minusWeeks(1).toString()
        val template = TestBackend.call("GET", "api/v1/journal/template?date=$lastWeek")
            .getJSONObject("data").getJSONObject("template").put("date", lastWeek)
        TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"last week's long walk"}}}""")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment } as HomeFeedFragment
        waitFor({ "the previous weeks' row at the feed's end" }) { // the feed's sections arrive one by one
            feed.applicableRecyclerView().run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            (home.findViewById<RecyclerView>(R.id.previousWeekList)?.childCount ?: 0) > 0
        }
        home.findViewById<RecyclerView>(R.id.previousWeekList)!!.getChildAt(0).findViewById<View>(R.id.weekTitle)!!.performClick()
        settle(1000)
        val screen = followStarted()
        waitFor({ "last week's post" }) { texts(screen.window.decorView).any { it.contains("last week's long walk") } }
    }
}

/*
 * Robolectric tests that log a phone number in on the test backend, post journal entries dated
 * some weeks back, start the home activity, scroll its feed to the previous-weeks row and tap one
 * week card, then check the activity that tap starts. previousWeeksScreen drives this whole path
 * and stores the home activity in the home field, so a test must call it before it reads home.
 * write fetches the template for the back-dated day and posts an answer with it, which files the
 * post under that past week.
 */
package com.miretra.android.flow.previousPath.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Every test runs on a 360 by 640 dp xhdpi screen, so the width and centring checks below are
 * measured against that configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreviousPathJobsTest {

    /**
     * One post a week back, and the default card 0 taps home's first week card; the post's text
     * must then appear anywhere in the started screen's view tree.
     */
    @Test
    fun lastWeeksPostIsShownFromThePreviousWeeksRow() {
        val screen = previousWeeksScreen("9000910001", 1L to "last week's long walk")
        waitFor({ "last week's post" }) { texts(screen.window.decorView).any { it.contains("last week's long walk") } }
    }

    /** The screen's week list has a height, so a week older than home's three cards can be opened. */
    @Test
    fun anOlderWeekOpensFromThePreviousWeeksList() {
        // With posts one and four weeks back, scrolling to adapter position 3 needs the screen's
        // list to hold at least four weeks, one more than home's three cards.
        val screen = previousWeeksScreen("9004201201", 1L to "last week's swim", 4L to "a hike four weeks back")
        val weeks = screen.findViewById<RecyclerView>(R.id.rvPreviousWeeks)!!
        weeks.scrollToPosition(3)
        // The settle lets the scroll lay out the row, so findViewHolderForAdapterPosition(3)
        // returns a holder rather than null.
        settle(500)
        weeks.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.weekTitle)!!.performClick()
        waitFor({ "the older week's post" }) { texts(screen.window.decorView).any { it.contains("a hike four weeks back") } }
    }

    /** Only the week shown is selected, so home's week cards don't all look selected. */
    @Test
    fun onlyTheShownWeekLooksSelected() {
        val screen = previousWeeksScreen("9004300301", 1L to "last week's climb")
        val selected = ContextCompat.getColor(screen, R.color.colorPrimaryCta)
        // Each position is scrolled to and settled first, so its view holder exists before its
        // title colour is compared with colorPrimaryCta.
        fun colours(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            settle(200)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.weekTitle)!!.currentTextColor == selected
        }
        // Home's three cards must all be unselected, and on the screen only position 0 is
        // selected, the week opened from card 0.
        assertEquals(listOf(false, false, false), colours(home.findViewById(R.id.previousWeekList)!!))
        assertEquals(listOf(true, false, false, false), colours(screen.findViewById(R.id.rvPreviousWeeks)!!))
    }

    /** Each week is narrower than the screen, so a week opened from home's second card shows centred. */
    @Test
    fun aWeekOpenedFromHomesSecondCardShowsCentred() {
        // With card = 1, position 1 must be centred: its x plus half its width has to be within 2
        // pixels of half the list's width.
        val screen = previousWeeksScreen("9004600501", 1L to "last week's run", 2L to "a swim two weeks back", card = 1)
        val weeks = screen.findViewById<RecyclerView>(R.id.rvPreviousWeeks)!!
        val chosen = weeks.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(weeks.width / 2f, chosen.x + chosen.width / 2f, 2f)
    }

    /** A past week lists no posts of people the viewer doesn't follow. */
    @Test
    fun aPastWeekListsNoStrangersPosts() {
        // The stranger's post is written while another phone is logged in, before the viewer logs
        // in inside previousWeeksScreen.
        TestBackend.logIn("9004700201")
        write(1L, "a stranger's picnic")
        val screen = previousWeeksScreen("9004700202", 1L to "my own picnic")
        waitFor({ "the viewer's post" }) { texts(screen.window.decorView).any { it.contains("my own picnic") } }
        // This is checked only after the viewer's own post has shown, so the week has loaded
        // before the stranger's post is found absent.
        assertFalse(texts(screen.window.decorView).any { it.contains("a stranger's picnic") })
    }

    private lateinit var home: HomeNewActivity

    private fun write(weeksAgo: Long, text: String) {
        // For weeksAgo = 1 this is today minus seven days, in LocalDate's ISO yyyy-MM-dd form.
        val day = LocalDate.now().minusWeeks(weeksAgo).toString()
        // The day's template has its date set to that same day before it is posted with the
        // answer, so the entry belongs to the past week.
        val template = TestBackend.call("GET", "api/v1/journal/template?date=$day")
            .getJSONObject("data").getJSONObject("template").put("date", day)
        TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"$text"}}}""")
    }

    /** [phone]'s previous weeks screen, opened from home's week [card] once it has written the posts (weeks ago to text). */
    private fun previousWeeksScreen(phone: String, vararg posts: Pair<Long, String>, card: Int = 0): Activity {
        TestBackend.logIn(phone)
        for ((weeksAgo, text) in posts) write(weeksAgo, text)
        // Home is built only after the posts are written, so its first load already includes them.
        home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment } as HomeFeedFragment
        // The loop scrolls to the feed's last item on each try, because later sections only appear
        // once the earlier ones are in place. It stops once previousWeekList has laid-out
        // children.
        waitFor({ "the previous weeks' row at the feed's end" }) { // the feed's sections arrive one by one
            feed.applicableRecyclerView().run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            (home.findViewById<RecyclerView>(R.id.previousWeekList)?.childCount ?: 0) > 0
        }
        // getChildAt takes the card-th laid-out child, not an adapter position, so card must be
        // below the number of cards laid out.
        home.findViewById<RecyclerView>(R.id.previousWeekList)!!.getChildAt(card).findViewById<View>(R.id.weekTitle)!!.performClick()
        settle(1000)
        return followStarted()
    }
}

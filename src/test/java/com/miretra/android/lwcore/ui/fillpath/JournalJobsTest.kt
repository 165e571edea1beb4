package com.miretra.android.lwcore.ui.fillpath

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.TestBackend
import com.miretra.android.R
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JournalJobsTest {

    @Test
    fun todaysPromptIsFilledAndPostedFromTheHomeCard() {
        TestBackend.logIn("9000300201")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle()
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        feed.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        settle()
        val fill = home.supportFragmentManager.fragments.first { it is FillPathFragmentNew }.requireView()
        val blanks = editTexts(fill.findViewById<View>(R.id.journalEditor)!!)
        blanks.forEach { it.setText("the walk home") }
        settle(1000)
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        settle()
        val mine = TestBackend.call("GET", "api/v3/user/posts").getJSONArray("feeds")
        assertEquals(1, mine.length())
        assertEquals("the walk home", mine.getJSONObject(0).getJSONObject("data").getJSONObject("answers")
            .getJSONObject("text").getString("answer_0"))
    }

    private fun editTexts(v: View, out: MutableList<EditText> = mutableListOf()): List<EditText> {
        if (v is EditText) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) editTexts(v.getChildAt(i), out)
        return out
    }

    private fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }
}

package com.miretra.android.lwcore.ui.fillpath

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.TestBackend
import backend.settle
import com.miretra.android.R
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JournalJobsTest {

    @Test
    fun todaysPromptIsFilledAndPostedFromTheHomeCard() {
        TestBackend.logIn("9000300201")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        feed.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        settle(3000)
        val fill = home.supportFragmentManager.fragments.first { it is FillPathFragmentNew }.requireView()
        val blanks = editTexts(fill.findViewById<View>(R.id.journalEditor)!!)
        blanks.forEach { it.setText("the walk home") }
        settle(1000)
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        settle(3000)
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

}

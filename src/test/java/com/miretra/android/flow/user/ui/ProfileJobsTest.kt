package com.miretra.android.flow.user.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import backend.settle
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in user's own profile screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun myWeeklySummaryShowsTheWeekAndWhatIWrote() {
        TestBackend.logIn("9000600118")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"0":"the sea"}}}""")
        val week = TestBackend.call("GET", "api/v1/user/profile/summary").getString("dateRange")
        val texts = texts(container(home(), "weeklySummaryFragment").window.decorView)
        assertTrue(texts.toString(), week in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Today I am grateful for") })
    }

    @Test
    fun iJoinTheAmbassadorProgramme() {
        TestBackend.logIn("9000600119")
        val screen = container(home(), "AmbassadorDetails")
        assertTrue(texts(screen.window.decorView).contains("Help new members find their way"))
        var join: View? = find(screen.window.decorView) { it is TextView && it.text.toString() == "Become Ambassador" }
        while (join != null && !join.hasOnClickListeners()) join = join.parent as? View
        join!!.performClick()
        settle()
        assertFalse(TestBackend.call("GET", "api/v3/user/ambassadorPopupDetails").getBoolean("showPopup"))
    }

    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

    private fun home(): HomeNewActivity {
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle()
        return home
    }

    /** Follows the ContainerActivity that openContainer starts for [tag]. */
    private fun container(from: HomeNewActivity, tag: String): FragmentActivity {
        shadowOf(app).clearNextStartedActivities()
        from.openContainer(tag)
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<FragmentActivity>
        val screen = Robolectric.buildActivity(type, next).setup().get()
        settle()
        return screen
    }


    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

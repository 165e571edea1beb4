package com.miretra.android.flow.clubs.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.settle
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.flow.common.ContainerToolbarActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClubJobsTest {

    /** Idles the main looper while background calls to the backend finish. */

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The texts of every section of the list, scrolled through one section at a time. */
    private fun listTexts(list: RecyclerView): List<String> {
        val shown = mutableListOf<String>()
        for (i in 0 until list.adapter!!.itemCount) { list.scrollToPosition(i); settle(300); shown += texts(list) }
        return shown
    }

    /** Home for the logged-in user, with the Clubs tab tapped. */
    private fun openClubsTab(): Activity {
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(1000)
        (home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_CLUBS)!!.view as View).performClick()
        settle(3000)
        return home
    }

    @Test
    fun clubsTabShowsDiscoveryFromBackend() {
        TestBackend.logIn("9000412001")
        val shown = listTexts(openClubsTab().findViewById<RecyclerView>(R.id.discovery_list)!!)
        assertTrue(shown.toString(), shown.contains("Clubs for you") && shown.contains("Morning Pages"))
    }

    @Test
    fun clubsTabCategoryCarouselShowsCategoryClubs() {
        TestBackend.logIn("9000412002")
        // A joined club leaves the discovery list but still stands in its category.
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val shown = listTexts(openClubsTab().findViewById<RecyclerView>(R.id.discovery_list)!!)
        assertTrue(shown.toString(), shown.contains("Morning Pages") && shown.contains("Book Corner"))
    }

    /** The screen a FragmentFactory tag names, in the container activity openContainer starts. */
    private fun openContainer(tag: String, args: android.os.Bundle): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerToolbarActivity::class.java)
            .putExtra("tag", tag).putExtra("args", args)
        val screen = Robolectric.buildActivity(ContainerToolbarActivity::class.java, intent).setup().get()
        settle(3000)
        return screen
    }

    @Test
    fun clubDetailsJoinMakesUserAMember() {
        val me = TestBackend.logIn("9000412003")
        val screen = openContainer("clubDetails", ClubDetailsFragment.createArguments("CL-2"))
        screen.findViewById<View>(R.id.btn_join)!!.performClick()
        settle(3000)
        val joined = TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs")
        assertTrue(joined.toString(), joined.length() == 1 && joined.getJSONObject(0).getString("clubId") == "CL-2")
        assertTrue(screen.isFinishing)
    }
}

package com.miretra.android.flow.other_user_profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.TestBackend
import backend.clickText
import backend.waitFor
import backend.editTexts
import backend.find
import backend.followStarted
import backend.openContainer
import backend.texts
import com.miretra.android.R
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Reporting, from the screens the app opens for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportJobsTest {

    /** Another user's profile, three-dot menu, Report: the backend's reasons, a reason typed, the report reaches the backend. */
    @Test
    fun reportingAUserWithAReasonReachesTheBackend() {
        val activity = profileMenu(TestBackend.signUp("9000710009", "Kiran"), "9000710010", "Report").first
        row(named(activity, "ReportBottomSheetDialog").requireView(), "Spam").performClick()
        val reason = named(activity, "ReportReasonBottomDialog").requireView()
        // the reason step shows its heading, what it asks for and the reason box's hint
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reason.findViewById<TextView>(R.id.title)!!.text.isNotEmpty())
        waitFor({ texts(reason).toString() }) { texts(reason).contains("Please explain the reason") }
        assertTrue(editTexts(reason).first().hint == "Reason (optional)")
        editTexts(reason).first().setText("Sends the same link to everyone")
        find(reason) { it is TextView && it.text.toString() == "Submit" }!!.performClick()
        val thanks = fragment<ReportUserSuccessBottomSheet>(activity)
        waitFor({ texts(thanks.requireView()).toString() }) { texts(thanks.requireView()).contains("Thanks for letting us know") }
    }

    /** Another user's profile, three-dot menu, Block, confirmed: a sheet names who is blocked and offers Unblock; the profile shows its blocked view, without their clubs or posts. */
    @Test
    fun blockingAUserShowsTheBlockedSheetAndProfile() {
        val ravi = TestBackend.signUp("9000710011", "Ravi")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the hills"}}}""")
        TestBackend.call("POST", "api/v1/clubs/join?clubId=CL-1", "{}")
        val (activity, profile) = profileMenu(ravi, "9000710012", "Block")
        fun sheet() = profile.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull { it.dialog?.isShowing == true }?.view
        waitFor { sheet() != null && profile.binding.clubList.isShown } // their clubs, before the block
        clickText(sheet()!!, "Block")
        waitFor { sheet()?.let { texts(it).contains("Ravi Test is blocked") } == true }
        assertTrue(texts(sheet()!!).contains("Unblock"))
        waitFor { !profile.binding.grpViewsToHideWhenBlocked.isShown && !profile.binding.refreshLayout.isEnabled }
        waitFor { !profile.binding.clubList.isShown && !profile.binding.lwRecycler.isShown }
    }

    /** Blocked from the menu, then Unblock on the block's sheet: their posts and their club come back. */
    @Test
    fun unblockingFromTheBlockSheetBringsBackTheirPostsAndClub() {
        val ravi = TestBackend.signUp("9000710015", "Ravi")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the long lane"}}}""")
        TestBackend.call("POST", "api/v1/clubs/join?clubId=CL-1", "{}")
        val profile = profileMenu(ravi, "9000710016", "Block").second
        fun sheet() = profile.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull { it.dialog?.isShowing == true }?.view
        waitFor { sheet() != null }
        clickText(sheet()!!, "Block")
        waitFor { sheet()?.let { texts(it).contains("Unblock") } == true && !profile.binding.lwRecycler.isShown }
        clickText(sheet()!!, "Unblock")
        waitFor { texts(profile.requireView()).any { it.contains("the long lane") } && profile.binding.clubList.isShown }
    }

    /** The blocked user opens the profile of the one who blocked them: the blocked view and its words, not "private". */
    @Test
    fun aBlockedUserSeesTheBlockedProfileNotAPrivateOne() {
        val asha = TestBackend.signUp("9000710013", "Asha")
        val ravi = TestBackend.logIn("9000710014", "Ravi")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"block","to":"$asha"}""")
        val profile = profile(ravi, "9000710013")
        waitFor { texts(profile.requireView()).contains("This profile isn't available") && !profile.binding.frmFollowTop.isShown }
        assertTrue(!texts(profile.requireView()).contains("This account is private"))
    }

    // ---- helpers

    /** [other]'s profile opened by the user of [phone], its three-dot menu's [item] tapped. */
    private fun profileMenu(other: String, phone: String, item: String): Pair<FragmentActivity, OtherUserDetailsFragment> {
        val profile = profile(other, phone)
        val activity = current!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the menu takes taps after its first second
        val menu = com.miretra.android.dialog.BottomListDialog::class.java
        waitFor { // the menu opens once the profile (and its menu) has loaded
            if (find(activity.supportFragmentManager, menu) == null) profile.requireView().findViewById<View>(R.id.iv_three_dot_menu)!!.performClick()
            find(activity.supportFragmentManager, menu) != null
        }
        find(fragment<com.miretra.android.dialog.BottomListDialog>(activity).requireView()) { it is TextView && it.text.toString() == item }!!.performClick()
        return activity to profile
    }

    /** [other]'s profile opened (as from search) by the user of [phone]. */
    private fun profile(other: String, phone: String): OtherUserDetailsFragment {
        TestBackend.logIn(phone)
        val host = openContainer("settings", null)
        app.binding.openOtherUserProfile(other, host, UserProfileOpenedEventDto(other, "Search", "Profile"))
        current = followStarted() as FragmentActivity
        return fragment(current!!)
    }

    private var current: FragmentActivity? = null

    /** The row of the dialog's list that shows [text]. */
    private fun row(dialog: View, text: String): View {
        val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_options)!!
        fun rows(): List<View> {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        waitFor { rows().any { texts(it).contains(text) } } // the backend's reasons
        return rows().first { texts(it).contains(text) }
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        waitFor { find(activity.supportFragmentManager, T::class.java) != null }
        return find(activity.supportFragmentManager, T::class.java)!!
    }

    /** The shown fragment of the (file-private) class with that simple name. */
    private fun named(activity: FragmentActivity, name: String): Fragment {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        waitFor { all(activity.supportFragmentManager).any { it.javaClass.simpleName == name } }
        return all(activity.supportFragmentManager).last { it.javaClass.simpleName == name }
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /** Idles the main looper while background work (network, coroutines) finishes; a timeout tells what the screen showed. */
    private fun waitFor(done: () -> Boolean) = backend.waitFor({ "the app; fragments " + current?.supportFragmentManager?.fragments?.map { f -> f.javaClass.simpleName + f.childFragmentManager.fragments.map { it.javaClass.simpleName } } + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }, done = done)
}

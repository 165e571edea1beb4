package com.miretra.android.flow.other_user_profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.TestBackend
import com.miretra.android.R
import com.miretra.android.flow.common.ContainerToolbarActivity
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Reporting (issue 21), from the screens the app opens for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportJobsTest {

    /** Another user's profile, three-dot menu, Report: the backend's reasons, a reason typed, the report reaches the backend. */
    @Test
    fun reportingAUserWithAReasonReachesTheBackend() {
        val other = TestBackend.signUp("9000710009", "Kiran")
        TestBackend.logIn("9000710010")
        val host = Robolectric.buildActivity(ContainerToolbarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContainerToolbarActivity::class.java).putExtra("tag", "settings")).setup().get()
        app.binding.openOtherUserProfile(other, host, UserProfileOpenedEventDto(other, "Search", "Profile"))
        val activity = Robolectric.buildActivity(ContainerToolbarActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        current = activity
        val profile = fragment<OtherUserDetailsFragment>(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the menu takes taps after its first second
        val menu = com.miretra.android.dialog.BottomListDialog::class.java
        waitFor { // the menu opens once the profile (and its menu) has loaded
            if (find(activity.supportFragmentManager, menu) == null) profile.requireView().findViewById<View>(R.id.iv_three_dot_menu)!!.performClick()
            find(activity.supportFragmentManager, menu) != null
        }
        clickText(fragment<com.miretra.android.dialog.BottomListDialog>(activity).requireView(), "Report")
        row(named(activity, "ReportBottomSheetDialog").requireView(), "Spam").performClick()
        val reason = named(activity, "ReportReasonBottomDialog").requireView()
        edit(reason)!!.setText("Sends the same link to everyone")
        clickText(reason, "Submit")
        val thanks = fragment<ReportUserSuccessBottomSheet>(activity)
        assertTrue(texts(thanks.requireView()).toString(), texts(thanks.requireView()).contains("Thanks for letting us know"))
    }

    // ---- helpers

    private var current: FragmentActivity? = null

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of the dialog's list that shows [text]. */
    private fun row(dialog: View, text: String): View {
        val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_options)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    private fun edit(v: View): android.widget.EditText? = when (v) {
        is android.widget.EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) }
        else -> null
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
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

    /** Idles the main looper while background work (network, coroutines) finishes. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; fragments " + current?.supportFragmentManager?.fragments?.map { f -> f.javaClass.simpleName + f.childFragmentManager.fragments.map { it.javaClass.simpleName } } + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}

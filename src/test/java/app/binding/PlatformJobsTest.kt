package app.binding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding3.ProfileScrollBinding
import backend.TestBackend
import com.miretra.android.R
import com.miretra.android.flow.common.ContainerToolbarActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.setting.ui.InfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Issue 4's jobs: a screen's layout through its binding, and a screen opened by tag inside the container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlatformJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun theLogoutDialogShowsItsBoundModel() {
        val settings = settings("9000147101")
        tap(binding(settings).clLogout)
        idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("settings")!!.childFragmentManager.fragments.last()
        val texts = texts(dialog.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.logout), app.getString(R.string.cancel))))
    }

    @Test
    fun aTagOpensItsScreenInsideTheContainer() {
        val settings = settings("9000147102")
        tap(binding(settings).itemAboutLw.clItemView)
        idle()
        val info = settings.supportFragmentManager.findFragmentByTag("app_info")
        assertTrue(info is InfoFragment && info.isVisible)
        assertEquals(R.id.homeViewPager, info!!.id)
        assertEquals(1, settings.supportFragmentManager.backStackEntryCount)
    }

    /** A logged-in user on Settings, opened by its tag from home. */
    private fun settings(phone: String): FragmentActivity {
        TestBackend.logIn(phone)
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        TestBackend.logIn(phone)
        Robolectric.buildActivity(HomeNewActivity::class.java, Intent(app, HomeNewActivity::class.java)).setup().get()
            .openContainer("settings")
        var intent: Intent? = null
        for (i in 0 until 100) {
            idle()
            intent = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        return Robolectric.buildActivity(ContainerToolbarActivity::class.java, intent!!).setup().get().also { idle() }
    }

    private fun binding(settings: FragmentActivity) =
        DataBindingUtil.getBinding<ProfileScrollBinding>(settings.supportFragmentManager.findFragmentByTag("settings")!!.requireView())!!

    /** A tap a second on (the app's safe clicks drop taps within a second of the last, boot at 0 here). */
    private fun tap(v: View) {
        idle(1000)
        v.performClick()
    }

    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun texts(v: View): List<String> = (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
}

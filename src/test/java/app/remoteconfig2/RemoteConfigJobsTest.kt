/*
 * One test that checks the privacy policy link the app takes from Remote Config's bundled
 * defaults. It opens the permission screen from home, taps the policy link, and compares the URL
 * the WebView last loaded with the default value.
 */
package app.remoteconfig2

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import backend.followStarted
import backend.find
import backend.settle
import backend.waitFor
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.setting.permission.ui.PermissionFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Values the app reads from Firebase Remote Config (its defaults, res/xml/remote_config_default.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemoteConfigJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun privacyPolicyOpensTheLinkRemoteConfigGives() {
        TestBackend.logIn("9000600501")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle()
        // Empties Robolectric's record of started activities, so the one taken next is the one
        // that openContainer starts.
        shadowOf(app).clearNextStartedActivities()
        home.openContainer(" permission_view")
        val screen = followStarted() as FragmentActivity
        // single() requires the new screen to hold exactly one PermissionFragment.
        val settings = screen.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
        settings.binding.tvPrivacyPolicy.performClick()
        waitFor { settings.childFragmentManager.fragments.any { it is WebViewFragment } }
        val page = settings.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The WebView's shadow records the URL it was last told to load, and that URL is compared
        // with the default value.
        assertEquals("https://miretra.example/privacy", shadowOf(find(page.requireView()) { it is WebView } as WebView).lastLoadedUrl)
    }

}

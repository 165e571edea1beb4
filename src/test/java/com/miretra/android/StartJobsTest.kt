package com.miretra.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import backend.TestBackend
import backend.find
import backend.freshEventBus
import backend.startedActivity
import backend.texts
import backend.waitFor
import com.google.android.libraries.places.api.Places
import com.google.android.material.tabs.TabLayout
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.deeplinks.DeepLinkRedirectionActivity
import com.miretra.android.flow.common.ContainerToolbarActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.flow.setting.ui.SettingFragment
import com.miretra.android.flow.splash.ui.SplashActivityNew
import com.miretra.android.lwcommonui.forceupdate.ForceUpdateActivity
import com.miretra.android.lwcommonui.view.AccountSuspensionRemovalActivity
import com.google.firebase.FirebaseApp
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSessionManager
import java.time.Duration

/** Issue 3's jobs, each from the program's start or its real route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The backend first: the app keeps the base URL of its first client for the process. */
    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun startSetsUpTheSdks() {
        GlobalContext.get().get<UserSessionManager>()
        assertTrue(Places.isInitialized())
        assertNotNull(FirebaseApp.getInstance())
        assertNotNull(RxJavaPlugins.getErrorHandler())
    }

    @Test
    fun aLoggedInUserStartsOnHomeWithItsTabs() {
        onboardedUser("9000147001")
        launch()
        val home = startedActivity()
        assertEquals(HomeNewActivity::class.java.name, home.component!!.className)
        val activity = Robolectric.buildActivity(HomeNewActivity::class.java, home).setup().get()
        idle()
        val tabs = activity.findViewById<TabLayout>(R.id.navigation)!!
        assertEquals(listOf("Home", "Explore", "Clubs", "Activity", "Me"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(5, activity.findViewById<ViewPager2>(R.id.container)!!.adapter!!.itemCount)
    }

    @Test
    fun remoteConfigTextsShowOnGetStarted() {
        AppPrefs.clearAll() // a signed-out start: AppPrefs keeps the process's first preferences
        launch()
        val login = startedActivity()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        idle()
        assertShows(activity, "Continue with phone", "Continue with Google")
    }

    @Test
    fun anOlderAppSuggestsTheUpdateRemoteConfigNames() {
        onboardedUser("9000147002")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "4.2.0"
        home()
        val update = startedActivity()
        assertEquals(ForceUpdateActivity::class.java.name, update.component!!.className)
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
        assertShows(activity, "Update available", "Update", "Not now")
        tap(view(activity, "Not now"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScreenOpensByItsTagInTheContainer() {
        onboardedUser("9000147004")
        val settings = settings()
        assertTrue(settings.supportFragmentManager.findFragmentByTag("settings") is SettingFragment)
    }

    @Test
    fun aLinkOpensTheScreenItNames() {
        onboardedUser("9000147006")
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=settings")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val home = startedActivity()
        assertEquals(HomeNewActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(HomeNewActivity::class.java, home).setup()
        val container = startedActivity()
        assertEquals(ContainerToolbarActivity::class.java.name, container.component!!.className)
        assertEquals("settings", container.getStringExtra("tag"))
    }

    @Test
    fun aSuspendedAccountGetsTheRestrictionScreen() {
        TestBackend.server.suspend(onboardedUser("9000147007"))
        NewNetworkManager.resetForbiddenState() // a new process has handled no 403 yet
        freshEventBus()
        home()
        assertEquals(AccountSuspensionRemovalActivity::class.java.name, startedActivity().component!!.className)
    }

    /** A user with an account whose onboarding is done, logged in as the login screens leave one; returns the id. */
    private fun onboardedUser(phone: String): String {
        TestBackend.logIn(phone)
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        return TestBackend.logIn(phone)
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivityNew::class.java, intent).setup()
    }

    private fun home(): HomeNewActivity =
        Robolectric.buildActivity(HomeNewActivity::class.java, Intent(app, HomeNewActivity::class.java)).setup().get()

    /** Settings, opened by its tag from home as the app's own screens open it. */
    private fun settings(): FragmentActivity {
        home().openContainer("settings")
        val intent = startedActivity()
        assertEquals(ContainerToolbarActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ContainerToolbarActivity::class.java, intent).setup().get().also { idle() }
    }

    /** A tap a second on (the app's safe clicks drop taps within a second of the last, boot at 0 here). */
    private fun tap(v: View) {
        idle(1000)
        v.performClick()
    }

    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun assertShows(a: Activity, vararg shown: String) =
        waitFor({ "${shown.toList()} in ${texts(a.window.decorView)}" }) { texts(a.window.decorView).containsAll(shown.toList()) }

    private fun view(a: Activity, text: String) = find(a.window.decorView) { it is TextView && it.text.toString() == text }!!
}

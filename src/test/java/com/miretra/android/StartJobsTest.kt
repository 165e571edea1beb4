/*
 * Drives the app's start routes under Robolectric against the replacement backend: splash, home
 * and its tabs, the get-started texts, the update prompt, screens opened by tag in the container,
 * deep links, the Play update snackbar, the location upload, the super-ambassador greeting and the
 * suspended-account screen. Most tests first set up a logged-in, onboarded user through the
 * backend helpers. They then build the activity under test and read the intent it starts to follow
 * the route, building each next activity by hand. Waits idle the main looper until a condition
 * holds rather than for a fixed time, except where the clock itself must move on.
 */
package com.miretra.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miretra.android.base.LWBaseActivity
import androidx.viewpager2.widget.ViewPager2
import backend.TestBackend
import backend.clickText
import backend.find
import backend.freshEventBus
import backend.settle
import backend.texts
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.miretra.android.dialog.ambassador.AmbassadorGreetingDialog
import backend.startedActivity
import backend.waitFor
import com.google.android.libraries.places.api.Places
import com.google.android.material.tabs.TabLayout
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.deeplinks.DeepLinkRedirectionActivity
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.flow.setting.ui.SettingFragment
import com.miretra.android.flow.splash.ui.SplashActivityNew
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.flow.three_Oonboarding.Three_OWelcomeBottomSheet
import com.miretra.android.lwcommonui.forceupdate.ForceUpdateActivity
import com.miretra.android.lwcommonui.view.AccountSuspensionRemovalActivity
import com.google.firebase.FirebaseApp
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Start jobs, each from the program's start or its real route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest {
    /**
     * A getter, so each use reads the current sandbox's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The backend first: the app keeps the base URL of its first client for the process. */
    @Before
    fun backend() {
        // Reading server starts the backend on first use and sets the URL system properties the
        // app reads when it builds its client.
        TestBackend.server
    }

    @Test
    fun startSetsUpTheSdks() {
        // Koin must be able to build the session manager from what the application start set up.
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
        // Robolectric records started activities but never creates them, so each intent is built
        // into an activity here.
        val activity = Robolectric.buildActivity(HomeNewActivity::class.java, home).setup().get()
        // A 100 ms idle lets posted tab setup run before the tabs are read.
        idle()
        val tabs = activity.findViewById<TabLayout>(R.id.navigation)!!
        assertEquals(listOf("Home", "Explore", "Clubs", "Activity", "Me"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Five pages, one for each of the five tabs above.
        assertEquals(5, activity.findViewById<ViewPager2>(R.id.container)!!.adapter!!.itemCount)
    }

    /** Home's first start shows what's new: its title, its items and the button's word, which closes it. */
    @Test
    fun homeShowsWhatsNewOnItsFirstStart() {
        onboardedUser("9003520041")
        // With this preference removed, home behaves as on its first start, even if an earlier
        // test in this process already set it.
        AppPrefs.removeFromPrefernce("is_3_0_welcome_info_fetched")
        val home = home()
        // The sheet is added by tag later than home's setup; its view existing means it has been
        // created.
        waitFor({ "the what's new sheet" }) { home.supportFragmentManager.findFragmentByTag(Three_OWelcomeBottomSheet.getTag())?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag(Three_OWelcomeBottomSheet.getTag())!!
        // Its texts may fill in after the view exists, so this waits for all three and reports the
        // texts seen on timeout.
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).containsAll(listOf("What's new", "Clubs and groups", "Let's go")) }
        clickText(sheet.requireView(), "Let's go")
        // clickText settles after the tap, so the sheet has had time to be removed.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun remoteConfigTextsShowOnGetStarted() {
        AppPrefs.clearAll() // a signed-out start: AppPrefs keeps the process's first preferences
        launch()
        val login = startedActivity()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        idle()
        // Waits rather than checking once, since the labels may be set after the first layout.
        assertShows(activity, "Continue with phone", "Continue with Google")
    }

    @Test
    fun anOlderAppSuggestsTheUpdateRemoteConfigNames() {
        onboardedUser("9000147002")
        // Editing the package manager's mutable info changes the versionName the app reads; 4.2.0
        // is the older version this test expects to trigger the update screen.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "4.2.0"
        home()
        val update = startedActivity()
        assertEquals(ForceUpdateActivity::class.java.name, update.component!!.className)
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
        assertShows(activity, "Update available", "Update", "Not now")
        tap(view(activity, "Not now"))
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScreenOpensByItsTagInTheContainer() {
        onboardedUser("9000147004")
        val settings = settings()
        // The container adds its first screen under the tag it was given, which is how it is found
        // here.
        assertTrue(settings.supportFragmentManager.findFragmentByTag("settings") is SettingFragment)
    }

    /** The base screen's popToStart takes a container back to its first screen. */
    @Test
    fun popToStartTakesTheContainerBackToItsFirstScreen() {
        onboardedUser("9000147021")
        val settings = settings()
        // Two plain fragments go on top of settings in the container's frame, so popToStart has
        // something to pop.
        repeat(2) { LWBaseActivity.addFragment(settings, R.id.homeViewPager, Fragment()) }
        idle()
        LWBaseActivity.popToStart(settings)
        idle()
        // One back-stack entry left, with settings visible, means everything above the first
        // screen was popped but not the first screen itself.
        assertTrue(settings.supportFragmentManager.backStackEntryCount == 1 && settings.supportFragmentManager.findFragmentByTag("settings")!!.isVisible)
    }

    @Test
    fun aLinkOpensTheScreenItNames() {
        onboardedUser("9000147006")
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=settings")
        // The redirect activity hands the link to home instead of opening the screen itself; home
        // then starts the container for it.
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val home = startedActivity()
        assertEquals(HomeNewActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(HomeNewActivity::class.java, home).setup()
        val container = startedActivity()
        assertEquals(ContainerActivity::class.java.name, container.component!!.className)
        // The container gets the screen's name as its tag extra, the same extra openContainer
        // passes.
        assertEquals("settings", container.getStringExtra("tag"))
    }

    /** The weeklySummary link opens the weekly summary screen. */
    @Test
    fun theWeeklySummaryLinkOpensTheWeeksSummary() {
        onboardedUser("9003800001")
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=weeklySummary")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        Robolectric.buildActivity(HomeNewActivity::class.java, startedActivity()).setup()
        // Only the second started intent, the container's, is checked: its tag names the weekly
        // summary screen.
        assertEquals("weeklySummaryFragment", startedActivity().getStringExtra("tag"))
    }

    /** The link's summary has no week; its "View all prompts" opens the link's week's prompts. */
    @Test
    fun theWeeklySummaryLinksWeekOpensItsPrompts() {
        onboardedUser("9004600401")
        // LocalDate.toString gives an ISO yyyy-MM-dd day; a run on a Wednesday gives the Wednesday
        // seven days earlier, so the post falls in the previous week.
        val day = java.time.LocalDate.now().minusWeeks(1).toString()
        // The backend's template for that day, with the day set as its date so the post below is
        // filed under last week instead of today.
        val template = TestBackend.call("GET", "api/v1/journal/template?date=$day").getJSONObject("data").getJSONObject("template").put("date", day)
        TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"last week's kite"}}}""")
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=weeklySummary&id=$day")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        Robolectric.buildActivity(HomeNewActivity::class.java, startedActivity()).setup()
        val summary = Robolectric.buildActivity(ContainerActivity::class.java, startedActivity()).setup().get()
        assertShows(summary, "View all prompts")
        clickText(summary.window.decorView, "View all prompts")
        // The detail screen replaces the summary in the container's frame, so the frame's fragment
        // changing type signals the navigation.
        waitFor({ "the week's prompts" }) { summary.supportFragmentManager.findFragmentById(R.id.homeViewPager) is WeeklySummaryDetailFragment }
        // The post written above only shows if the detail screen loaded last week rather than the
        // current one.
        waitFor({ "last week's post" }) { texts(summary.window.decorView).any { it.contains("last week's kite") } }
        val week = summary.supportFragmentManager.findFragmentById(R.id.homeViewPager)!!.requireView()
        val bar = week.findViewById<View>(R.id.toolbar_summary_detail)!!
        // the week's row is its toolbar above the list, not a stray number under it
        assertTrue(bar.isShown && bar.bottom <= week.findViewById<View>(R.id.list)!!.top)
        assertTrue(bar.findViewById<TextView>(R.id.toolbar_title)!!.text.startsWith("Week "))
    }

    /** A plain link (not a dynamic one) is handed on once and opens its screen once. */
    @Test
    fun aLinkOpensItsScreenOnce() {
        onboardedUser("9000147008")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("miretra://showinvite"))).setup()
        // started() collects every activity begun within a second after the first, so a duplicate
        // hand-off would show as a second entry.
        val home = started()
        assertEquals(listOf(HomeNewActivity::class.java.name), home.map { it.component!!.className })
        Robolectric.buildActivity(HomeNewActivity::class.java, home.single()).setup()
        // Exactly one container start, tagged for the invite screen, shows home handled the plain
        // link once.
        assertEquals(listOf("inviteFriendsFragment"), started().map { it.getStringExtra("tag") })
    }

    /** A link whose lookup fails (one the link service doesn't know) still opens Home, once. */
    @Test
    fun aLinkWhoseLookupFailsOpensHome() {
        onboardedUser("9004201101")
        // The link service does not know this path, so its lookup fails; the redirect must still
        // start home exactly once.
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/unknown"))).setup()
        assertEquals(listOf(HomeNewActivity::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun homeOffersARestartOnceAnUpdateFromPlayHasDownloaded() {
        onboardedUser("9000147009")
        // This flag on the update manager factory makes the app see a downloaded update; the
        // finally block clears it so later tests in the sandbox start without one.
        AppUpdateManagerFactory.updateAvailable = true
        try {
            val home = home().also { idle() } // the snackbar stays for a few seconds of the clock
            assertShows(home, app.getString(R.string.an_update_has_downloaded), "RESTART")
            clickText(home.window.decorView, "RESTART")
            // The restart tap's handler must have cleared the flag, which shows the tap reached
            // it.
            assertFalse(AppUpdateManagerFactory.updateAvailable)
        } finally {
            AppUpdateManagerFactory.updateAvailable = false
        }
    }

    /** A user who shares a location, with the permission given: home start sends the device's place. */
    @Test
    @Config(shadows = [PuneGeocoder::class])
    fun homeStartSendsTheDevicesLocation() {
        // The first login creates the account, the PATCH stores Delhi as the shared city, and the
        // second login saves user data that carries that profile.
        TestBackend.logIn("9000147010")
        TestBackend.call("PATCH", "api/v1/user/update",
            """{"isOnboardingComplete":true,"profile":{"location":{"cityName":"Delhi","countryFullName":"India","countryShortName":"IN"}}}""")
        TestBackend.logIn("9000147010")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric's location manager hands out this fix as the network provider's location;
        // PuneGeocoder turns any coordinates into Pune.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 18.52; longitude = 73.86; time = 1 })
        home()
        // An empty PATCH sets nothing and returns the user's current profile, so it reads the
        // stored location.
        val location = { TestBackend.call("PATCH", "api/v1/user/update", "{}").getJSONObject("profile").getJSONObject("location") }
        // Up to 50 rounds of 100 ms, about five seconds, for home's background work to replace
        // Delhi with Pune; once Pune is stored, the remaining rounds skip the settle.
        repeat(50) { if (location().getString("cityName") != "Pune") settle(100) }
        assertEquals("Pune", location().getString("cityName"))
        // The longitude stored must be the fix's own 73.86, within 0.001.
        assertEquals(73.86, location().getJSONObject("latLong").getDouble("long"), 0.001)
    }

    /** The backend marks a new super ambassador in the Realtime Database; home greets them once. */
    @Test
    fun aNewSuperAmbassadorIsGreetedAtHomeStart() {
        val me = onboardedUser("9000147011")
        val entry = FirebaseDatabase.getInstance().getReference("super_ambassador/$me")
        // The flags as the backend would leave them: marked a super ambassador, greeting not yet
        // shown.
        entry.setValue(mapOf("isSuperAmbassador" to true, "isSuccessPopupShown" to false))
        val home = home().also { settle() }
        val greeting = home.supportFragmentManager.findFragmentByTag(AmbassadorGreetingDialog.getTag())!!
        assertTrue(texts(greeting.requireView()).containsAll(listOf("Congratulations!", "You are now a Super Ambassador.")))
        // Showing the greeting also stores the ambassador status in the app's preferences.
        assertEquals(true, AppPrefs.isUserSuperAmbassador)
        var shown: Any? = null
        // A one-shot read of the flag after the greeting; home must have set it true so the
        // greeting is not shown again.
        entry.child("isSuccessPopupShown").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { shown = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        // Idling lets the listener's callback run before shown is checked.
        idle()
        assertEquals(true, shown)
    }

    @Test
    fun aSuspendedAccountGetsTheRestrictionScreen() {
        // The backend suspends the account, so its later requests are answered 403.
        TestBackend.server.suspend(onboardedUser("9000147007"))
        // A new default EventBus, since a bus an earlier test left with a pending main-thread
        // delivery would never deliver again in this JVM.
        freshEventBus()
        val home = home()
        // A new process has handled no 403 yet: earlier tests' screens, still running here, may have met this user's
        // 403 first. Home is now the screen listening; its next request (the Activity tab's) is answered 403.
        NewNetworkManager.resetForbiddenState()
        // Selecting the Activity tab makes home send a request, the first since the reset, and its
        // 403 starts the restriction screen.
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!.select()
        val restriction = startedActivity()
        assertEquals(AccountSuspensionRemovalActivity::class.java.name, restriction.component!!.className)
        // "Contact us" writes to the address the restriction names
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        // The mailto resolver registered above lets the app's mail intent resolve to an activity
        // under Robolectric.
        val screen = Robolectric.buildActivity(AccountSuspensionRemovalActivity::class.java, restriction).setup().get()
        find(screen.window.decorView) { it is TextView && it.text.toString() == "Contact us" }!!.performClick()
        var mail: Intent? = null
        // Other activities may start before the mail intent, so each round drains the started
        // queue until a SENDTO appears, keeping one found in an earlier round.
        waitFor({ "the mail app" }) { mail = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SENDTO } ?: mail; mail != null }
        assertEquals("support@mail.example", mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    /** A user with an account whose onboarding is done, logged in as the login screens leave one; returns the id. */
    private fun onboardedUser(phone: String): String {
        TestBackend.logIn(phone)
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        // Logging in again saves user data that already has onboarding marked done, as the app
        // holds it after its onboarding screens.
        return TestBackend.logIn(phone)
    }

    private fun launch() {
        TestBackend.server // the app's socket and client are built once per sandbox, at the address this sets
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent is built straight into the splash activity, which then chooses the
        // next screen.
        Robolectric.buildActivity(SplashActivityNew::class.java, intent).setup()
    }

    /**
     * Home is built directly, without going through the splash's routing.
     */
    private fun home(): HomeNewActivity =
        Robolectric.buildActivity(HomeNewActivity::class.java, Intent(app, HomeNewActivity::class.java)).setup().get()

    /** Settings, opened by its tag from home as the app's own screens open it. */
    private fun settings(): FragmentActivity {
        // Home's openContainer starts the container with the settings tag; the test follows that
        // started intent instead of building the container itself.
        home().openContainer("settings")
        val intent = startedActivity()
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        // A short idle lets the container add its tagged first screen.
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get().also { idle() }
    }

    /** A tap a second on (the app's safe clicks drop taps within a second of the last, boot at 0 here). */
    private fun tap(v: View) {
        // At boot time 0, a tap at 0 would fall inside the one-second window; after idling 1000 ms
        // the tap lands at 1000 and counts.
        idle(1000)
        v.performClick()
    }

    /**
     * Moves the paused main looper's clock on by millis and runs what falls due; the default 100
     * ms also runs tasks posted with no delay.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Every activity the app starts from now: the first one, and any others a while after it. */
    private fun started(): List<Intent> {
        val first = startedActivity()
        settle(1000)
        // generateSequence stops at the first null, so this takes every started intent still
        // queued.
        return listOf(first) + generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    /**
     * Waits for all the texts, and on timeout reports both the expected texts and those shown.
     */
    private fun assertShows(a: Activity, vararg shown: String) =
        waitFor({ "${shown.toList()} in ${texts(a.window.decorView)}" }) { texts(a.window.decorView).containsAll(shown.toList()) }

    /**
     * The first TextView with exactly this text, shown or not; it throws if there is none.
     */
    private fun view(a: Activity, text: String) = find(a.window.decorView) { it is TextView && it.text.toString() == text }!!
}

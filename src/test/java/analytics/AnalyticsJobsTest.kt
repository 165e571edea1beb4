/*
 * Robolectric tests that start real app screens, or build a home card, and then check what arrived
 * at Mixpanel, at CleverTap and in the FirebasePerformance log tag. Each check polls with waitFor,
 * because tracking happens asynchronously after the screen or item is set up.
 */
package analytics

import app.analytics.events5.JournalEventData
import app.home.cards.UserGuideContainerItem
import backend.TestBackend
import backend.waitFor
import com.clevertap.android.sdk.CleverTapAPI
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.splash.ui.SplashActivityNew
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** What the app's start and its screens hand to the analytics and performance SDKs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AnalyticsJobsTest {

    @Test
    fun startingTheAppTracksItsLaunchToEverySdk() {
        TestBackend.server // the app's socket and client are built once per sandbox, at the address this sets
        Robolectric.buildActivity(SplashActivityNew::class.java).setup()
        val name = AnalyticsEvent.APP_LAUNCHED.title
        // Only Mixpanel is waited for. The CleverTap check below runs once without waiting, so it
        // relies on CleverTap holding its copy by the time Mixpanel does.
        waitFor({ "$name to reach Mixpanel" }) { MixpanelAPI.getInstance().events.toList().any { it.first == name } }
        assertTrue(MixpanelAPI.getInstance().events.toList().any { it.first == name })
        assertTrue(CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication())!!.events.any { it.first == name })
    }

    @Test
    fun openingHomeTracesItsScreenLoadTime() {
        TestBackend.logIn("9000600301")
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        // Waits until both screens have logged a trace; matching on the prefix ignores the
        // duration text that follows "took".
        waitFor({ "the home screen's load traces" }) { ShadowLog.getLogsForTag("FirebasePerformance").map { it.msg }.let { traces ->
            listOf("HomeNewActivity", "HomeContainerFragmentNew").all { screen -> traces.any { it.startsWith("trace $screen-ScreenLoadTime took") } } } }
        val traces = ShadowLog.getLogsForTag("FirebasePerformance").map { it.msg }
        // Passing the whole trace list as the message shows every logged line when the assertion
        // fails.
        assertTrue(traces.toString(), traces.any { it.startsWith("trace HomeNewActivity-ScreenLoadTime took") })
        assertTrue(traces.toString(), traces.any { it.startsWith("trace HomeContainerFragmentNew-ScreenLoadTime took") })
    }

    @Test
    fun loadedUserGuidesTrackTheirDisplay() {
        TestBackend.logIn("9000600302")
        val name = AnalyticsEvent.USER_GUIDE_DISPLAYED.title
        // Counting first gives a baseline, so events of this name tracked earlier in the same
        // instance do not satisfy the wait.
        val before = MixpanelAPI.getInstance().events.count { it.first == name }
        // Constructing the item is the only step; the test expects the display event to be tracked
        // from that alone, and the object is discarded.
        UserGuideContainerItem("profile", null, JournalEventData(WeekDay.MON, true, Screen.PROFILE, ShareSection.DAILY))
        waitFor({ "$name to reach Mixpanel" }) { MixpanelAPI.getInstance().events.count { it.first == name } > before }
    }

}

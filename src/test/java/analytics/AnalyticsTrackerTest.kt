package analytics

import app.analytics.events3.AppLaunchedEvent
import app.analytics.profile.ReminderFields
import app.bootstrap.AppConfigBuilder
import app.dispatch.AppPreferences
import app.dispatch.ChatSdkBridge
import com.clevertap.android.sdk.CleverTapAPI
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val cleverTap get() = CleverTapAPI.getDefaultInstance(app)!!
    private val mixpanel get() = MixpanelAPI.getInstance()

    /** The analytics config the app's start builds (MireTraApplication.initSdks), with the chat's common properties. */
    @Before
    fun startAnalytics() {
        val prefs = answering<AppPreferences> { name, args -> if (name == "getString" && args[0] == "USER_ID") "u-42" else args.getOrNull(1) }
        val chat = answering<ChatSdkBridge> { name, _ -> if (name == "getChatParams") mapOf("chat_eligible" to true) else null }
        AppConfigBuilder().setContext(app).setApplication(app).setVersionName("4.3.0").setApplicationId("com.miretra.android")
            .setAppPreferences(prefs).setCommonFlowLauncherInterface(chat).start()
    }

    @Test
    fun eventsOfEitherShapeReachEverySdkWithTheirParameters() {
        AppLaunchedEvent().track()
        ScreenViewedEvent(Screen.HOME, 1234L, clubId = "c1").track()

        val launched = awaitEvent(AnalyticsEvent.APP_LAUNCHED.title)
        assertTrue(launched.containsKey("time"))
        val viewed = awaitEvent(AnalyticsEvent.SCREEN_VIEWED.title)
        assertEquals("Daily Feed", viewed["screen"])
        assertEquals("c1", viewed["club_id"])
        assertEquals(1234L, viewed["time"])

        val sent = mixpanel.events.last { it.first == AnalyticsEvent.SCREEN_VIEWED.title }.second
        assertEquals(true, sent.get("chat_eligible"))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("screen=Daily_Feed") })
    }

    @Test
    fun userPropertiesGoToTheProfileOfEverySdk() {
        ReminderFields("08:30", true).sendProperties()

        assertEquals("08:30", cleverTap.profile[UserProperty.REMINDER_TIME.property])
        assertEquals(true, mixpanel.people.properties[UserProperty.DAILY_REMINDER_TOGGLE.property])
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "user property ${UserProperty.REMINDER_TIME.property} = 08:30" })
    }

    /** Events are sent off the main thread, Mixpanel last; waits for it, then reads what CleverTap got. */
    private fun awaitEvent(name: String): Map<String, Any?> {
        repeat(400) {
            if (mixpanel.events.toList().any { it.first == name }) return cleverTap.events.last { it.first == name }.second
            Thread.sleep(50)
        }
        throw AssertionError("$name was not tracked")
    }

    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: arrayOf())
        } as T
}

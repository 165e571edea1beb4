package analytics

import app.analytics.events3.AppLaunchedEvent
import app.analytics.events3.ConversationNextButtonClickedEvent
import app.analytics.profile.ReminderFields
import app.club.analytics.ClubPromptShared
import backend.waitFor
import com.clevertap.android.sdk.CleverTapAPI
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Tracks events, user properties and an identified user through the app's analytics layer, then
 * reads back what CleverTap, Mixpanel and the FirebaseAnalytics log tag recorded. awaitEvent polls
 * Mixpanel for a matching event and then returns CleverTap's latest matching parameters. That lets
 * each test pick its own event by a distinctive key and value, such as club_id "c1".
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The getter looks the instance up on each use, and the non-null assertion throws if no
     * default instance exists.
     */
    private val cleverTap get() = CleverTapAPI.getDefaultInstance(app)!!
    private val mixpanel get() = MixpanelAPI.getInstance()

    @Test
    fun eventsOfEitherShapeReachEverySdkWithTheirParameters() {
        AppLaunchedEvent().track()
        ScreenViewedEvent(Screen.HOME, 1234L, clubId = "c1").track()

        val launched = awaitEvent(AnalyticsEvent.APP_LAUNCHED.title)
        assertTrue(launched.containsKey("time"))
        val viewed = awaitEvent(AnalyticsEvent.SCREEN_VIEWED.title, "club_id", "c1")
        // Screen.HOME is sent as "Daily Feed", which the Firebase log below shows with the space
        // replaced, as screen=Daily_Feed.
        assertEquals("Daily Feed", viewed["screen"])
        assertEquals("c1", viewed["club_id"])
        // The 1234L passed to the constructor arrives unchanged as a Long under time.
        assertEquals(1234L, viewed["time"])

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("screen=Daily_Feed") })
    }

    @Test
    fun userPropertiesGoToTheProfileOfEverySdk() {
        // "08:30" is expected under REMINDER_TIME at CleverTap and Firebase, and true under
        // DAILY_REMINDER_TOGGLE at Mixpanel. These are asserted without waiting, so the properties
        // must be set before sendProperties returns.
        ReminderFields("08:30", true).sendProperties()

        assertEquals("08:30", cleverTap.profile[UserProperty.REMINDER_TIME.property])
        assertEquals(true, mixpanel.people.properties[UserProperty.DAILY_REMINDER_TOGGLE.property])
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "user property ${UserProperty.REMINDER_TIME.property} = 08:30" })
    }

    @Test
    fun anIdentifiedUsersNameGoesWithLaterEventsUnderTheNameKey() {
        UserIdentity.identifyUser("u-identified", "Ana Lee")
        // The event is tracked directly with no properties, so any name it carries must come from
        // identifyUser.
        mixpanel.track("After identify", null)

        // last picks the newest match, in case an earlier test tracked an event of the same name.
        assertEquals("Ana Lee", mixpanel.events.toList().last { it.first == "After identify" }.second.opt(UserProperty.NAME.property))
    }

    @Test
    fun aSharedClubPromptSendsItsFeatureTypeBesideItsPostType() {
        // Arguments are positional. Only club_id "c-shared", feature_type from
        // ShareSection.CLUB.title and type "text" are checked.
        ClubPromptShared("Walkers", "c-shared", 0, "text", "hello", 12L, false, ShareSection.CLUB.title, "p-shared", "text",
            false, null, "Mon", false).track()

        val shared = awaitEvent(AnalyticsEvent.CLUB_PROMPT_SHARED.title, "club_id", "c-shared")
        assertEquals(ShareSection.CLUB.title, shared["feature_type"])
        assertEquals("text", shared["type"])
    }

    @Test
    fun aConversationNextClickSendsItsContentIdUnderOneFixedKey() {
        ConversationNextButtonClickedEvent("Sub", 2, "cn-1").track()
        // content_id "cn-1" selects this test's event, whose subSectionName must be "Sub".
        assertEquals("Sub", awaitEvent(AnalyticsEvent.CONVERSATION_NEXT_BTN_CLICKED.title, "content_id", "cn-1")["subSectionName"])
    }

    /**
     * Events are sent off the main thread, Mixpanel last; waits for it, then reads what CleverTap got. The SDK
     * stand-ins keep the events of earlier tests in this JVM: [key] = [value] picks this test's own.
     */
    private fun awaitEvent(name: String, key: String? = null, value: Any? = null): Map<String, Any?> {
        // A null key matches any event of that name. Mixpanel's properties are read with opt,
        // which yields null for a missing key.
        waitFor({ "$name to be tracked" }) { mixpanel.events.toList().any { it.first == name && (key == null || it.second.opt(key) == value) } }
        // last throws NoSuchElementException when CleverTap has no matching event, which fails the
        // test.
        return cleverTap.events.toList().last { it.first == name && (key == null || it.second[key] == value) }.second
    }

}

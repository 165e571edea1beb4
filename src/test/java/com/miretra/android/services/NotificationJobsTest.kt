/*
 * Drives the app's notification paths under Robolectric. Each test logs a user in through
 * TestBackend and starts HomeNewActivity. It then either hands an FCM intent straight to
 * MyFcmMessageListenerService or works the permission screen's switches and dialogs. Results are
 * read back from the shadow NotificationManager and AlarmManager, from AppPrefs and from
 * TestBackend calls. Every step that starts background work is followed by waitFor or settle
 * before anything is asserted. Most tests steer the "is_notification_permission_on" preference:
 * push() forces it on, while deliver() leaves it as the app stored it.
 */
package com.miretra.android.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import analytics.Screen
import backend.TestBackend
import backend.clickText
import backend.startedActivity
import backend.waitFor
import backend.followStarted
import backend.settle
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.dialog.NotificationPermissionDialog
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** Pushes, the daily reminder and the permission settings, from a logged-in user's home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationJobsTest {

    /**
     * Read through a getter, so each use asks Robolectric for the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the real NotificationManager. The push tests check its allNotifications list, and
     * setNotificationsEnabled lets a test block notifications at system level.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun followPushOpensHomeWithTheFollower() {
        TestBackend.logIn("9000600201")
        home()
        // The payload's "data" field is a JSON string; the assertions below expect its userId to
        // come out as a plain extra on the tap intent.
        push("notificationType" to "followRequestSent", "title" to "New follower", "subTitle" to "Asha wants to follow you",
            "data" to """{"userId":"u-asha"}""")
        // single() fails the test if the push posted no notification or more than one.
        val posted = notifications.allNotifications.single()
        assertEquals("Asha wants to follow you", posted.extras.getString(Notification.EXTRA_TEXT))
        // The PendingIntent's saved intent is what a tap would launch: HomeNewActivity, carrying
        // the push type and the follower's id.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeNewActivity::class.java.name, tap.component!!.className)
        assertEquals("followRequestSent", tap.getStringExtra("notificationType"))
        assertEquals("u-asha", tap.getStringExtra("userId"))
    }

    @Test
    fun cleverTapPushWithALinkOpensItsScreen() {
        TestBackend.logIn("9000600202")
        home()
        // A push whose keys start with "wzrk_". Its "nt" is expected as the title, and the
        // "wzrk_dl" link's query parameters, screen and id, as extras on the tap intent.
        push("wzrk_dl" to "miretra://app/open?screen=user&id=u-ravi", "nt" to "Meet Ravi", "nm" to "He answered today")
        val posted = notifications.allNotifications.single()
        assertEquals("Meet Ravi", posted.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("user", tap.getStringExtra("screen"))
        assertEquals("u-ravi", tap.getStringExtra("id"))
    }

    @Test
    fun dailyReminderIsSavedScheduledAndDelivered() {
        // Set before the app schedules anything, so the shadow AlarmManager reports that exact
        // alarms are allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        TestBackend.logIn("9000600203")
        val settings = container(home(), " permission_view")
        val toggle = settings.findViewById<SwitchCompat>(R.id.fragment_permission_1)!!
        // Pressed first, as a finger tap leaves it, then clicked; the same pattern drives each
        // switch in these tests.
        toggle.isPressed = true
        toggle.performClick()
        // The time dialog is found by its done button rather than by fragment type; last() takes
        // the newest such fragment if more than one is attached.
        waitFor({ "the reminder time dialog" }) { settings.supportFragmentManager.fragments.any { it.view?.findViewById<Button>(R.id.done_button) != null } }
        val dialog = settings.supportFragmentManager.fragments.last { it.view?.findViewById<Button>(R.id.done_button) != null }
        val picker = dialog.requireView().findViewById<android.widget.TimePicker>(R.id.timePicker)!!
        // 7 and 30 on the picker are expected to reach the backend as "7:30 AM".
        picker.hour = 7
        picker.minute = 30
        dialog.requireView().findViewById<Button>(R.id.done_button)!!.performClick()
        // An empty PATCH changes nothing; its reply is read for the reminder time the backend now
        // holds.
        waitFor({ "the reminder time on the backend" }) { TestBackend.call("PATCH", "api/v1/user/update", "{}").optString("reminderTime") == "7:30 AM" }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Polling with peek leaves the alarm in place for the next line to take.
        waitFor({ "the reminder alarm" }) { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)
        val fire = shadowOf(alarm!!.operation).savedIntent
        // The alarm is fired by hand: its saved intent goes straight to AlarmReceiver.onReceive
        // instead of waiting for the alarm's time.
        com.miretra.android.alarmclock.AlarmReceiver().onReceive(app, fire)
        // Filtered to the "alarm-reminder" channel so that notifications on other channels do not
        // matter; single fails unless exactly one is on it.
        val posted = notifications.allNotifications.single { it.channelId == "alarm-reminder" }
        assertEquals("LOCAL NOTIFICATION", shadowOf(posted.contentIntent).savedIntent.getStringExtra("notificationType"))
    }

    @Test
    fun notificationSwitchKeepsTheServerCopyAndAsksTheSystemWhenBlocked() {
        TestBackend.logIn("9000600204")
        val settings = container(home(), " permission_view")
        val switch = settings.findViewById<SwitchCompat>(R.id.fragment_permission_4)!!
        // The switch starts on for a fresh user, so the first click turns notifications off.
        assertEquals(true, switch.isChecked)
        switch.isPressed = true
        switch.performClick()
        // Checked on the backend's copy: result.notifications in the getPermissions reply.
        waitFor({ "notifications off on the backend" }) { !TestBackend.call("GET", "v1/auth/getPermissions").getJSONObject("result").getBoolean("notifications") }
        // Now the system itself blocks the app's notifications. Turning the switch back on is
        // expected to open the system's notification settings for the app instead of just flipping
        // the flag.
        notifications.setNotificationsEnabled(false)
        switch.isPressed = true
        switch.performClick()
        val asked = startedActivity()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", asked.action)
    }

    @Test
    fun activityCounterShowsAsTheActivityTabBadge() {
        val me = TestBackend.logIn("9000600205")
        val home = home()
        // Writes the counter at the path the home screen reads its Activity badge from.
        FirebaseDatabase.getInstance().getReference("users/$me/notificationBadge/activity").setValue(3)
        val tab = home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!
        waitFor({ "the Activity tab's badge" }) { tab.badge?.number == 3 }
        assertEquals(3, tab.badge?.number)
    }

    @Test
    fun openingTheActivityOrMeTabClearsItsBadge() {
        val me = TestBackend.logIn("9000600206")
        val home = home()
        FirebaseDatabase.getInstance().getReference("users/$me/notificationBadge/activity").setValue(3)
        // The Me tab's counter lives under a different path, keyed by user under profileTab_badge.
        FirebaseDatabase.getInstance().getReference("profileTab_badge/$me/activity").setValue(2)
        val tabs = home.findViewById<TabLayout>(R.id.navigation)!!
        // Both badges must show before any tab is selected, so the clearing below is seen as a
        // change.
        waitFor({ "the Activity and Me badges" }) { listOf(HomeNewActivity.TAB_ACTIVITY, HomeNewActivity.TAB_ME).map { tabs.getTabAt(it)!!.badge?.number } == listOf(3, 2) }
        tabs.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!.select()
        // Cleared means the badge is removed, not set to zero.
        waitFor({ "the Activity badge cleared" }) { tabs.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!.badge == null }
        tabs.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        waitFor({ "the Me badge cleared" }) { tabs.getTabAt(HomeNewActivity.TAB_ME)!!.badge == null }
    }

    @Test
    fun homeSendsThePushTokenAndSavesTheBackendsReply() {
        TestBackend.logIn("9000960001")
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        // The backend is made private while the local preference says public, so only home's own
        // request can make the two agree.
        AppPrefs.put("pref_account_type", "public")
        home()
        // The stale "public" must be replaced by the account type that comes back to home on
        // start.
        waitFor({ "the backend's account type" }) { AppPrefs.getString("pref_account_type") == "private" }
        assertEquals("private", AppPrefs.getString("pref_account_type"))
    }

    /** Once notifications are switched off in Settings, the next start keeps pushes from showing. */
    @Test
    fun noPushShowsOnceNotificationsAreSwitchedOff() {
        TestBackend.logIn("9003700031")
        val settings = container(home(), " permission_view")
        val switch = settings.findViewById<SwitchCompat>(R.id.fragment_permission_4)!!
        switch.isPressed = true
        switch.performClick()
        waitFor({ "notifications off on the backend" }) { !TestBackend.call("GET", "v1/auth/getPermissions").getJSONObject("result").getBoolean("notifications") }
        // A second home start reads the permission back from the backend and stores it locally.
        home()
        // Default true, so the wait passes only once false has actually been stored.
        waitFor({ "home keeping the backend's answer" }) { !AppPrefs.getBoolean("is_notification_permission_on", true) }
        // Built by hand instead of through push(), which would force the flag back on.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("notificationType", "followRequestSent").putExtra("subTitle", "Asha wants to follow you")
        // startCommand(0, 1) passes no flags and start id 1; the service handles the intent as FCM
        // would deliver it.
        Robolectric.buildService(MyFcmMessageListenerService::class.java, intent).create().startCommand(0, 1)
        // settle lets any posting work finish, so an empty list means nothing was posted rather
        // than not yet.
        settle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** Once notifications are switched off in Settings, pushes stop at once, before Home starts again. */
    @Test
    fun noPushShowsRightAfterNotificationsAreSwitchedOff() {
        TestBackend.logIn("9004200801")
        val settings = container(home(), " permission_view")
        // Default false here, so this waits for home to have stored true before the switch is
        // clicked.
        waitFor({ "home keeping the backend's answer" }) { AppPrefs.getBoolean("is_notification_permission_on", false) }
        val switch = settings.findViewById<SwitchCompat>(R.id.fragment_permission_4)!!
        switch.isPressed = true
        switch.performClick()
        // No home restart: the flag must change from the click alone.
        waitFor({ "the switch's answer kept" }) { !AppPrefs.getBoolean("is_notification_permission_on", true) }
        deliver("notificationType" to "followRequestSent", "title" to "New follower", "subTitle" to "Asha wants to follow you", "data" to """{"userId":"u-asha"}""")
        settle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** After notifications were switched off in Settings, the allow-notifications popup's "Allow" turns pushes back on. */
    @Test
    fun allowOnTheNotificationsPopupTurnsPushesBackOn() {
        // The first login creates the other user and returns its id; the second makes the tested
        // user the one logged in.
        val other = TestBackend.logIn("9004300201", "Bene")
        TestBackend.logIn("9004300202")
        TestBackend.call("PATCH", "api/v1/user/update", """{"permissions":{"notifications":false}}""") // the Settings switch's request
        // Arguments for the other user's profile, plus notification_permission_data with screen
        // "user" and that user's id. The test expects these to make the profile screen show the
        // allow-notifications popup.
        val args = OtherUserDetailsFragment.createArguments(EventDto(other, Screen.PROFILE.screenName)).apply {
            putSerializable("notification_permission_data", DeepLinkRouter.NotificationInterventionData("push", screen = "user", otherUserId = other))
        }
        val home = home()
        waitFor({ "home keeping the backend's answer" }) { !AppPrefs.getBoolean("is_notification_permission_on", true) }
        // Cleared so followStarted returns the activity this openContainer starts.
        shadowOf(app).clearNextStartedActivities()
        home.openContainer("show_other_user_profile", args)
        val screen = followStarted() as FragmentActivity
        // The popup is looked for one level down, among child fragments of the activity's
        // fragments. It is searched again on each call because it may not exist yet.
        fun popup() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is NotificationPermissionDialog }
        waitFor({ "the popup" }) { popup()?.view != null }
        // clickText finds the view showing "Allow" inside the popup.
        clickText(popup()!!.requireView(), "Allow")
        waitFor({ "notifications on again" }) { AppPrefs.getBoolean("is_notification_permission_on", false) }
        deliver("notificationType" to "followRequestSent", "title" to "New follower", "subTitle" to "Asha wants to follow you", "data" to """{"userId":"u-asha"}""")
        // deliver does not wait, so the test waits here for the notification.
        waitFor({ "the notification" }) { notifications.allNotifications.isNotEmpty() }
    }

    /** A push as FCM delivers it, to a user who allowed notifications (the flag the allow dialog stores). */
    private fun push(vararg data: Pair<String, String>) {
        // Forced on first so the app's permission check lets the push through.
        AppPrefs.put("is_notification_permission_on", true)
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { intent.putExtra(it.first, it.second) }
        // A fresh service instance is created for each push and handed the intent directly.
        Robolectric.buildService(MyFcmMessageListenerService::class.java, intent).create().startCommand(0, 1)
        // Returns once at least one notification is posted, so callers can read it at once.
        waitFor({ "the notification" }) { notifications.allNotifications.isNotEmpty() }
    }

    /** A push as FCM delivers it, whatever the user allowed. */
    private fun deliver(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { intent.putExtra(it.first, it.second) }
        // Returns without waiting; callers settle or waitFor as they need.
        Robolectric.buildService(MyFcmMessageListenerService::class.java, intent).create().startCommand(0, 1)
    }

    private fun home(): HomeNewActivity {
        // setup() takes the activity through create, start and resume. Each call builds a new
        // HomeNewActivity, which the tests use as a fresh start of home.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        // settle lets the start's pending work run before the caller looks at the screen.
        settle()
        return home
    }

    /** Follows the ContainerActivity that openContainer starts for [tag]. */
    private fun container(from: HomeNewActivity, tag: String): FragmentActivity {
        // Clears queued starts so followStarted returns the activity opened for this tag and not
        // an earlier one.
        shadowOf(app).clearNextStartedActivities()
        from.openContainer(tag)
        return followStarted() as FragmentActivity
    }

}

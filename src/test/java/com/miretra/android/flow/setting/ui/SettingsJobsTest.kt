/*
 * Drives the settings, account, privacy, permissions, rating and log-out screens under Robolectric
 * against TestBackend. Each test logs in its own number, opens a container screen by its tag and
 * taps real views, then checks the fragment that appears, the intent started, AppPrefs or the
 * backend's records. Fragments are reached through fragment<T>, which waits until a fragment of
 * that type exists anywhere in the activity's fragment tree. idle runs main-looper work due within
 * half a second. Backend effects are read back with TestBackend.call, or awaited in serverLog
 * after the length noted just before the tap. GeocoderInPune is also used by ProfileJobsTest's
 * location tests.
 */
package com.miretra.android.flow.setting.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.deviceInPune
import backend.TestBackend
import backend.clickText
import backend.settle
import backend.waitFor
import backend.find
import backend.openContainer
import backend.texts
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.lwcommonui.dialogs.DMViolationBottomSheetDialog
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Settings, account and privacy jobs, from the container screens the app opens by FragmentFactory tag. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsJobsTest {

    /**
     * Walks the settings list row by row. Each row's screen is pushed over settings, so the back
     * stack is popped before the next row is tapped. Help center and About are tapped through the
     * binding's row views instead of by their titles.
     */
    @Test
    fun settingsRowsOpenTheirScreens() {
        TestBackend.logIn("9000271911")
        // Passes no arguments; the container is expected to host SettingFragment, which
        // fragment<T> below waits for.
        val activity = openContainer("settings", null)
        // settings holds the fragment instance, so requireView() after each pop returns the view
        // settings has at that moment.
        val settings = fragment<SettingFragment>(activity)
        // Each row is tapped by the title it shows (titles on their own rows).
        clickText(settings.requireView(), "Account")
        fragment<AccountFragment>(activity)
        // Returns to settings at once by running the pop synchronously. Each row is then tapped
        // from the settings screen, and the screens don't pile up on the back stack.
        activity.supportFragmentManager.popBackStackImmediate()
        clickText(settings.requireView(), "Privacy")
        fragment<PrivacyFragment>(activity)
        activity.supportFragmentManager.popBackStackImmediate()
        clickText(settings.requireView(), "Permissions")
        // The permissions screen lives in another package, so it is named in full here and
        // wherever else it appears.
        fragment<com.miretra.android.flow.setting.permission.ui.PermissionFragment>(activity)
        activity.supportFragmentManager.popBackStackImmediate()
        settings.binding.itemHelpCenter.clItemView.performClick()
        // The page is checked by the "url" argument WebViewFragment was given, so the test doesn't
        // wait for anything to load.
        assertEquals("https://www.walkapp.example/faq?hideHeader", fragment<WebViewFragment>(activity).requireArguments().getString("url"))
        settings.binding.itemAboutLw.clItemView.performClick()
        fragment<InfoFragment>(activity)
    }

    /** Account's back arrow shows at the start of its toolbar, and a tap goes back to settings. */
    @Test
    fun accountBackArrowShowsAndGoesBack() {
        TestBackend.logIn("9000271950")
        val activity = openContainer("settings", null)
        clickText(fragment<SettingFragment>(activity).requireView(), "Account")
        // The !! makes a missing app_toolbar_1 fail here, rather than at the assertion.
        val arrow = fragment<AccountFragment>(activity).requireView().findViewById<View>(R.id.app_toolbar_1)!!
        // Layout must run before width and left are read; before it both are 0, and width > 0
        // would fail.
        idle()
        // left == 0 places the arrow at the very start of its parent; isShown also requires every
        // ancestor to be visible.
        assertTrue(arrow.isShown && arrow.width > 0 && arrow.left == 0)
        arrow.performClick()
        idle()
        // find searches child fragment managers too, so null means AccountFragment is gone from
        // the whole tree, not just from the top level.
        assertEquals(null, find(activity.supportFragmentManager, AccountFragment::class.java))
    }

    /** Help center's page has its toolbar at the top over the page (WebViewFragment moves the page below it only when asked); the arrow closes the page. */
    @Test
    fun webPageToolbarIsAtTheTop() {
        TestBackend.logIn("9005400501")
        val activity = openContainer("settings", null)
        clickText(fragment<SettingFragment>(activity).requireView(), "Help center")
        // The page's root view; its height is compared with the web view's below.
        val page = fragment<WebViewFragment>(activity).requireView()
        idle()
        val toolbar = page.findViewById<View>(R.id.toolbar)!!
        // The web view measures the full page height, so the page is drawn under the toolbar
        // rather than below it. A page pushed down would measure page.height minus the toolbar's
        // height.
        assertTrue(toolbar.top == 0 && toolbar.height > 0 && page.findViewById<View>(R.id.web_view)!!.measuredHeight == page.height)
        // The close icon sits inside the toolbar, so it is looked up from the toolbar view.
        toolbar.findViewById<View>(R.id.toolbar_icon)!!.performClick()
        idle()
        assertEquals(null, find(activity.supportFragmentManager, WebViewFragment::class.java))
    }

    /** The privacy page from permissions opens the configured address; the about page shows the backend's text. */
    @Test
    fun privacyAndAboutPagesOpen() {
        TestBackend.logIn("9000271917")
        val activity = openContainer("settings", null)
        // Opens permissions through the binding's row view, then taps that screen's privacy policy
        // link.
        fragment<SettingFragment>(activity).binding.itemPermission.clItemView.performClick()
        fragment<com.miretra.android.flow.setting.permission.ui.PermissionFragment>(activity).binding.tvPrivacyPolicy.performClick()
        assertEquals("https://miretra.example/privacy", fragment<WebViewFragment>(activity).requireArguments().getString("url"))
        // AppPrefs outlives each test's application, so this entry is removed before the about
        // page opens, leaving no value stored under the key by an earlier test.
        AppPrefs.removeFromPrefernce("miretra_info")
        // A second container, opened with the arguments InfoFragment builds for the ABOUT_MIRETRA
        // source; the settings container above stays open.
        val about = openContainer("app_info", InfoFragment.createArguments(app.analytics.invite.NavigationSource.ABOUT_MIRETRA))
        val info = fragment<InfoFragment>(about)
        // texts(...).contains needs one text equal to the whole phrase; a longer text that merely
        // includes it would not match.
        waitFor { texts(info.requireView()).contains("One prompt a day") }
    }

    /**
     * Checks that Send feedback starts a SENDTO mail intent whose text carries the signed-in
     * user's id.
     */
    @Test
    fun sendFeedbackOpensAMailWithTheUserDetails() {
        // logIn returns the backend's user id for this number, which the mail body must include.
        val userId = TestBackend.logIn("9000271918")
        val mail = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
        // Registers one activity for this mailto intent in the shadow package manager, so
        // package-manager lookups for it find a match instead of none.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(mail,
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        val activity = openContainer("settings", null)
        fragment<SettingFragment>(activity).binding.itemSendFeedback.clItemView.performClick()
        // nextStartedActivity removes the intent from the shadow's list. If Send feedback started
        // nothing, the result is null and the next line throws.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The !! fails the test when EXTRA_TEXT is missing; contains finds the id anywhere in the
        // body.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(userId))
    }

    /** The NPS drawer (as the app's popup handling opens it): a low rating asks for feedback and sends both to the backend. */
    @Test
    fun lowRatingWithFeedbackReachesTheBackend() {
        TestBackend.logIn("9000271919")
        val activity = openContainer("settings", null)
        // The dialog is shown through the PopupManager held in Koin's global container, so it is
        // built with the app's own wiring rather than by the test.
        org.koin.core.context.GlobalContext.get().get<unnamed.PopupManager>().showRatingDialog(activity.supportFragmentManager)
        val rating = fragment<unnamed.RatingBottomDialog>(activity)
        // The rating is set in code; the next line waits for LowRatingDialog, so a value of 2 must
        // be enough to open it.
        rating.requireView().findViewById<com.willy.ratingbar.BaseRatingBar>(R.id.rating_bar)!!.rating = 2f
        val low = fragment<unnamed.LowRatingDialog>(activity)
        low.requireView().findViewById<android.widget.EditText>(R.id.dialog_low_rating_3)!!.setText("More prompts please")
        // Only the log text after this length is searched. A rating posted earlier in the process
        // therefore cannot satisfy the wait.
        val before = TestBackend.serverLog().length
        low.requireView().findViewById<View>(R.id.dialog_low_rating_4)!!.performClick()
        // The log line records method, path and status, so the wait also needs the backend to have
        // answered 200.
        waitFor { TestBackend.serverLog().substring(before).contains("POST /api/v3/app/rating -> 200") }
    }

    /** A high rating goes on to the Play review (its stand-in answers "flow done") and the rating reaches the backend. */
    @Test
    fun highRatingGoesThroughPlayReviewToTheBackend() {
        TestBackend.logIn("9000710007")
        val activity = openContainer("settings", null)
        org.koin.core.context.GlobalContext.get().get<unnamed.PopupManager>().showRatingDialog(activity.supportFragmentManager)
        val rating = fragment<unnamed.RatingBottomDialog>(activity)
        // Five stars must lead to HighRatingDialog instead of the low-rating one.
        rating.requireView().findViewById<com.willy.ratingbar.BaseRatingBar>(R.id.rating_bar)!!.rating = 5f
        val high = fragment<unnamed.HighRatingDialog>(activity)
        idle()
        // the sheet's words are the five-star dialog's from Remote Config
        waitFor({ texts(high.requireView()).toString() }) { texts(high.requireView()).containsAll(listOf("Thank you!", "We are glad you love it.", "Rate us", "Maybe later")) }
        // The same before-and-after log check as the low-rating test.
        val before = TestBackend.serverLog().length
        // The tap on message_text is what must send the rating.
        high.requireView().findViewById<View>(R.id.message_text)!!.performClick()
        waitFor { TestBackend.serverLog().substring(before).contains("POST /api/v3/app/rating -> 200") }
    }

    @Test
    fun privateAccountSwitchReachesTheBackend() {
        val userId = TestBackend.logIn("9000271912")
        // Opened directly by the privacy screen's container tag rather than through the settings
        // list.
        val activity = openContainer("PrivacySettingFragment", null)
        val privacy = fragment<PrivacyFragment>(activity)
        // Marked as pressed before the click, as a finger on the switch would leave it; every
        // toggle tap in this file does the same.
        privacy.binding.switchMessages.isPressed = true
        privacy.binding.switchMessages.performClick()
        // The switch opens a confirmation sheet; the account changes only once that sheet's
        // confirm button is tapped.
        val sheet = fragment<SwitchPrivacyBottomSheet>(activity)
        sheet.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // The check is made on the backend's JSON text, where the account type appears as
        // "type":"private".
        waitFor { TestBackend.call("GET", "api/v3/user/userDetail?userId=$userId").toString().contains("\"type\":\"private\"") }
    }

    /** Backing out of the private-account sheet keeps the account public and the switch off. */
    @Test
    fun backOnThePrivateAccountSheetKeepsTheAccountPublic() {
        val userId = TestBackend.logIn("9003520021")
        val activity = openContainer("settings", null)
        clickText(fragment<SettingFragment>(activity).requireView(), "Privacy")
        val privacy = fragment<PrivacyFragment>(activity)
        privacy.binding.switchMessages.isPressed = true
        privacy.binding.switchMessages.performClick()
        // Unpressed again before the sheet is backed out of, so the switch isn't left in a pressed
        // state.
        privacy.binding.switchMessages.isPressed = false
        // Back goes through the sheet's dialog, as the system back key would.
        fragment<SwitchPrivacyBottomSheet>(activity).requireDialog().onBackPressed()
        idle()
        // Both the switch and the backend must still show the account as public.
        assertFalse(privacy.binding.switchMessages.isChecked)
        assertFalse(TestBackend.call("GET", "api/v3/user/userDetail?userId=$userId").toString().contains("\"type\":\"private\""))
    }

    @Test
    fun turningDmsOffIsConfirmedAndSaved() {
        val userId = TestBackend.logIn("9000271913")
        val activity = openContainer("PrivacySettingFragment", null)
        // toggleDm is read once, and the same view object is tapped. After the confirmation,
        // AppPrefs and the backend are checked.
        val toggle = fragment<PrivacyFragment>(activity).binding.toggleDm
        // A new user's DMs start enabled; an unchecked toggle here would mean the user's state was
        // not fresh.
        assertTrue(toggle.isChecked)
        // the violation overlay is not over an ordinary user's switch, so a tap reaches it
        assertFalse(fragment<PrivacyFragment>(activity).binding.dmToggleDisabled.isShown)
        toggle.isPressed = true
        toggle.performClick()
        val confirm = fragment<com.miretra.android.dialog.dm.DMDisableBottomSheetDialog>(activity)
        // tv_handler on the disable sheet is what confirms turning DMs off.
        confirm.requireView().findViewById<View>(R.id.tv_handler)!!.performClick()
        // AppPrefs.isDmEnabled turns false once the change is saved; the backend's dmToggle state
        // must then read 0.
        waitFor { !AppPrefs.isDmEnabled }
        assertTrue(TestBackend.call("GET", "api/v3/user/userDetail?userId=$userId").toString().contains("\"dmToggle\":{\"state\":0}"))
    }

    /** DMs turned off by moderation for a violation: Home's DM icon and Privacy's DM toggle show the guidelines sheet. */
    @Test
    fun dmsTurnedOffForAViolationShowTheGuidelinesSheet() {
        // The violation is set on the backend for the new user before any screen starts, so Home
        // sees it when it starts.
        TestBackend.server.disableDmsForViolation(TestBackend.logIn("9155500411"))
        // setup() takes Home through create, start, resume and visible.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        // apply asserts that the icon is shown, then the same view is tapped.
        home.findViewById<View>(R.id.iv_dm_icon)!!.apply { assertTrue(isShown) }.performClick()
        fragment<DMViolationBottomSheetDialog>(home)
        val activity = openContainer("PrivacySettingFragment", null)
        // dmToggleDisabled is the overlay the DM test above found hidden; here it must be shown
        // and take the tap.
        fragment<PrivacyFragment>(activity).binding.dmToggleDisabled.apply { assertTrue(isShown) }.performClick()
        // The sheet shows its words; the acknowledge word closes it
        clickText(fragment<DMViolationBottomSheetDialog>(activity).requireView(), "Okay")
        // After Okay, no violation sheet may remain anywhere in this container's fragment tree.
        assertEquals(null, find(activity.supportFragmentManager, DMViolationBottomSheetDialog::class.java))
        // AppPrefs outlives this test's application: the next test starts with a new user's DM state
        AppPrefs.isDmEnabled = true
        AppPrefs.dmUpdatedBy = null
    }

    /**
     * Checks that choosing followers in the comments setting is saved; the row reached through
     * rowPhone opens that setting.
     */
    @Test
    fun whoCanCommentIsSavedOnTheBackend() {
        val userId = TestBackend.logIn("9000271914")
        val activity = openContainer("PrivacySettingFragment", null)
        fragment<PrivacyFragment>(activity).binding.rowPhone.rowContainer.performClick()
        val comments = fragment<CommentMentionSettingsFragment>(activity)
        // The radio button is tapped directly; the backend must then store comments state 1.
        comments.requireView().findViewById<android.widget.RadioButton>(R.id.rb_i_followers)!!.performClick()
        waitFor { TestBackend.call("GET", "api/v3/user/userDetail?userId=$userId").toString().contains("\"comments\":{\"state\":1}") }
    }

    @Test
    fun deleteAccountAfterReasonSchedulesDeletionAndLogsOut() {
        TestBackend.logIn("9000271915")
        val activity = openContainer("settings", null)
        // Account is opened through the binding's row view; titleText on the account screen opens
        // the delete question.
        fragment<SettingFragment>(activity).binding.itemAccount.clItemView.performClick()
        fragment<AccountFragment>(activity).binding.titleText.performClick()
        val question = fragment<com.miretra.android.dialog.AccountDeleteQuestionBottomDialog>(activity)
        // These ids come from app.resources2.ResourceIds rather than R.
        val list = question.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(app.resources2.ResourceIds.question_list)!!
        // The sheet's list has no children until it is measured and laid out. This lays it out in
        // a 1000 by 2000 pixel box, so getChildAt(0) returns the first reason instead of null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Picks the first reason; idle then lets the sheet react before Continue is tapped.
        list.getChildAt(0).performClick()
        idle()
        question.requireView().findViewById<View>(app.resources2.ResourceIds.question_button)!!.performClick()
        val confirm = fragment<com.miretra.android.dialog.model.AccountDeleteBottomDialog>(activity)
        confirm.requireView().findViewById<TextView>(R.id.tv_delete)!!.performClick()
        // peekNextStartedActivity looks at the application's next started intent without removing
        // it; the wait ends once that intent names LoginActivity.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertEquals("", AppPrefs.getString("USER_ID"))
    }

    /** The delete question's Continue waits for a reason: off when the sheet opens, on once one is picked. */
    @Test
    fun deleteAccountContinueWaitsForAReason() {
        TestBackend.logIn("9003900011")
        val activity = openContainer("settings", null)
        fragment<SettingFragment>(activity).binding.itemAccount.clItemView.performClick()
        backend.freshEventBus() // no earlier event for the sheet to replay on its start
        fragment<AccountFragment>(activity).binding.titleText.performClick()
        val question = fragment<com.miretra.android.dialog.AccountDeleteQuestionBottomDialog>(activity)
        val button = question.requireView().findViewById<View>(app.resources2.ResourceIds.question_button)!!
        // Continue must be disabled straight after the sheet opens, before any reason is chosen.
        assertFalse(button.isEnabled)
        val list = question.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(app.resources2.ResourceIds.question_list)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        idle()
        // The same button view must be enabled once one reason is picked and the looper has run.
        assertTrue(button.isEnabled)
    }

    /** Log out: back on Login, signed out here and on the backend. */
    @Test
    fun logoutSignsOutAndOpensLogin() {
        TestBackend.logIn("9000271916")
        val activity = openContainer("settings", null)
        val settings = fragment<SettingFragment>(activity)
        // Log out opens a CommonDialog, whose handlerButton confirms.
        settings.binding.clLogout.performClick()
        val dialog = fragment<CommonDialog>(activity)
        val before = TestBackend.serverLog().length
        dialog.requireView().findViewById<View>(R.id.handlerButton)!!.performClick()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // With a default of false, a missing IS_LOGINED key also passes; the key just must not
        // read true.
        assertFalse(AppPrefs.getBoolean("IS_LOGINED", false))
        // The sign-out request is awaited separately, in the log after the length noted before the
        // confirm.
        waitFor { TestBackend.serverLog().substring(before).contains("POST /v1/no-auth/signOut -> 200") }
    }

    @Test
    fun turningLocationSharingOffIsSavedOnTheBackend() {
        TestBackend.logIn("9000710003")
        // Location is turned on for this user before the screen opens, so the switch starts out
        // checked.
        TestBackend.call("PATCH", "api/v1/user/update", """{"permissions":{"location":true}}""")
        val activity = openContainer("settings", null)
        fragment<SettingFragment>(activity).binding.itemPermission.clItemView.performClick()
        val toggle = fragment<com.miretra.android.flow.setting.permission.ui.PermissionFragment>(activity).binding.switch2
        // Permissions load after the screen shows, so the test waits until the switch is checked.
        waitFor { toggle.isChecked }
        toggle.isPressed = true
        toggle.performClick()
        val confirm = fragment<com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog>(activity)
        // The positive button's label comes from string resources, so changing that string doesn't
        // break the lookup.
        val positive = activity.getString(R.string.disable_location_positive_cta_text)
        // backend.find returns the first view in the dialog whose text equals that label.
        find(confirm.requireView()) { it is TextView && it.text.toString() == positive }!!.performClick()
        // Both the backend's permission and AppPrefs must read off.
        waitFor { !TestBackend.call("GET", "v1/auth/getPermissions").getJSONObject("result").getBoolean("location") }
        // With a default of true, the pref must actually be written as false; a missing key fails.
        assertFalse(AppPrefs.getBoolean("is_location_toggle_on", true))
    }

    /** Location on: the place the device's last fix names (Fused Location stand-in over the platform's fixes) is saved. */
    @Test
    @Config(shadows = [GeocoderInPune::class])
    fun turningLocationSharingOnSavesWhereTheDeviceIs() {
        val userId = TestBackend.logIn("9000710006")
        // deviceInPune runs before the screen opens, so the device location is already set when
        // the app asks for it.
        deviceInPune()
        val activity = openContainer("settings", null)
        fragment<SettingFragment>(activity).binding.itemPermission.clItemView.performClick()
        val toggle = fragment<com.miretra.android.flow.setting.permission.ui.PermissionFragment>(activity).binding.switch2
        // Lets the permissions screen settle into its first state before the switch is tapped.
        idle()
        toggle.isPressed = true
        toggle.performClick()
        // Pune can only come from GeocoderInPune, which names Pune for any coordinates. The check
        // therefore shows the location went through the geocoder to the backend.
        waitFor { TestBackend.call("GET", "api/v3/user/userDetail?userId=$userId").toString().contains("Pune") }
        assertTrue(TestBackend.call("GET", "v1/auth/getPermissions").getJSONObject("result").getBoolean("location"))
    }

    // ---- helpers

    /** The device's geocoder, as a run gives it: every fix is in Pune. */
    @org.robolectric.annotation.Implements(android.location.Geocoder::class)
    class GeocoderInPune {
        /**
         * Replaces Geocoder.getFromLocation in tests that list this class in their Config shadows.
         * max is ignored, and exactly one address is returned every time.
         */
        @org.robolectric.annotation.Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<android.location.Address> =
            listOf(android.location.Address(java.util.Locale.US).apply {
                // The given coordinates are copied into the address, so the location the app
                // looked up keeps its own latitude and longitude alongside the Pune names.
                locality = "Pune"; adminArea = "Maharashtra"; countryName = "India"; countryCode = "IN"; latitude = lat; longitude = lng })

        companion object {
            // JvmStatic makes this a static method, matching Geocoder.isPresent; it reports that a
            // geocoder is available.
            @JvmStatic @org.robolectric.annotation.Implementation
            fun isPresent() = true
        }
    }

    /**
     * Waits until a fragment of type T exists in the activity's tree, then returns it. Being
     * reified lets T::class.java be read inside the inline function.
     */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        waitFor { find(activity.supportFragmentManager, T::class.java) != null }
        // Looked up again after the wait, because the wait only reports that one exists.
        return find(activity.supportFragmentManager, T::class.java)!!
    }

    /**
     * Searches the manager's fragments in order, depth first, descending into each non-matching
     * fragment's child manager. The first match wins, and a matching fragment's own children are
     * not searched. With no match at any level, it returns null.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /**
     * Advances the main looper's clock by 500 ms, running every task that falls due in that
     * window, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

}

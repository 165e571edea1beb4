/*
 * Runs the login screens end to end under Robolectric against TestBackend. It covers phone codes
 * typed, resent and refused, sign-up with a name or after an invite, and Google sign-in answered
 * with a cancelled or a built account result. It also covers the GDPR popup by SIM country, the
 * privacy link and the coming-soon screen. Every test opens LoginActivity through openLogin, which
 * records it in current for waitFor's timeout message. The helpers find fragments anywhere in the
 * fragment tree, and they poll through backend.waitFor or idle the main looper so network and UI
 * work finish between taps.
 */
package com.miretra.android.flow.login.ui

import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.TestBackend
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.loginViaMobile.OtpVerifyFragment
import com.miretra.android.flow.onboarding.ui.EnterNameFragment
import com.miretra.android.flow.onboarding.ui.GDPRBottomDialog
import com.miretra.android.flow.onboarding.ui.GetStartedFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Login jobs and the sign-in stand-ins they go through, from the login screen the launcher opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginJobsTest {

    /** AppPrefs (a process-wide object) outlives each test's application: start signed out. */
    @org.junit.Before
    fun signedOut() = AppPrefs.clearAll()

    @Test
    fun getStartedCarouselOffersPhoneLogin() {
        val activity = openLogin()
        val started = fragment<GetStartedFragment>(activity)
        // count rather than any: exactly one onboarding page must be attached among get started's
        // child fragments.
        assertEquals(1, started.childFragmentManager.fragments.count { it is com.miretra.android.flow.onboarding.ui.OnboardingChildFragment })
        activity.v<android.view.View>(R.id.layout_phone_login).performClick()
        idle()
        fragment<LoginFragment>(activity)
        val mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance()
        // Each recorded event is a pair whose first is the event name; toList searches a copy of
        // the list.
        waitFor { mixpanel.events.toList().any { it.first == analytics.AnalyticsEvent.LOGIN_STARTED.title } }
    }

    @Test
    fun phoneLoginWithTypedCodeOpensHome() {
        val phone = "9000271901"
        val userId = TestBackend.signUp(phone, "Asha")
        // Marks the account's onboarding complete on the backend, so this login is expected to
        // open home rather than onboarding.
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        val activity = openLogin()
        val home = typeCode(activity, requestCode(activity, phone))
        assertEquals(HomeNewActivity::class.java.name, home)
        // IS_LOGINED and USER_ID in AppPrefs are what these tests take as the signed-in state.
        assertTrue(AppPrefs.getBoolean("IS_LOGINED", false))
        assertEquals(userId, AppPrefs.getString("USER_ID"))
    }

    @Test
    fun resendSendsANewCodeThatLogsIn() {
        val phone = "9000271902"
        TestBackend.signUp(phone, "Ravi")
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        val activity = openLogin()
        val first = requestCode(activity, phone)
        val otp = fragment<OtpVerifyFragment>(activity)
        // Enables the resend button directly instead of waiting for it to become available.
        otp.updateResendButton(true)
        // The log length before the tap is where otp starts looking, so the resent code is read
        // and not the first one already in the log.
        val before = TestBackend.serverLog().length
        activity.v<TextView>(R.id.tv_resend).performClick()
        val second = TestBackend.otp(phone, before)
        assertNotEquals("", second)
        assertEquals(HomeNewActivity::class.java.name, typeCode(activity, second))
        assertTrue(first.isNotEmpty())
    }

    @Test
    fun newNumberSignsUpWithTheEnteredName() {
        val phone = "9000271903"
        val activity = openLogin()
        // A number with no account: typeCode returns null here, because the app answers with the
        // name screen and starts no activity.
        typeCode(activity, requestCode(activity, phone))
        val enterName = fragment<EnterNameFragment>(activity)
        enterName.requireView().v<EditText>(R.id.fName).setText("Meera")
        enterName.requireView().v<EditText>(R.id.lName).setText("Rao")
        enterName.requireView().v<TextView>(R.id.btn_next_screen).performClick()
        // Sign-up completes asynchronously; IS_LOGINED turns true once it has.
        waitFor { AppPrefs.getBoolean("IS_LOGINED", false) }
        assertEquals("Meera", AppPrefs.getString("USER_FNAME", ""))
        // The backend's own user record must carry the entered name, not only the local prefs.
        val me = TestBackend.call("GET", "v1/auth/user?userId=${AppPrefs.getString("USER_ID")}")
        assertTrue(me.toString(), me.toString().contains("Meera"))
    }

    /** A wrong code is refused by the backend: the code screen says so and nobody is logged in. */
    @Test
    fun wrongCodeIsRefusedWithAMessage() {
        val phone = "9000271906"
        TestBackend.signUp(phone, "Dev")
        val activity = openLogin()
        // Changes every digit so the code cannot match: 9 becomes 0 and any other digit goes up by
        // one, so 482913 becomes 593024.
        val wrong = requestCode(activity, phone).map { if (it == '9') '0' else it + 1 }.joinToString("")
        // null means no activity started; the wait in typeCode ended on the invalid-code message
        // instead.
        assertEquals(null, typeCode(activity, wrong))
        assertEquals(android.view.View.VISIBLE, activity.v<TextView>(R.id.tv_invalid_code).visibility)
        assertEquals(false, AppPrefs.getBoolean("IS_LOGINED", false))
    }

    /** A sign-up after an invite link (the sender the link handler stored) tells the backend who referred the user. */
    @Test
    fun signUpFromAnInviteCreditsTheSender() {
        val sender = TestBackend.signUp("9000271904", "Nila")
        // fbqsid is the pref key that holds the invite sender's user id before login opens.
        AppPrefs.put("fbqsid", sender)
        val activity = openLogin()
        typeCode(activity, requestCode(activity, "9000271905"))
        val enterName = fragment<EnterNameFragment>(activity)
        enterName.requireView().v<EditText>(R.id.fName).setText("Kiran")
        enterName.requireView().v<TextView>(R.id.btn_next_screen).performClick()
        waitFor { AppPrefs.getBoolean("IS_LOGINED", false) }
        assertEquals("Kiran", AppPrefs.getUserName())
        val joined = AppPrefs.getString("USER_ID")
        // Switches the backend session to the sender, so the getActivity call below reads the
        // sender's activity, which should come to name the new user's id.
        TestBackend.logIn("9000271904")
        waitFor { TestBackend.call("GET", "v1/auth/getActivity").toString().contains(joined) }
    }

    /** The Google sign-in stand-in answers as a failed sign-in: the user stays on get started, phone login still offered. */
    @Test
    fun googleSignInFailsAndPhoneLoginStays() {
        val activity = openLogin()
        activity.v<android.view.View>(R.id.tv_google_login).performClick()
        idle()
        // The intent the Google button started for a result; answering it with RESULT_CANCELED and
        // no data makes the sign-in fail.
        val result = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(result.intent, android.app.Activity.RESULT_CANCELED, null)
        idle()
        fragment<GetStartedFragment>(activity)
        // isShown needs the view and all its ancestors visible, so get started must still be on
        // screen.
        assertTrue(activity.v<android.view.View>(R.id.layout_phone_login).isShown)
        assertEquals(false, AppPrefs.getBoolean("IS_LOGINED", false))
    }

    /** A Google account result: the account its ID token names signs up (with the name entered), and signs in as itself next time. */
    @Test
    fun googleSignInRegistersTheTokensAccountThenSignsItIn() {
        val activity = openLogin()
        // A first choice of this account lands on the name screen, since the account is new.
        chooseGoogleAccount(activity, "g-1077")
        val enterName = fragment<EnterNameFragment>(activity)
        enterName.requireView().v<EditText>(R.id.fName).setText("Gita")
        enterName.requireView().v<TextView>(R.id.btn_next_screen).performClick()
        waitFor { AppPrefs.getString("USER_ID", "").isNotEmpty() }
        val registered = AppPrefs.getString("USER_ID")
        assertTrue(TestBackend.call("GET", "v1/auth/user?userId=$registered").toString().contains("Gita"))
        // Clears the local session so the second choice of the same account is a fresh sign-in,
        // which must give back the user id registered above.
        AppPrefs.clearAll()
        chooseGoogleAccount(openLogin(), "g-1077")
        waitFor { AppPrefs.getBoolean("IS_LOGINED", false) }
        assertEquals(registered, AppPrefs.getString("USER_ID"))
    }

    @Test
    fun gdprPopupForEeaSimIsAcceptedOnce() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // SIM country de lies inside the EEA, so get started is expected to attach the consent
        // dialog under the tag gdpr; the cast fails if it is absent.
        shadowOf(telephony).setSimCountryIso("de")
        val activity = openLogin()
        val gdpr = fragment<GetStartedFragment>(activity).childFragmentManager.findFragmentByTag("gdpr") as GDPRBottomDialog
        gdpr.requireView().v<android.widget.CheckBox>(R.id.btn_action).performClick()
        gdpr.requireView().v<TextView>(R.id.btn_accept).performClick()
        idle()
        // Acceptance is kept in DevicePref, which signedOut does not clear.
        assertTrue(DevicePref.getBoolean("isPrivacyPopupShown", false))
    }

    /** Outside the EEA and the UK no consent popup stands in the way. */
    @Test
    fun noGdprPopupOutsideTheEea() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimCountryIso("in")
        // Resets the flag so that an earlier acceptance cannot be what keeps the popup away.
        DevicePref.put("isPrivacyPopupShown", false)
        val activity = openLogin()
        assertEquals(null, fragment<GetStartedFragment>(activity).childFragmentManager.findFragmentByTag("gdpr"))
    }

    @Test
    fun privacyPolicyLinkOpensTheConfiguredPage() {
        val activity = openLogin()
        val note = activity.v<TextView>(R.id.tv_privacy_policy_note)
        val text = note.text as Spanned
        val start = text.toString().indexOf("Privacy Policy")
        // The span is looked up at the phrase's first character; single fails unless exactly one
        // clickable span covers it, and onClick is called as a tap would call it.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(note)
        idle()
        val web = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The web view fragment receives its page through the url argument.
        assertEquals("https://miretra.example/privacy", web.requireArguments().getString("url"))
    }

    /** A number from a country the backend doesn't serve yet: the coming-soon screen takes an e-mail to be told. */
    @Test
    fun unservedCountryShowsComingSoonAndTakesAnEmail() {
        val activity = openLogin()
        activity.v<android.view.View>(R.id.layout_phone_login).performClick()
        idle()
        // Country code 44 is picked after the phone screen opens; the test expects the backend not
        // to serve it, so proceed leads to the coming-soon screen.
        activity.v<com.hbb20.CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(44)
        activity.v<EditText>(R.id.et_phone_number).setText("7400123456")
        activity.v<TextView>(R.id.tv_proceed).performClick()
        val soon = fragment<com.miretra.android.flow.onboarding.ui.AppComingSoonFragment>(activity)
        soon.requireView().v<EditText>(R.id.et_email).setText("asha.uk@example.com")
        soon.requireView().v<TextView>(R.id.btn_submit).performClick()
        val mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance()
        // The submitted e-mail must travel as the email property of the NOTIFY_ME_CLICKED event.
        waitFor { mixpanel.events.toList().any { it.first == analytics.AnalyticsEvent.NOTIFY_ME_CLICKED.title && it.second.optString("email") == "asha.uk@example.com" } }
    }

    // ---- helpers

    /** Google login from get started, answered as the account chooser does: the account [sub], with its ID token (a JWT naming it). */
    private fun chooseGoogleAccount(activity: FragmentActivity, sub: String) {
        activity.v<android.view.View>(R.id.tv_google_login).performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The claims are Base64url-encoded without padding, as a JWT payload is, and their sub
        // names the account.
        val claims = java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"iss":"https://accounts.google.com","sub":"$sub","email":"$sub@gmail.example"}""".toByteArray())
        // expirationTime is in seconds, one hour ahead: a clock of 1,700,000,000,000 ms gives
        // 1,700,003,600.
        val account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab("""{"id":"$sub","tokenId":"eyJhbGciOiJSUzI1NiJ9.$claims.c2ln",
            "email":"$sub@gmail.example","expirationTime":${System.currentTimeMillis() / 1000 + 3600},"grantedScopes":[],"obfuscatedIdentifier":"$sub"}""")
        // RESULT_OK, with the account and a success status under the extras keys the sign-in
        // result is read from.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS))
        idle()
    }

    private fun openLogin(): FragmentActivity {
        // Touches the test server before the activity is built, so it is in place when login
        // starts.
        TestBackend.server
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Kept so that waitFor's timeout message can list this activity's fragments.
        current = activity
        fragment<GetStartedFragment>(activity)
        idle()
        return activity
    }

    /** Phone login from get started: the number typed, proceed; returns the code the backend sent. */
    private fun requestCode(activity: FragmentActivity, phone: String): String {
        activity.v<android.view.View>(R.id.layout_phone_login).performClick()
        idle()
        activity.v<EditText>(R.id.et_phone_number).setText(phone)
        val before = TestBackend.serverLog().length
        activity.v<TextView>(R.id.tv_proceed).performClick()
        // Reads the code the backend logged for this phone after the proceed tap; the code screen
        // may not be showing yet, hence the wait that follows.
        val otp = TestBackend.otp(phone, before)
        waitFor { activity.supportFragmentManager.fragments.any { it is OtpVerifyFragment } }
        return otp
    }

    /**
     * Types the code into the code boxes; returns the class of the activity the app starts next, or null when the app
     * answers without one (a new number's name screen, a refused code).
     */
    private fun typeCode(activity: FragmentActivity, otp: String): String? {
        val boxes = activity.v<LinearLayout>(R.id.ll_otp)
        // Digit i goes into child i of ll_otp; the code must have no more digits than there are
        // boxes, or getChildAt gives null and the cast throws.
        otp.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        var next: String? = null
        waitFor {
            // nextStartedActivity removes the intent it returns from Robolectric's queue, so its
            // class is kept in next as soon as one appears.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
            // Three outcomes end the wait: an activity started, the name screen attached, or the
            // invalid-code message visible.
            next != null || find(activity.supportFragmentManager, EnterNameFragment::class.java) != null ||
                activity.v<TextView>(R.id.tv_invalid_code).visibility == android.view.View.VISIBLE
        }
        return next
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        waitFor { find(activity.supportFragmentManager, T::class.java) != null }
        // Searched again after the wait; the !! fails only if the fragment went away in between.
        return find(activity.supportFragmentManager, T::class.java)!!
    }

    /**
     * Each fragment is matched against the type before its children are searched, and its siblings
     * only after its whole subtree, so the first match found is depth-first.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /**
     * Throws when the id is not in the current layout, so a missing view fails the test at once.
     */
    private fun <T : android.view.View> FragmentActivity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : android.view.View> android.view.View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Advances main looper time by 500 ms, running every task due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Idles the main looper while background work (network, Rx, coroutines) finishes; a timeout tells what the screen showed. */
    private fun waitFor(done: () -> Boolean) = backend.waitFor({ "the app; fragments " + current?.supportFragmentManager?.fragments?.map { f -> f.javaClass.simpleName + f.childFragmentManager.fragments.map { it.javaClass.simpleName } } + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }, done = done)

    /**
     * The activity openLogin last opened; null before that, and read only by waitFor's timeout
     * message.
     */
    private var current: FragmentActivity? = null
}

package com.miretra.android.flow.onboarding.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.deviceInPune
import backend.TestBackend
import backend.clickText
import backend.editTexts
import backend.find
import backend.followStarted
import backend.texts
import backend.openContainer
import backend.texts
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.flow.onboarding.ui.newFlow.OBAddDobFragment
import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Onboarding jobs for a signed-in user, from the screens the app opens for them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingJobsTest {

    /** A signed-in user who has not finished onboarding starts with the first configured step, date of birth, then the next one. */
    @Test
    fun onboardingStepsFollowTheConfiguredOrder() {
        val activity = confirmDateOfBirth("9000271921", "1990")
        fragment<com.miretra.android.flow.onboarding.ui.newFlow.OBFindPeopleFragment>(activity)
    }

    /** The minimum age: a confirmed date of birth under 18 ends in the refusal dialog, not the next step. */
    @Test
    fun underAgeDateOfBirthIsRefused() {
        val activity = confirmDateOfBirth("9000271923", "2015")
        fragment<com.miretra.android.flow.onboarding.ui.dialog.InvalidDobDialog>(activity)
    }

    /**
     * Every step of the default order by taps: people, five interests, bio and photo skipped, location
     * allowed last, whose completion sends the user update and ends onboarding, kept at the next login.
     */
    @Test
    fun aNewUserGoesThroughEveryStepToTheEnd() {
        val activity = confirmDateOfBirth("9000271924", "1990", signedUpByPhone("9000271924"))
        clickText(toTheBioStep(activity).requireView(), "Skip")
        clickText(fragment<com.miretra.android.flow.onboarding.ui.newFlow.OBAddPhotoFragment>(activity).requireView(), "Skip")
        deviceInPune() // the system's permission prompt, allowed
        val from = TestBackend.serverLog().length
        clickText(fragment<com.miretra.android.flow.onboarding.ui.newFlow.OBLocationFragment>(activity).requireView(), "Allow location")
        waitFor { AppPrefs.getBoolean("IS_OB_COMPLETED", false) }
        // the next login keeps it
        backend.awaitRequest(from, "POST /api/v3/user/userLastActivity -> 200")
        TestBackend.logIn("9000271924")
        org.junit.Assert.assertTrue(AppPrefs.getBoolean("IS_OB_COMPLETED", false))
    }

    /** Google sign-up: the bio step offers the backend's sentence to fill, and Save sends the answer. */
    @Test
    fun aGoogleSignUpFillsTheBioSentenceAndSavesIt() {
        val bio = toTheBioStep(confirmDateOfBirth("", "1990", signedUpByGoogle("g-4305"))).requireView()
        org.junit.Assert.assertTrue(texts(bio).toString(), texts(bio).joinToString("").contains("I feel at home when"))
        editTexts(bio).first().setText("the sea is near")
        clickText(bio, "Save")
        waitFor { TestBackend.call("GET", "api/v3/user/userDetail").getJSONObject("result").getJSONObject("data").getJSONObject("shortBio").toString().contains("the sea is near") }
    }

    /** Save with no bio kept sends nothing and leaves no loader turning over the step. */
    @Test
    fun savingABioWithNoneKeptLeavesNoLoaderTurning() {
        AppPrefs.clearAll()
        val bio = com.miretra.android.flow.onboarding.ui.vm.OBAddBioViewModel()
        bio.updateUserApiCall(com.miretra.android.appdata.dto.response.ShortBio.ShortBioAnswer())
        org.junit.Assert.assertNull(bio.loaderState.value?.state)
    }

    @Test
    fun checklistShowsTheBackendTasksAndCanBeTurnedOff() {
        TestBackend.logIn("9000271922")
        val args = android.os.Bundle().apply { putParcelable("arg_event_data", app.analytics4.ObChecklistEventData(navigatedFrom = analytics.Screen.HOME)) }
        val activity = openContainer("ObChecklistFragment", args)
        current = activity
        val checklist = fragment<OBCheckListFragment>(activity)
        waitFor { checklist.binding.optionList.adapter?.itemCount == 5 }
        checklist.binding.selectBox.performClick()
        val sheet = fragment<PositiveNegativeActionBottomSheet>(activity)
        val sure = activity.getString(R.string.i_m_sure)
        find(sheet.requireView()) { it is TextView && it.text.toString() == sure }!!.performClick()
        waitFor { TestBackend.call("GET", "api/v3/onboarding/obChecklist").getString("showChecklist").isEmpty() }
    }

    /** The checklist's journal row opens today's prompt though Home was stopped under the list, as Android stops it. */
    @Test
    fun theJournalRowOpensTodaysPromptWithHomeStoppedUnderTheList() {
        val home = homeWithTheChecklistCard("9004200901")
        home.pause()
        val list = followStarted()
        home.stop()
        clickText(list.window.decorView, "Write your first journal")
        home.restart().resume()
        waitFor { home.get().supportFragmentManager.fragments.any { it is com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew } }
    }

    /** A row's task runs once; a new Home after the "Join a club" row (a restart from the launcher) opens on Home, not Clubs. */
    @Test
    fun aNewHomeAfterTheClubRowDoesNotLandOnClubs() {
        val home = homeWithTheChecklistCard("9004201001")
        clickText(followStarted().window.decorView, "Join a club")
        fun tab(a: HomeNewActivity) = a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.navigation)!!.selectedTabPosition
        waitFor { tab(home.get()) == HomeNewActivity.TAB_CLUBS }
        home.pause().stop().destroy()
        val again = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get().also { current = it }
        backend.settle()
        org.junit.Assert.assertEquals(HomeNewActivity.TAB_HOME, tab(again))
    }

    /** An answer to onboarding's three questions is posted to the journal alone (not also to clubs/post, with no club). */
    @Test
    fun anAnswerToTheThreeQuestionsIsPostedToTheJournal() {
        TestBackend.logIn("9004601101")
        val from = TestBackend.serverLog().length
        val screen = openContainer("answerThreeQuestionsFragment", android.os.Bundle().apply { putBoolean("argIsOnboardingFlow", true) }).also { current = it }
        screen.findViewById<View>(R.id.fill_path_blank_general)!!.performClick()
        val fill = fragment<com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew>(screen)
        waitFor { fill.view?.findViewById<View>(R.id.journalEditor)?.let { editTexts(it).isNotEmpty() } == true }
        backend.settle(3000)
        editTexts(fill.requireView().findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("the smell of pine") }
        backend.settle(1000)
        fill.requireView().findViewById<View>(R.id.closeImage)!!.performClick()
        waitFor { texts(screen.window.decorView).contains("Answered 1/3") }
        waitFor { TestBackend.call("GET", "api/v3/user/posts").toString().contains("the smell of pine") }
        backend.settle(1000)
        org.junit.Assert.assertFalse(TestBackend.serverLog().substring(from), TestBackend.serverLog().substring(from).contains("clubs/post"))
    }

    // ---- helpers

    /** [phone]'s home once it shows the checklist card, whose "Get started" has been tapped (the list is about to open). */
    private fun homeWithTheChecklistCard(phone: String): ActivityController<HomeNewActivity> {
        TestBackend.logIn(phone)
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        current = home.get()
        fun card() = home.get().supportFragmentManager.fragments.filterIsInstance<HomeContainerFragmentNew>().flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is HomeFeedFragment && it.view?.let { v -> texts(v).contains("Get started") } == true }
        waitFor { card() != null }
        clickText(card()!!.requireView(), "Get started")
        return home
    }

    /**
     * A signed-in user who has not finished onboarding, on the first configured step (date of birth), enters
     * 4 July of [year] and confirms the age shown.
     */
    private fun confirmDateOfBirth(phone: String, year: String, activity: FragmentActivity = loggedIn(phone)): FragmentActivity {
        val dob = fragment<OBAddDobFragment>(activity)
        dob.binding.secondInput.setText("07")
        dob.binding.firstInput.setText("04")
        dob.binding.thirdInput.setText(year)
        dob.binding.headerText.performClick()
        val confirm = fragment<com.miretra.android.flow.onboarding.ui.dialog.ConfirmDobDialog>(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user reads the age before confirming
        confirm.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        return activity
    }

    private fun loggedIn(phone: String): FragmentActivity {
        TestBackend.logIn(phone)
        AppPrefs.put("IS_LOGINED", true)
        AppPrefs.put("IS_OB_COMPLETED", false)
        shadowOf(Looper.getMainLooper()).idle() // the app's start (remote config fetch) is done before login opens
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { current = it }
    }

    /** The people step passed and five interests picked: the bio step. */
    private fun toTheBioStep(activity: FragmentActivity): Fragment {
        fragment<com.miretra.android.flow.onboarding.ui.newFlow.OBFindPeopleFragment>(activity).binding.titleText.performClick()
        val interests = fragment<com.miretra.android.flow.clubs.ui.dialogs.report.ObInterestPickerFragment>(activity)
        val chips = mutableListOf<View>()
        find(interests.binding.interestWidget) { if (it is com.google.android.material.chip.Chip) chips += it; false }
        chips.take(5).forEach { it.performClick() }
        clickText(interests.requireView(), "Continue")
        return fragment<com.miretra.android.flow.onboarding.ui.newFlow.OBAddBioFragment>(activity)
    }

    /** A new Google account through the login screens: the account chooser's answer for [sub] (an ID token naming it), a first name. */
    private fun signedUpByGoogle(sub: String): FragmentActivity {
        val activity = loginScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user reads get started
        activity.findViewById<View>(R.id.tv_google_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val claims = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$sub","email":"$sub@gmail.example"}""".toByteArray())
        val account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab("""{"id":"$sub","tokenId":"eyJhbGciOiJSUzI1NiJ9.$claims.c2ln",
            "email":"$sub@gmail.example","expirationTime":${System.currentTimeMillis() / 1000 + 3600},"grantedScopes":[],"obfuscatedIdentifier":"$sub"}""")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS))
        return enterName(activity)
    }

    /** The login screen the launcher opens for a signed-out user. */
    private fun loginScreen(): FragmentActivity {
        TestBackend.server
        AppPrefs.clearAll()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { current = it }
        waitFor { activity.findViewById<View>(R.id.layout_phone_login) != null || activity.findViewById<View>(R.id.et_phone_number) != null }
        return activity
    }

    /** A first name on the sign-up's name screen. */
    private fun enterName(activity: FragmentActivity): FragmentActivity {
        val name = fragment<com.miretra.android.flow.onboarding.ui.EnterNameFragment>(activity).requireView()
        name.findViewById<EditText>(R.id.fName)!!.setText("Nova")
        name.findViewById<View>(R.id.btn_next_screen)!!.performClick()
        return activity
    }

    /** A new number through the login screens: phone, the code the backend sent, a first name. */
    private fun signedUpByPhone(phone: String): FragmentActivity {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.layout_phone_login)?.performClick() // get started, when it shows first
        waitFor { activity.findViewById<EditText>(R.id.et_phone_number) != null }
        activity.findViewById<EditText>(R.id.et_phone_number)!!.setText(phone)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user types the number
        activity.findViewById<View>(R.id.tv_proceed)!!.performClick()
        waitFor { TestBackend.serverLog().contains("OTP for +91 $phone") && activity.findViewById<View>(R.id.ll_otp) != null }
        val boxes = activity.findViewById<LinearLayout>(R.id.ll_otp)!!
        TestBackend.otp(phone).forEachIndexed { i, digit -> (boxes.getChildAt(i) as EditText).setText(digit.toString()) }
        return enterName(activity)
    }

    private var current: FragmentActivity? = null

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        waitFor { find(activity.supportFragmentManager, T::class.java) != null }
        return find(activity.supportFragmentManager, T::class.java)!!
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /** Idles the main looper while background work (network, coroutines) finishes; a timeout tells what the screen showed. */
    private fun waitFor(done: () -> Boolean) = backend.waitFor({ "the app; fragments " + current?.supportFragmentManager?.fragments?.map { f -> f.javaClass.simpleName + f.childFragmentManager.fragments.map { it.javaClass.simpleName } } + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }, done = done)
}

/*
 * Robolectric tests that drive the app's share flows through real activities and a test backend.
 * Each test logs a user in, opens a screen (usually from Home), taps a share control, and then
 * checks the chooser intent or the effect on the server. The helpers home, container, homeFeed,
 * writeTodaysPrompt and weeklyCard build that path. Most tests clear Robolectric's record of
 * started activities before the tap, so startedActivity and followStarted read what that tap
 * started. The @Before hook empties FileProvider's static cache for each test, and
 * withShareQuestion sets and then removes two remote-config entries around a block so that
 * experiment state does not carry into other tests.
 */
package com.miretra.android.lwcommonui.view

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.TextView
import android.widget.EditText
import backend.TestBackend
import backend.texts
import backend.awaitRequest
import backend.startedActivity
import backend.waitFor
import backend.editTexts
import backend.find
import backend.freshEventBus
import app.binding.shouldShowShareQuestion
import backend.followStarted
import backend.settle
import unnamed.QuestionPublicShareDialog
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import unnamed.JsInterventionBottomDialog
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.cards.send.CTSendCardLocation
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.sendcard.ui.SendCardActivity
import com.miretra.android.R
import com.miretra.android.view.widgets.FillPathEditText
import com.miretra.android.view.widgets.UserNameFillPathEditText
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.shareable.ui.WeeklyShareableFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sharing out of the app: QR code / profile link, cards, the chooser the app starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareJobsTest {

    /**
     * A getter rather than a stored value, so each read returns the Application of the test now
     * running instead of one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** FileProvider keeps the first test's file roots in a static cache, and the sandbox lives through the whole run. */
    @Before
    fun forgetEarlierFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Back from my QR code closes it. */
    @Test
    fun backFromMyQrCodeClosesIt() {
        TestBackend.logIn("9000600409")
        // container clears the started-activity record, asks Home to open the container for this
        // tag, and returns the activity that call started.
        val screen = container(home(), "selfUserQRCodeFragment")
        screen.onBackPressed()
        // Checked through waitFor rather than asserted once, so the close may happen after
        // onBackPressed has returned.
        waitFor({ "the QR screen to close" }) { screen.isFinishing }
    }

    @Test
    fun myQrCodeIsShownAndSharedWithMyProfileLink() {
        // The value logIn returns is kept because the resolved profile link must contain it.
        val me = TestBackend.logIn("9000600401")
        val screen = container(home(), "selfUserQRCodeFragment")
        // single() fails the test if the container holds no QR fragment or more than one.
        val qr = screen.supportFragmentManager.fragments.filterIsInstance<ShareSelfQRCodeFragment>().single()
        // Share is tapped only after the QR image is set, so the shared stream comes from a drawn
        // code.
        waitFor({ "the QR code" }) { qr.binding.ivQrCode.drawable != null }
        qr.binding.tvShareQr.performClick()
        val chooser = startedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent under EXTRA_INTENT, and the shared image travels
        // as its EXTRA_STREAM.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))
        // The regex stops at the first whitespace, so words after the link in the share text are
        // left out; the !! fails the test if the text has no http or https link.
        val link = Regex("https?://\\S+").find(share.getStringExtra(Intent.EXTRA_TEXT)!!)!!.value
        var opened: Uri? = null
        // Resolution is asynchronous, and the listener only records the deep link; the wait below
        // blocks until it has fired.
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(link)).addOnSuccessListener { opened = it.link }
        waitFor({ "the link to resolve" }) { opened != null }
        assertTrue(opened.toString(), opened.toString().contains(me))
    }

    @Test
    fun weeklySummaryOpensAsAShareableCardOfTheWeek() {
        val shown = weeklyCard("9000600402")
        // The server's dateRange is the expected text, so the card must show the same string the
        // summary endpoint returns.
        val week = TestBackend.call("GET", "api/v1/user/profile/summary").getString("dateRange")
        assertEquals(week, shown.requireView().findViewById<TextView>(R.id.txt_date_range)!!.text.toString())
    }

    /** The weekly card's Share draws the card and hands the image to the chooser. */
    @Test
    fun theWeeklyCardIsSharedAsAnImage() {
        // weeklyCard has already waited for the date range, so Share is tapped on a fully filled
        // card.
        weeklyCard("9000600405").requireView().findViewById<View>(R.id.btn_share)!!.performClick()
        assertNotNull(awaitChooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    /** [phone]'s weekly summary, its share icon tapped: the shareable card of the week it opens. */
    private fun weeklyCard(phone: String): WeeklyShareableFragment {
        TestBackend.logIn(phone)
        // Posts one journal answer before the summary is opened, so the week being summarized has
        // an entry.
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"0":"the sea"}}}""")
        val summary = container(home(), "weeklySummaryFragment")
        summary.findViewById<View>(R.id.share)!!.performClick()
        // Robolectric records a started activity but does not launch it. The test checks the
        // intent's target, then builds ShareableContainer itself from that same intent.
        val card = startedActivity()
        assertEquals(ShareableContainer::class.java.name, card.component!!.className)
        val screen = Robolectric.buildActivity(ShareableContainer::class.java, card).setup().get()
        // singleOrNull stays null until exactly one weekly fragment exists, and the loop keeps
        // waiting until that fragment also has a view.
        waitFor({ "the weekly card" }) { screen.supportFragmentManager.fragments.filterIsInstance<WeeklyShareableFragment>().singleOrNull()?.view != null }
        val shown = screen.supportFragmentManager.fragments.filterIsInstance<WeeklyShareableFragment>().single()
        val week = TestBackend.call("GET", "api/v1/user/profile/summary").getString("dateRange")
        // The date range can arrive after the view is created, so this waits for the text to equal
        // the server's value instead of reading it at once.
        waitFor({ "the week $week on the card" }) { shown.requireView().findViewById<TextView>(R.id.txt_date_range)!!.text.toString() == week }
        return shown
    }

    @Test
    fun aFilledInCardReachesTheFriend() {
        TestBackend.logIn("9000600403")
        val friend = TestBackend.signUp("9000600404", "Cardfriend")
        // Logging in again after signUp makes the sender the active user for the rest of the test.
        TestBackend.logIn("9000600403")
        // As the friends list starts it for a friend (FriendRelationListFragment).
        val intent = Intent(app, SendCardActivity::class.java)
            .putExtra("sendCardWithContact", ContactModel(friend, "Cardfriend Test", "", "Cardfriend", "Test", type = "miretra"))
            .putExtra("ca_screen", EntryPoint.FRIENDSHIP)
            .putExtra("ca_location", CTSendCardLocation.CARD)
        val screen = Robolectric.buildActivity(SendCardActivity::class.java, intent).setup().get()
        waitFor({ "the card templates" }) { find(screen.window.decorView) { it is TextView && it.text.startsWith("I smile when I think of") } != null }
        // The template is found by the start of its text, not by an id.
        val card = find(screen.window.decorView) { it is TextView && it.text.startsWith("I smile when I think of") }
        var row: View? = card
        // Climbs from the matched text through its parents until it reaches a view with a click
        // listener, which is the tappable template row; the !! below fails the test if no ancestor
        // has one.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        waitFor({ "the card's blank" }) { screen.findViewById<EditText>(R.id.send_card_path) != null }
        // Lets pending work finish so the blank's selection is in place before the text is
        // replaced.
        settle()
        val path = screen.findViewById<EditText>(R.id.send_card_path)!!
        // Replaces the current selection with the answer, which is how typing into the blank under
        // the cursor behaves.
        path.text.replace(path.selectionStart, path.selectionEnd, "the rain")
        // Records the log length now, so awaitRequest only matches requests made after Send is
        // tapped.
        val before = TestBackend.serverLog().length
        screen.findViewById<View>(R.id.toolbar_button)!!.performClick()
        awaitRequest(before, "POST /v1/auth/card/send")
        // The test switches to the friend and reads their activity, so the card is proven to have
        // arrived and not only to have been sent.
        TestBackend.logIn("9000600404")
        val activity = TestBackend.call("GET", "v1/auth/getActivity").toString()
        assertTrue(activity, activity.contains("sent you a card"))
    }

    /** A path set again (a card's, a name's) has just its own blank, and typing in it moves that blank's end once. */
    @Test
    fun aPathSetAgainKeepsOneBlank() {
        val path = FillPathEditText(app, Robolectric.buildAttributeSet().build())
        path.setPathString("I smile at ____")
        path.setPathString("I smile at ____")
        // The text is 23 long after setPathString, so the blank spans 11 to 23. Replacing those 12
        // characters with the 4 of "rain" should move the end to 15; a second blank would leave
        // extra text or a second range.
        path.text!!.replace(11, 23, "rain")
        assertEquals("I smile at rain", path.text.toString())
        // Exactly one range must remain, ending at 11 + 4 = 15.
        assertEquals(listOf(11 to 15), path.list.map { it.start to it.end })
        val name = UserNameFillPathEditText(app, Robolectric.buildAttributeSet().build())
        name.setPathString("My name is ____")
        name.setPathString("My name is ____")
        // Setting the name path twice still gives one blank at 11 to 23, and the length check
        // below shows nothing was appended.
        assertEquals(listOf(11 to 23), name.list.map { it.start to it.end })
        assertEquals(23, name.text!!.length)
    }

    @Test
    fun myPostIsSharedAsAnImageCardToOtherApps() {
        TestBackend.logIn("9000770101")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the harbour"}}}""")
        val home = home()
        // Cleared after Home is built, so any activity Home starts on its own is not taken for the
        // card.
        shadowOf(app).clearNextStartedActivities()
        // isShown skips share buttons that exist but are hidden, so the tap lands on a visible
        // post.
        waitFor({ "my post's share button" }) { find(home.window.decorView) { it.id == R.id.img_share && it.isShown } != null }
        find(home.window.decorView) { it.id == R.id.img_share && it.isShown }!!.performClick()
        val card = startedActivity()
        assertEquals(ShareableContainer::class.java.name, card.component!!.className)
        val screen = Robolectric.buildActivity(ShareableContainer::class.java, card).setup().get()
        waitFor({ "my post on the card" }) { texts(screen.window.decorView).any { it.contains("the harbour") } }
        // Lets the card finish laying out before Share draws it into an image.
        settle()
        screen.findViewById<View>(R.id.ib_share)!!.performClick()
        assertNotNull(awaitChooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun afterMyFirstPostIAmAskedToShareItAsACard() {
        freshEventBus()
        TestBackend.logIn("9000930711")
        val home = home()
        writeTodaysPrompt(home, "the first light")
        // The prompt sheet is found by its tag and is ready only once its view exists.
        waitFor({ "the ask to share" }) { home.supportFragmentManager.findFragmentByTag("SharePromptBottomSheetDialog")?.view != null }
        val ask = home.supportFragmentManager.findFragmentByTag("SharePromptBottomSheetDialog")!!.requireView()
        shadowOf(app).clearNextStartedActivities()
        ask.findViewById<View>(R.id.tv_handler)!!.performClick()
        assertEquals(ShareableContainer::class.java.name, startedActivity().component!!.className)
    }

    @Test
    fun myThirdPostBringsTheInviteInterventionThatSharesAnInviteLink() {
        freshEventBus()
        TestBackend.logIn("9000930712")
        // Two entries on two separate earlier days, plus today's post, make the user's third post.
        for (day in listOf("2026-01-01", "2026-01-02")) {
            TestBackend.call("POST", "api/v1/journal", """{"template":{"id":"JP-1","date":"$day"},"answers":{"text":{"answer_0":"earlier"}}}""")
        }
        val home = home()
        writeTodaysPrompt(home, "the third day")
        // The intervention sheet is looked up by its own TAG constant and counts as shown once its
        // view exists.
        waitFor({ "the invite intervention" }) { home.supportFragmentManager.findFragmentByTag(JsInterventionBottomDialog.TAG)?.view != null }
        val sheet = home.supportFragmentManager.findFragmentByTag(JsInterventionBottomDialog.TAG)!!.requireView()
        shadowOf(app).clearNextStartedActivities()
        sheet.findViewById<View>(R.id.primary_text)!!.performClick()
        val chooser = startedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only checks that the shared text carries an http link, not which one.
        assertTrue(text, text.contains("http"))
    }

    /**
     * The block runs with the JS share flow off and a since value earlier than any sign-up, which
     * is the case where the gate opens.
     */
    @Test
    fun todaysQuestionIsSharedFromItsCardAsAPublicQuestion() = withShareQuestion(jsShareFlow = false, since = "01-01-2000") {
        freshEventBus()
        TestBackend.logIn("9001030801")
        val feed = homeFeed(home())
        // isShown == true also covers a missing icon, since the null-safe call yields null rather
        // than false.
        waitFor({ "the ask-friends icon" }) { feed.requireView().findViewById<View>(R.id.imgvw_ask_friends)?.isShown == true }
        feed.requireView().findViewById<View>(R.id.imgvw_ask_friends)!!.performClick()
        waitFor({ "the public question dialog" }) { feed.childFragmentManager.findFragmentByTag(QuestionPublicShareDialog.TAG)?.view != null }
        val ask = feed.childFragmentManager.findFragmentByTag(QuestionPublicShareDialog.TAG)!!.requireView()
        val prompt = feed.requireView().findViewById<TextView>(R.id.fill_path_text)!!.text.toString()
        // The dialog must show the same prompt as the feed card it was opened from.
        assertEquals(prompt, ask.findViewById<TextView>(R.id.tv_prompt)!!.text.toString())
        shadowOf(app).clearNextStartedActivities()
        ask.findViewById<View>(R.id.tv_handler)!!.performClick()
        // followStarted builds the started ShareableContainer, which starts the chooser itself as
        // it opens, so no further tap is needed.
        assertTrue(followStarted() is ShareableContainer) // the question card shares itself as it opens
        assertNotNull(awaitChooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    /** The ask-friends icon's gate: only users who signed up after the experiment's date, and never while the JS share flow runs. */
    @Test
    fun theShareQuestionExperimentDecidesWhoIsAskedToShareTheQuestion() {
        withShareQuestion(jsShareFlow = false, since = "01-01-2000") { assertTrue(shouldShowShareQuestion()) }
        // The gate stays closed whenever the JS share flow is exposed, even for a qualifying
        // sign-up.
        withShareQuestion(jsShareFlow = true, since = "01-01-2000") { assertFalse(shouldShowShareQuestion()) }
        // A since value later than the user's sign-up closes the gate.
        withShareQuestion(jsShareFlow = false, since = "01-01-2999") { assertFalse(shouldShowShareQuestion()) }
        // Runs after every helper call has cleared both keys, so it checks the default with no
        // experiment set.
        assertFalse(shouldShowShareQuestion()) // no experiment configured
    }

    /** Runs [block] with the share_question_flow experiment set in the Remote Config replacement (its in-app values). */
    private fun withShareQuestion(jsShareFlow: Boolean, since: String, block: () -> Unit) {
        // Only the exposure flag of share_post_js_flow varies; share_question_flow is always
        // exposed and takes its sign-up threshold from since.
        TestBackend.remoteConfig("share_post_js_flow", """{"exposure":$jsShareFlow,"signed_up_post":"01-01-2000"}""")
        TestBackend.remoteConfig("share_question_flow", """{"exposure":true,"signed_up_post":"$since"}""")
        try {
            block()
        } finally {
            TestBackend.remoteConfig("share_post_js_flow", null)
            TestBackend.remoteConfig("share_question_flow", null)
        }
    }

    /** Today's prompt card on Home: start, fill the blanks, post. */
    private fun writeTodaysPrompt(home: HomeNewActivity, answer: String) {
        val feed = homeFeed(home)
        // Waits for the start button, because the feed fills in after Home is set up.
        waitFor({ "today's prompt card" }) { feed.requireView().findViewById<View>(R.id.btn_start) != null }
        feed.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        waitFor({ "the fill path's blanks" }) {
            // Waits until the editor holds at least one edit text, since the blanks are built
            // after the fill path fragment opens.
            home.supportFragmentManager.fragments.firstOrNull { it is FillPathFragmentNew }?.view?.findViewById<View>(R.id.journalEditor)?.let { editTexts(it).isNotEmpty() } == true
        }
        // The longer settle lets the editor finish building its blanks before they are filled.
        settle(3000)
        val fill = home.supportFragmentManager.fragments.first { it is FillPathFragmentNew }.requireView()
        // Every blank gets the same answer, so a prompt with several blanks is still posted
        // complete.
        editTexts(fill.findViewById(R.id.journalEditor)!!).forEach { it.setText(answer) }
        settle(1000)
        // Tapping closeImage ends the entry, and the settle after it gives Home time to react to
        // the post.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        settle(3000)
    }

    /**
     * Reads two levels of fragments; first() throws if Home has no container or the container has
     * no feed fragment.
     */
    private fun homeFeed(home: HomeNewActivity) = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
        .childFragmentManager.fragments.first { it is HomeFeedFragment }

    private fun home(): HomeNewActivity {
        // setup() takes the activity through creation to resumed and visible, and settle then lets
        // its first loads run.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle()
        return home
    }

    /** Follows the ContainerActivity that openContainer starts for [tag]. */
    private fun container(from: HomeNewActivity, tag: String): FragmentActivity {
        shadowOf(app).clearNextStartedActivities()
        from.openContainer(tag)
        // The cast fails the test if the started activity is not a FragmentActivity.
        return followStarted() as FragmentActivity
    }

    /** The chooser the app starts once its share card is drawn. */
    private fun awaitChooser(): Intent {
        val chooser = startedActivity()
        // Both share paths that use this helper must start a chooser, not a direct share intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser
    }

}

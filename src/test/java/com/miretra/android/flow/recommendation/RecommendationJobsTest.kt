/*
 * Robolectric tests of the recommendation, discover-people, answer-three-questions, checklist,
 * learn-more and send-note screens, driven against TestBackend. A test usually logs the other
 * person in first and the viewer last, and later backend calls act as the viewer. Each screen is
 * reached through openContainer, a deep link via viaLink, or a tap, and the test then waits for
 * text on screen or for state on the backend. next takes the activity that was just started, and
 * viaLink uses it twice. onlySuggested crosses off every other suggestion so that the first
 * suggestion is a known person.
 */
package com.miretra.android.flow.recommendation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import backend.closedByIts
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.R
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.flow.recommendation.dialog.MeetFriendsEducationDialog
import backend.settle
import backend.texts
import backend.editTexts
import backend.openContainer
import backend.clickText
import backend.followStarted
import backend.awaitRequest
import backend.startedActivity
import backend.waitFor
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.deeplinks.DeepLinkRedirectionActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.miretra.android.sendnote.ui.SendNoteFragment
import ui.binding.UserProfileBinding
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecommendationJobsTest {

    @Test
    fun todaysRecommendationsOpenFromTheBackend() {
        // The first login creates someone the second, acting user can be recommended.
        TestBackend.logIn("9000510201", "Vesperine")
        TestBackend.logIn("9000510202")
        val screen = openContainer("RecommendationFragment", null)
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Today's recommendations") }
        // the list ends with the explore page, where the follow button hides
        val cards = screen.findViewById<ViewPager2>(R.id.view_pager_recommendation)!!
        waitFor({ "the recommendation cards" }) { cards.adapter != null }
        // itemCount - 1 is the last page's index; the assertion below then needs both texts shown
        // and the follow button hidden.
        cards.currentItem = cards.adapter!!.itemCount - 1
        settle()
        // The texts passed as the failure message show what the screen held if the check fails.
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).containsAll(listOf("Explore more", "Maybe later")) && !screen.findViewById<View>(R.id.frm_follow_btn)!!.isShown)
    }

    /** The toolbar's second control shows its image, and a tap opens "Who would you like to meet?". */
    @Test
    fun theRecommendationsToolbarActionOpensWhoToMeet() {
        TestBackend.logIn("9005000401", "Orlaith")
        TestBackend.logIn("9005000402")
        val screen = openContainer("RecommendationFragment", null)
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Today's recommendations") }
        // The icon must be visible and have an image before it is tapped; the tap is expected to
        // start a new activity, which next picks up.
        val action = screen.findViewById<ImageView>(R.id.toolbar_action_icon)!!
        assertTrue(action.isShown && action.drawable != null)
        action.performClick()
        val preferences = next()
        waitFor({ texts(preferences.window.decorView).toString() }) { texts(preferences.window.decorView).contains("Who would you like to meet?") }
    }

    /** Back on the recommendations the onboarding opens shows the education popup, whose "Got it" goes Home. */
    @Test
    fun backOnOnboardingRecommendationsShowsTheEducationPopupThenHome() {
        TestBackend.logIn("9004200201", "Quillane")
        TestBackend.logIn("9004200202")
        // isOnboardingFlow set to true is what makes back show the education popup instead of
        // leaving.
        val screen = openContainer("RecommendationFragment", Bundle().apply { putBoolean("isOnboardingFlow", true) })
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Today's recommendations") }
        screen.onBackPressed()
        // The popup is looked up in the child fragment manager of the fragment tagged
        // RecommendationFragment, under the tag MeetFriendsEducationDialog gives.
        val recommendations = screen.supportFragmentManager.findFragmentByTag("RecommendationFragment")!!
        waitFor({ "the education popup" }) { recommendations.childFragmentManager.findFragmentByTag(MeetFriendsEducationDialog.getTag()) != null }
        val popup = recommendations.childFragmentManager.findFragmentByTag(MeetFriendsEducationDialog.getTag()) as DialogFragment
        clickText(popup.requireDialog().window!!.decorView, "Got it")
        // "Got it" must have started HomeNewActivity, compared by class name.
        assertEquals(HomeNewActivity::class.java.name, startedActivity().component!!.className)
    }

    @Test
    fun answerThreeQuestionsShowsMyLastAnswers() {
        TestBackend.logIn("9000760101")
        // The journal template is fetched and posted back with one answer, so the screen has a
        // last answer to show.
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"long walks by the river"}}}""")
        val screen = viaLink("answerThreeQuestions")
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).any { it.contains("long walks by the river") } }
    }

    /** A new user is offered three prompts to answer; tapping one opens it to fill. */
    @Test
    fun answerThreeQuestionsOffersPromptsToFill() {
        TestBackend.logIn("9000760102")
        val screen = viaLink("answerThreeQuestions")
        // This is asserted with no wait, because viaLink has already settled before returning the
        // screen.
        assertTrue(texts(screen.window.decorView).contains("Answered 0/3"))
        screen.findViewById<View>(R.id.fill_path_blank_general)!!.performClick()
        waitFor({ "the fill path" }) { screen.supportFragmentManager.fragments.any { it is FillPathFragmentNew } }
    }

    @Test
    fun aQuestionLeftToAnswerIsAnsweredFromTheChecklist() {
        // The checklist row is tapped, and next takes the answer-three-questions activity it
        // starts.
        TestBackend.logIn("9001331401")
        clickText(viaLink("meetNewPeopleChecklist").window.decorView, "Answer three questions")
        val screen = next()
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Answered 0/3") }
        screen.findViewById<View>(R.id.fill_path_blank_general)!!.performClick()
        // The wait lasts until the newest fill path's editor holds edit texts; the 3 second settle
        // after it lets the editor finish loading before typing.
        waitFor({ "the fill path's blanks" }) {
            screen.supportFragmentManager.fragments.lastOrNull { it is FillPathFragmentNew }?.view?.findViewById<View>(R.id.journalEditor)?.let { editTexts(it).isNotEmpty() } == true
        }
        settle(3000)
        val fill = screen.supportFragmentManager.fragments.last { it is FillPathFragmentNew }.requireView()
        // Every blank gets the same answer, and closing the fill path is expected to save it, so
        // the count goes from 0/3 to 1/3.
        editTexts(fill.findViewById<View>(R.id.journalEditor)!!).forEach { it.setText("the sound of rain") }
        settle(1000)
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Answered 1/3") }
    }

    @Test
    fun meetFriendsChecklistOpensATasksScreen() {
        TestBackend.logIn("9000760111")
        val screen = viaLink("meetNewPeopleChecklist")
        clickText(screen.window.decorView, "Make your profile public")
        // The task row starts an activity whose "tag" extra names the fragment it hosts.
        assertEquals("PrivacySettingFragment", startedActivity().getStringExtra("tag"))
    }

    @Test
    fun discoverPeopleFollowsASuggestion() {
        // With every other suggestion crossed off, suggestion 0 read below is this user.
        onlySuggested(TestBackend.logIn("9000760121", "Xanthippe"), "9000760122")
        val first = TestBackend.call("GET", "api/v3/user/followSuggestions").getJSONArray("data").getJSONObject(0)
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        // The queue of started activities is cleared after home's setup, so next returns the
        // activity opened by openContainer and not one home started itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.openContainer("DorbeDorFragment", Bundle().apply { putString("navigated_from", "Home") })
        val screen = next()
        val name = first.getJSONObject("profile").getString("firstName")
        waitFor({ "$name in ${texts(screen.window.decorView)}" }) { texts(screen.window.decorView).any { it.contains(name) } }
        clickText(screen.window.decorView, "Follow")
        // The follow counts only once the viewer's followings on the backend contain the suggested
        // user's id.
        waitFor({ "the follow on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(first.getString("userId")) }
    }

    /** Discover people shows the back arrow at its toolbar's start, and a tap goes back one step. */
    @Test
    fun discoverPeopleBackArrowGoesBack() {
        TestBackend.logIn("9005400401")
        val screen = openContainer("DorbeDorFragment", Bundle().apply { putString("navigated_from", "Home") })
        val arrow = screen.findViewById<ImageView>(R.id.app_toolbar_1)!!
        // left == 0 puts the arrow at the start of its parent; a drawable must be set.
        assertTrue(arrow.isShown && arrow.left == 0 && arrow.drawable != null)
        arrow.performClick()
        settle(500)
        // One step back from this screen is expected to finish the activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun followingTodaysRecommendationReachesTheBackend() {
        onlySuggested(TestBackend.logIn("9000760131", "Zenobia"), "9000760132")
        // The user id is read from the first page of the top recommendations, which onlySuggested
        // left to this one person.
        val first = TestBackend.call("GET", "api/v3/user/recommendation/topRecommendations")
            .getJSONObject("result").getJSONArray("data").getJSONObject(0).getJSONObject("data").getString("userId")
        val screen = viaLink("recommendation")
        clickText(screen.window.decorView, "Follow")
        waitFor({ "the follow on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(first) }
        // the only card followed, the empty message shows without the cards' arrows
        waitFor({ texts(screen.window.decorView).toString() }) { texts(screen.window.decorView).contains("Got it") }
        // With the only card followed, neither arrow may be visible.
        assertFalse(screen.findViewById<View>(R.id.iv_backward_arrow)!!.isShown || screen.findViewById<View>(R.id.iv_forward_arrow)!!.isShown)
        // no Follow is left for the person followed, and the close stays at the top
        assertFalse(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("Follow"))
        assertFalse(screen.findViewById<View>(R.id.frm_follow_btn)!!.isShown || screen.findViewById<View>(R.id.btn_follow_action)!!.isShown)
        // The y position on screen must fall in the top quarter of the window's height.
        val close = IntArray(2).also { screen.findViewById<View>(R.id.toolbar_cross_icon)!!.getLocationOnScreen(it) }[1]
        assertTrue("close at y=$close", close < screen.window.decorView.height / 4)
    }

    @Test
    fun aNoteGoesWithTheFollowRequestToAPrivateRecommendation() {
        val other = TestBackend.logIn("9000920021", "Privette")
        // This account is made private, so following it sends a request and a note rather than a
        // follow.
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        val me = TestBackend.logIn("9000920022")
        val pages = TestBackend.call("GET", "api/v3/user/recommendation/topRecommendations").getJSONObject("result").getJSONArray("data")
        val screen = viaLink("recommendation")
        // swiped to that person's card
        val cards = screen.findViewById<ViewPager2>(R.id.view_pager_recommendation)!!
        // Waits until the adapter holds exactly as many cards as the backend returned, then picks
        // the index of the private user's card; first throws if that user is missing.
        waitFor({ "the recommendation cards" }) { cards.adapter?.itemCount == pages.length() }
        cards.currentItem = (0 until pages.length()).first { pages.getJSONObject(it).getJSONObject("data").getString("userId") == other }
        settle()
        clickText(screen.window.decorView, "Send A Note")
        val composer = next()
        waitFor({ "the note composer" }) { composer.supportFragmentManager.fragments.any { it is SendNoteFragment && it.view != null } }
        val compose = composer.supportFragmentManager.fragments.first { it is SendNoteFragment }
        val note = DataBindingUtil.getBinding<UserProfileBinding>(compose.requireView())!!
        assertFalse(note.imgvwSendNoteCta.isEnabled) // no empty note goes out
        note.edttxtSendNoteContent.setText("We both walk by the sea")
        assertTrue(note.imgvwSendNoteCta.isShown && note.imgvwSendNoteCta.isEnabled) // the send button is there to tap
        // The log length before the tap lets awaitRequest look only at requests made after it.
        val before = TestBackend.serverLog().length
        note.imgvwSendNoteCta.performClick()
        awaitRequest(before, "POST /api/v3/user/addFollowNote")
        // Logs back in as the private user to check that a request from the viewer arrived and
        // that the note appears in their activity.
        TestBackend.logIn("9000920021")
        assertTrue(TestBackend.call("GET", "api/v3/user/followRequested").toString().contains(me))
        assertTrue(TestBackend.call("GET", "v1/auth/getActivity").toString().contains("sent you a note"))
    }

    /** The cards' arrows show and go a card forward and back; the note's template list and "Note sent" sheets close by their cross. */
    @Test
    fun theArrowsAndTheNoteSheetsClosesShowAndWork() {
        val other = TestBackend.logIn("9000920031", "Privette")
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        TestBackend.logIn("9000920032", "Opal")
        TestBackend.logIn("9000920033")
        val pages = TestBackend.call("GET", "api/v3/user/recommendation/topRecommendations").getJSONObject("result").getJSONArray("data")
        val screen = viaLink("recommendation")
        val cards = screen.findViewById<ViewPager2>(R.id.view_pager_recommendation)!!
        // More than one card is required so that the forward arrow has a card to go to.
        waitFor({ "the recommendation cards" }) { cards.adapter?.itemCount == pages.length() && pages.length() > 1 }
        val forward = screen.findViewById<ImageView>(R.id.iv_forward_arrow)!!
        assertTrue(forward.drawable != null && forward.isShown)
        forward.performClick()
        waitFor({ "the card after" }) { cards.currentItem == 1 }
        val back = screen.findViewById<ImageView>(R.id.iv_backward_arrow)!!
        assertTrue(back.drawable != null && back.isShown)
        back.performClick()
        waitFor({ "the card before" }) { cards.currentItem == 0 }
        cards.currentItem = (0 until pages.length()).first { pages.getJSONObject(it).getJSONObject("data").getString("userId") == other }
        settle()
        clickText(screen.window.decorView, "Send A Note")
        val composer = next()
        waitFor({ "the note composer" }) { composer.supportFragmentManager.fragments.any { it is SendNoteFragment && it.view != null } }
        val note = DataBindingUtil.getBinding<UserProfileBinding>(composer.supportFragmentManager.fragments.first { it is SendNoteFragment }.requireView())!!
        // Tapping the title is expected to open the template list sheet that closesByItsCross
        // finds next.
        note.titleText.performClick()
        closesByItsCross(composer) { it is com.miretra.android.sendnote.ui.template.NoteTemplateListBottomSheet }
        note.edttxtSendNoteContent.setText("We both walk by the sea")
        note.imgvwSendNoteCta.performClick()
        closesByItsCross(composer) { it is com.miretra.android.sendnote.ui.NoteSavedBottomSheet }
    }

    /**
     * Only the child fragments of top-level fragments are searched, one level deep; which picks
     * the sheet that closedByIts closes with the closeButton.
     */
    private fun closesByItsCross(screen: FragmentActivity, which: (androidx.fragment.app.Fragment) -> Boolean) =
        closedByIts(R.id.closeButton) { screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull(which) }

    @Test
    fun learnMorePageOpensItsExplanation() {
        // Signed out, the phone login screen loads the onboarding constants, the learn-more pages among them.
        TestBackend.server
        // Clearing the preferences signs the app out, so the login screen loads the onboarding
        // constants.
        AppPrefs.clearAll()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle(1500)
        login.findViewById<View>(R.id.layout_phone_login)!!.performClick()
        // The learn-more model must be stored on the device before logging in, because the
        // learn-more screen reads it later.
        waitFor({ "the onboarding constants" }) { DevicePref.getLearnMoreScreenModel() != null }
        TestBackend.logIn("9000760141")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.openContainer("learnMoreFragment")
        val screen = next()
        clickText(screen.window.decorView, "Why these people")
        // The wait lasts until a LearnMoreDetailFragment has a view, then its text is searched for
        // the explanation.
        waitFor({ "the learn-more page" }) { screen.supportFragmentManager.fragments.lastOrNull { it is LearnMoreDetailFragment }?.view != null }
        val page = screen.supportFragmentManager.fragments.last { it is LearnMoreDetailFragment }
        waitFor({ texts(page.requireView()).toString() }) { texts(page.requireView()).any { it.contains("answers are close to yours") } }
    }

    /** Logs [phone] in with [other] the one person suggested: the people earlier tests left in this backend are crossed off. */
    private fun onlySuggested(other: String, phone: String) {
        TestBackend.logIn(phone)
        val all = TestBackend.call("GET", "api/v3/user/followSuggestions").getJSONArray("data")
        // takeIf yields null for the kept user, so only the other ids are crossed off.
        for (i in 0 until all.length()) all.getJSONObject(i).getString("userId").takeIf { it != other }
            ?.let { TestBackend.call("POST", "api/v3/user/followSuggestions/cross", """{"otherUserId":"$it"}""") }
    }

    /** A link naming [screen], opened as the system hands it to the app; returns the screen it leads to. */
    private fun viaLink(screen: String): FragmentActivity {
        // The screen link is URI-encoded and carried as the outer link's parameter.
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=$screen")
        // The redirection activity receives the link as an ACTION_VIEW intent, the way the system
        // hands it over.
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle(500)
        // The first started activity is skipped, and the second, the screen the link names, is
        // returned.
        next()
        return next()
    }

    /**
     * The cast assumes every activity the tests follow is a FragmentActivity.
     */
    private fun next() = followStarted() as FragmentActivity
}

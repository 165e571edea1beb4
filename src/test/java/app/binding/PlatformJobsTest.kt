/*
 * Robolectric tests that drive real screens against TestBackend: each one logs a user in, builds
 * an activity, then works the UI by clicks and checks what the views, fragments and backend show
 * afterwards. The helpers share one path: settings() logs in and opens the settings container from
 * home, next() builds whichever ContainerActivity the app started last, and binding() takes the
 * settings fragment's data binding so its views can be tapped. Because the main looper is paused,
 * every tap and lookup is followed by idle() or waitFor so that posted work and fragment
 * transactions run first. The rest covers observeOnce, CompositeAdapter's end report and bottom
 * sheets across an activity recreation.
 */
package app.binding

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProfileScrollBinding
import app.image.observeOnce
import backend.TestBackend
import backend.find
import backend.followStarted
import backend.freshEventBus
import backend.openContainer
import backend.scrolledTo
import backend.settle
import backend.startedActivity
import backend.texts
import backend.waitFor
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.home.CampaignDetailFragment
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.setting.permission.ui.PermissionFragment
import com.miretra.android.flow.setting.ui.InfoFragment
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwcommonui.view.NewListDialog
import com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog
import com.google.gson.Gson
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.flow.clubs.model.LockedClubInfo
import com.miretra.android.flow.clubs.model.WelcomePopup2
import com.miretra.android.flow.clubs.ui.ClubOBFillBottomSheet
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.AmbassadorOnlyClubBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubInvitationBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubViewBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.category.CategoryClubsListBottomSheetDialog
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import app.screen2.ScreenName
import com.miretra.android.flow.clubs.ui.dialogs.other_user_clubs.UserClubsBottomDialog
import com.miretra.android.flow.user.ui.interest_dailogs.OtherUserMutualInterestBottomSheet
import com.miretra.android.longwalksdm.data.dto.ReportUserResponseData
import com.miretra.android.longwalksdm.view.DMReportUserSuccessBottomSheet
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateData
import com.miretra.android.sendnote.ui.template.NoteTemplateListBottomSheet
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse
import com.miretra.android.sendnote.ui.NoteSavedBottomSheet
import com.miretra.android.utils.ActionFilledImageBottomSheet
import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Platform jobs: a screen's layout through its binding, and a screen opened by tag inside the container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlatformJobsTest {
    /**
     * A getter, so each use looks up the application of the test that is running instead of one
     * captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test. Reading TestBackend.server forces the TestBackend object to
     * initialize before any test body calls it; the value itself is discarded.
     */
    @Before
    fun backend() {
        TestBackend.server
    }

    /** A one-time observer given a screen goes with it: a value after the screen is destroyed reaches nothing. */
    @Test
    fun aOneTimeObserverGoesWithItsDestroyedScreen() {
        // setup() takes the activity through create, start and resume, so the observer below is
        // registered on a live lifecycle.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val data = androidx.lifecycle.MutableLiveData<String>()
        var seen = 0
        data.observeOnce(screen.get()) { seen++ }
        // This moves the lifecycle to DESTROYED. The assertion then expects the observer to be
        // gone before any value arrives.
        screen.pause().stop().destroy()
        // If the observer had outlived its screen, this value would reach it and seen would be 1,
        // not 0.
        data.value = "late"
        assertEquals(0, seen)
    }

    /** A list of two-row parts reports its end once its last row is bound, not at an earlier row. */
    @Test
    fun aCompositeListReportsItsEndAtItsLastRow() {
        // rows() is a two-item BaseListAdapter whose bind methods do nothing and whose holder
        // creation throws. Only the composite's position bookkeeping is tested, and no holder is
        // ever created.
        fun rows() = object : com.miretra.android.lwcommonui.BaseListAdapter<String>() {
            override fun onViewHolderCreated(viewGroup: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindDataWithPosition(holder: com.miretra.android.lwcommonui.BaseViewHolder<String>?, position: Int) {}
            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {}
        }.apply { data = listOf("a", "b") }
        // Two parts of two rows each give composite positions 0 to 3. Position 1 is the last row
        // of the first part, and position 3 is the last row of the whole list.
        val list = com.miretra.android.lwbase.CompositeAdapter().apply { addItem(rows()); addItem(rows()) }
        var ends = 0
        // Counts how many times the composite reports that its end was reached.
        list.setListener { ends++ }
        // A bare holder over a plain View is enough, since the parts' bind methods ignore it.
        val holder = object : RecyclerView.ViewHolder(View(app)) {}
        // Position 1 ends the first part but not the list, so no end report is expected.
        list.onBindViewHolder(holder, 1)
        // Idling 4000 ms lets any posted or delayed report run, so the 0 below is not just a
        // matter of timing.
        idle(4000)
        assertEquals(0, ends)
        // Position 3 is row 4 of 4, so exactly one report is expected.
        list.onBindViewHolder(holder, 3)
        idle(4000)
        assertEquals(1, ends)
    }

    @Test
    fun theLogoutDialogShowsItsBoundModel() {
        // Each test logs in a number of its own, so state it leaves on the backend does not meet
        // another test's user.
        val settings = settings("9000147101")
        tap(binding(settings).clLogout)
        idle()
        // The logout dialog is looked for as the newest child fragment of the settings fragment,
        // not in the activity's own manager.
        val dialog = settings.supportFragmentManager.findFragmentByTag("settings")!!.childFragmentManager.fragments.last()
        val texts = texts(dialog.requireView())
        // The failure message prints every text found, which shows what the dialog held instead.
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.logout), app.getString(R.string.cancel))))
    }

    @Test
    fun aTagOpensItsScreenInsideTheContainer() {
        val settings = settings("9000147102")
        tap(binding(settings).itemAboutLw.clItemView)
        idle()
        // The about row opens its screen by the tag app_info inside the container's homeViewPager.
        // With the settings entry and this one, the back stack holds 2 entries.
        val info = settings.supportFragmentManager.findFragmentByTag("app_info")
        assertTrue(info is InfoFragment && info.isVisible)
        assertEquals(R.id.homeViewPager, info!!.id)
        assertEquals(2, settings.supportFragmentManager.backStackEntryCount)
    }

    /** A binding that put the negative answer's label on a view without its click: Cancel in the turn-location-off question. */
    @Test
    fun cancellingTheLocationQuestionKeepsLocationOn() {
        // The user logs in and the location permission is saved as on before settings opens, so
        // the toggle starts out checked.
        TestBackend.logIn("9000950703")
        TestBackend.call("PATCH", "api/v1/user/update", """{"permissions":{"location":true}}""")
        val settings = settings("9000950703")
        tap(binding(settings).itemPermission.clItemView)
        // waitFor polls until the permission screen has been added to the activity.
        waitFor { settings.supportFragmentManager.fragments.any { it is PermissionFragment } }
        val permissions = settings.supportFragmentManager.fragments.first { it is PermissionFragment } as PermissionFragment
        val toggle = permissions.binding.switch2
        // The toggle reflects the saved permission only after it loads, so the test waits for it
        // to be checked before clicking.
        waitFor({ "the saved location permission" }) { toggle.isChecked }
        // The toggle is marked pressed before the click, as a finger's tap would leave it.
        toggle.isPressed = true
        toggle.performClick()
        idle()
        // The question appears as a PositiveNegativeActionDialog among the permission screen's
        // child fragments.
        val question = permissions.childFragmentManager.fragments.first { it is PositiveNegativeActionDialog }
        // Picks the shown TextView whose text is the cancel string, whatever its id, and taps it.
        tap(find(question.requireView()) { it is TextView && it.isShown && it.text == app.getString(R.string.cancel) }!!)
        idle()
        // After Cancel, the toggle must still be checked and the dialog must be removed.
        assertTrue(toggle.isChecked && !question.isAdded)
        // The backend must still hold location as true, so cancelling sent no change.
        assertTrue(TestBackend.call("GET", "v1/auth/getPermissions").getJSONObject("result").getBoolean("location"))
    }

    /** A layout that held none of its binding's views (campaign_details_layout): the banner's detail screen shows the campaign. */
    @Test
    fun theCampaignBannerOpensItsDetailScreen() {
        TestBackend.logIn("9000950701")
        freshEventBus()
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        // The feed sits two levels down: the home container fragment, then its child
        // HomeFeedFragment.
        val feed = home.supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        val list = find(feed.requireView()) { it is RecyclerView } as RecyclerView
        // Waits until the feed list holds more than one card before searching for the banner.
        waitFor({ "the feed's cards" }) { (list.adapter?.itemCount ?: 0) > 1 }
        // how many rows stand before the banner depends on the backend's other users
        waitFor({ "the campaign banner" }) { runCatching { scrolledTo(feed) { it.id == R.id.iv_cross } }.isSuccess }
        // The click goes to the parent of the cross icon, which is the banner's container and not
        // the cross itself.
        feed.requireView().findViewById<View>(R.id.iv_cross)!!.parent.let { it as View }.performClick()
        // The banner starts a container activity, and next() builds it.
        val screen = next()
        waitFor { screen.supportFragmentManager.fragments.any { it is CampaignDetailFragment } }
        val detail = screen.supportFragmentManager.fragments.first { it is CampaignDetailFragment }
        // Waits until the backend's campaign text is shown. If the wait fails, its message is
        // every text on the screen.
        waitFor({ texts(detail.requireView()).toString() }) { "Seven days, one walk a day" in texts(detail.requireView()) }
        val arrow = detail.requireView().findViewById<View>(R.id.app_toolbar_1)!!
        assertTrue(arrow.isShown && arrow.right <= detail.requireView().findViewById<View>(R.id.app_toolbar_2)!!.left) // at the toolbar's start, not its right end
        arrow.performClick() // its back arrow
        // The back arrow finishes the container activity rather than popping a fragment.
        waitFor({ "the campaign to close" }) { screen.isFinishing }
    }

    /** A list dialog whose layout lacked the title id and row tags its code looks up: the photo options of the profile editor. */
    @Test
    fun editingTheProfilePictureOffersCameraAndGallery() {
        TestBackend.logIn("9000950702")
        // ARG_IMAGE_UPDATE set to true makes the profile screen open straight into its photo
        // options.
        val editor = openContainer("user_profile", Bundle().apply { putBoolean("ARG_IMAGE_UPDATE", true) })
        val profile = editor.supportFragmentManager.fragments.first { it is UserProfileFragment }
        waitFor({ "the photo options" }) { profile.childFragmentManager.fragments.any { it is NewListDialog } }
        val options = profile.childFragmentManager.fragments.first { it is NewListDialog }
        // The whole text list is compared in order: the header, then camera, then gallery.
        assertEquals(listOf("Add Photo", app.getString(R.string.camera), app.getString(R.string.gallery)), texts(options.requireView()))
    }

    /** The invitation dialog (it was the Java CommonDialog, whose ids dialog_common lacks): a number with no account is offered an invitation. */
    @Test
    fun aNumberWithNoAccountIsOfferedAnInvitation() {
        TestBackend.logIn("9000970801")
        val friends = openContainer("friendshipsFragment", null)
        // Adding manually starts another activity, which followStarted() returns.
        tap(friends.findViewById(R.id.add_manually)!!)
        val add = followStarted() as FragmentActivity
        // A number that no test account logged in as.
        add.findViewById<TextView>(R.id.et_phone_number)!!.text = "9000970899"
        tap(add.findViewById(R.id.tvAddFriends)!!)
        val shown = listOf("That number does not belong to an existing Longwalker.", "INVITE", "CANCEL")
        waitFor({ "the invitation dialog" }) {
            // single() requires the activity to hold exactly one fragment. lastOrNull and the
            // comparison with true turn "no dialog or no view yet" into false, so polling
            // continues.
            add.supportFragmentManager.fragments.single().childFragmentManager.fragments.lastOrNull()?.view?.let { texts(it).containsAll(shown) } == true
        }
    }

    /** A row whose code looked up ids its layout lacks (the Activity tab's follow-request summary): it shows who asked and opens the requests. */
    @Test
    fun followRequestsAreSummedUpOnTheActivityTab() {
        // logIn returns the user's id, which the follow below targets.
        val me = TestBackend.logIn("9000970802")
        // The account is made private, and the test relies on this to make the other user's follow
        // arrive as a request.
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        // The asker logs in under the name that the summary is later expected to show.
        TestBackend.logIn("9000970803", "Ottilie")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        // Logging back in as the first user makes the screens below load that user's activity.
        TestBackend.logIn("9000970802")
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!.select()
        // The summary row must show the request count "(1)" and the asker's name.
        waitFor({ "the follow-request summary" }) { home.findViewById<View>(R.id.clRoot)?.let { texts(it).containsAll(listOf("(1)", "Ottilie")) } == true }
        val row = home.findViewById<View>(R.id.clRoot)!!
        tap(row)
        // The row opens a container whose intent tag names the follow-request screen.
        assertEquals("followRequestFragment", next().intent.getStringExtra("tag"))
    }

    /** Sheets open while their activity is recreated (a rotation, a restored process) come back without their factory's data and callbacks: they close. */
    @Test
    fun sheetsOpenAtARecreationCloseInPlaceOfCrashing() {
        // Builds model objects from partial JSON with Gson. Fields the JSON leaves out keep Gson's
        // defaults.
        fun <T> json(s: String, c: Class<T>) = Gson().fromJson(s, c)
        val cta = """{"label":"OK","type":"continue"}"""
        val club = """{"clubId":"CL-1","title":"Club"}"""
        // Each of the fourteen entries is a factory, so every sheet is built fresh inside its own
        // host activity.
        listOf(
            { ClubOBFillBottomSheet.newInstance(json("""{"cta1":$cta,"cta2":$cta}""", WelcomePopup2::class.java), "fid") },
            { AmbassadorOnlyClubBottomDialog.newInstance(json("{}", LockedClubInfo::class.java)) {} },
            { ClubInvitationBottomDialog.newInstance(json("""{"clubInfo":{"clubId":"CL-1","title":"Club"}}""", ClubInvitationDetailsResponse::class.java)) { _, _ -> } },
            { UserClubsBottomDialog.newInstance(emptyList()) },
            { OtherUserMutualInterestBottomSheet.newInstance(UserProfileModel(), emptyList(), null, "", "U-1", null) },
            { DMReportUserSuccessBottomSheet.newInstance(json("""{"cta":$cta}""", ReportUserResponseData::class.java)) {} },
            { NoteTemplateListBottomSheet.newInstance("U-1", FollowWithNoteTemplateData(emptyList(), "Notes")) {} },
            { CategoryClubsListBottomSheetDialog.newInstance(emptyList(), json("{}", DiscoveryItemData::class.java), null) { _, _, _ -> } },
            { ClubJoinBottomDialog.newInstance(json(club, ClubInfoModel::class.java), ScreenName.CLUBS) { _, _ -> } },
            { ClubViewBottomDialog.newInstance(json(club, ClubInfoModel::class.java), "Joined") { _, _ -> } },
            { NoteSavedBottomSheet.newInstance("U-1", SaveNoteAPIResponse("", "Saved", "", "", "OK"), null) },
            { PositiveNegativeActionDialog.Builder().setTitle("Sure?").setIcon(android.graphics.drawable.ColorDrawable(0)).build() },
            { ActionFilledImageBottomSheet.ActionFilledImageBuilder().setTitle("Welcome").setImage(android.graphics.drawable.ColorDrawable(0)).build() },
            { PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder().setTitle("Sure?").setImage(android.graphics.drawable.ColorDrawable(0)).build() },
        ).forEach { sheet ->
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // All sheets are shown under the same tag, and idle() commits the transaction before
            // the recreation.
            sheet().show(host.get().supportFragmentManager, "sheet")
            idle()
            // recreate() destroys and rebuilds the activity, and its FragmentManager restores the
            // fragments it had saved.
            host.recreate()
            idle()
            // No fragment may remain under the tag, which means each restored sheet closed itself.
            assertNull(host.get().supportFragmentManager.findFragmentByTag("sheet"))
        }
    }

    /** A logged-in user on Settings, opened by its tag from home. */
    private fun settings(phone: String): FragmentActivity {
        // Logging in again follows the update, so the session the screens then use begins after
        // onboarding is marked complete.
        TestBackend.logIn(phone)
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        TestBackend.logIn(phone)
        // Home is built with an explicit intent, and from it the settings container is opened by
        // its tag.
        Robolectric.buildActivity(HomeNewActivity::class.java, Intent(app, HomeNewActivity::class.java)).setup().get()
            .openContainer("settings")
        // The idle lets the settings fragment and its view be added before binding() looks them
        // up.
        return next().also { idle() }
    }

    /** The container activity the app started last (waits for it). */
    private fun next(): FragmentActivity = Robolectric.buildActivity(ContainerActivity::class.java, startedActivity()).setup().get()

    /**
     * getBinding returns the binding attached to the settings fragment's root view. The !! fails
     * if the fragment is missing or its view was not made by data binding.
     */
    private fun binding(settings: FragmentActivity) =
        DataBindingUtil.getBinding<ProfileScrollBinding>(settings.supportFragmentManager.findFragmentByTag("settings")!!.requireView())!!

    /** A tap a second on (the app's safe clicks drop taps within a second of the last, boot at 0 here). */
    private fun tap(v: View) {
        // Waiting also runs work that earlier steps posted, before the click.
        idle(1000)
        v.performClick()
    }

    /**
     * Advances the paused main looper's clock by the given time, 100 ms by default, and runs every
     * task that falls due within it.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

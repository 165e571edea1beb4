/*
 * Robolectric tests that drive the app's group screens end to end against TestBackend. Each test
 * creates users, groups and feed items through HTTP-style calls, opens a screen, taps its views,
 * and then waits for the result on the backend, in the comment database or on screen.
 * TestBackend.logIn switches the user that later calls act as and returns that user's id, so a
 * setup can log in as one user, create a group with another as a member, and log back in as the
 * one who taps. Screens are opened with openContainer, or built as activity controllers when a
 * test must pause, stop and resume them. Shared helpers find list rows by their text, walk nested
 * fragment managers to reach sheets and dialogs, and read stored comments and replies through the
 * Firebase Realtime Database client.
 */
package com.miretra.android.flow.group.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import android.widget.TextView
import app.binding.AppUtils
import backend.TestBackend
import backend.closedByIts
import backend.startedActivity
import backend.waitFor
import backend.editTexts
import backend.openContainer
import backend.texts
import backend.settle
import backend.freshEventBus
import backend.followStarted
import backend.clickText
import com.miretra.android.appdata.dto.comments.CommentUserData
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.miretra.android.flow.comments.BottomCommentFragmentNew
import com.miretra.android.flow.group.groupInfo.GroupLinkShareBottomSheet
import com.miretra.android.flow.group.groupInfo.UpdateGroupMembersFragment
import android.net.Uri
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.deeplinks.DeepLinkRedirectionActivity
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.home.ui.HomeNewActivity
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentManager
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The fixed 360x640dp xhdpi screen gives every test the same layout, so the position checks below
 * (the photo to the right of the arrow, the picker's back at the top-left corner, a subtitle
 * inside the header's padding) compare pixel bounds from one known size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GroupJobsTest {

    /**
     * Reading the property before each test initializes the TestBackend object, since a Kotlin
     * object is initialized on first access, before the test's first call; the value itself is
     * discarded.
     */
    @Before
    fun backend() { TestBackend.server }


    /**
     * A group holding only its creator and one question posted by id: the feed shows that
     * question's text and counts the creator as its one member.
     */
    @Test
    fun groupFeedShowsMembersQuestion() {
        TestBackend.logIn("9000740051")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Book club"}""").getString("groupId")
        TestBackend.call("POST", "api/v1/group/question", """{"groupId":"$groupId","question":{"questionId":"GQ-1"}}""")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        // waitFor's first lambda describes what is awaited; here it is the screen's current texts,
        // so a timeout reports what was shown instead. The second lambda is the condition that is
        // checked until it holds.
        waitFor({ texts(feed.window.decorView).toString() }) { texts(feed.window.decorView).contains("What made you laugh this week?") }
        // The creator is the only member, so the count reads in the singular: "1 member".
        assertTrue(texts(feed.window.decorView).contains("1 member"))
    }

    /** The feed's header without and with a group photo: the back arrow shows and goes back, the photo beside it, the name and member count in the header. */
    @Test
    fun theGroupFeedHeaderShowsTheArrowBesideThePhotoAndTheNameAndMemberCount() {
        TestBackend.logIn("9000745401")
        // An empty search query is used only to get some photo the backend serves; the first
        // result's thumbnail URL becomes the group photo in the second pass of the loop.
        val photo = TestBackend.call("GET", "api/v1/photos/search?q=").getJSONArray("values").getJSONObject(0).getString("thumbnailUrl")
        // Two passes, each with a new group and feed: the empty string makes a group with no
        // photo, then the real URL makes one with a photo.
        for (image in listOf("", photo)) {
            val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Hiking friends of the long river valley","profileImageURL":"$image"}""").getString("groupId")
            val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
            val header = feed.findViewById<ViewGroup>(R.id.header)!!
            // The header's first child is the back arrow and its second is the photo; only the
            // photo is cast, because its drawable is read below.
            val (arrow, picture) = header.getChildAt(0) to header.getChildAt(1) as ImageView
            // The header's texts must be exactly the name and then the count. In the photo pass
            // the wait also lasts until the image has loaded into the ImageView, because its
            // drawable stays null until then.
            waitFor({ "${texts(header)}, the photo" }) { texts(header) == listOf("Hiking friends of the long river valley", "1 member") && (image.isEmpty() || picture.drawable != null) }
            // The arrow shows in both passes, and the photo shows only when a URL was given. When
            // it shows, its left edge is at or past the arrow's right edge, so the two don't
            // overlap.
            assertTrue(arrow.isShown && picture.isShown == image.isNotEmpty() && (image.isEmpty() || picture.left >= arrow.right))
            // The subtitle, which holds the member count, must end above the header's bottom
            // padding, so it is not clipped by the header.
            assertTrue(feed.findViewById<View>(R.id.group_sub_title)!!.bottom <= header.height - header.paddingBottom)
            arrow.performClick()
            // The arrow finishes the container activity itself; the next pass opens a new one.
            waitFor({ "the feed to close" }) { feed.isFinishing }
        }
    }

    /** A first visit's coachmarks: the Toolkit one's GOT IT shows the Group Info one over the feed, whose GOT IT closes it. */
    @Test
    fun theToolkitCoachmarksGotItShowsTheGroupInfoCoachmarkWhoseGotItClosesIt() {
        TestBackend.logIn("9644700101")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Coachmark club"}""").getString("groupId")
        // The question item gives the feed content to show behind the coachmarks; the checks below
        // find its text with each coachmark up.
        TestBackend.call("POST", "api/v1/group/question", """{"groupId":"$groupId","question":{"questionId":"GQ-1"}}""")
        AppPrefs.updateGroupWidgetIntrodKey(true) // a first visit: AppPrefs keeps the process's preferences, and an earlier test's feed cleared it
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        // Both coachmark views are in the feed's layout from the start and are looked up once.
        // Only their visibility changes as GOT IT is tapped.
        val (toolkit, info) = feed.findViewById<View>(R.id.group_widget_coachmark)!! to feed.findViewById<View>(R.id.group_info_coachmark)!!
        waitFor({ "the Toolkit coachmark" }) { toolkit.isShown }
        // clickText clicks the view under the given root that shows the given text.
        clickText(toolkit, "GOT IT")
        assertEquals(listOf("Group Info", "Tap here to edit group name, add members or change group photo.", "GOT IT"), texts(info))
        // The Toolkit coachmark is gone, and the feed's question text is still on screen under the
        // Group Info one.
        assertTrue(!toolkit.isShown && texts(feed.window.decorView).contains("What made you laugh this week?"))
        clickText(info, "GOT IT")
        assertTrue(!info.isShown && texts(feed.window.decorView).contains("What made you laugh this week?"))
    }

    /**
     * A second user who opens the creator's invite link, through the deep-link activity and then
     * home, is offered the join sheet, and its Join adds them to the group on the backend.
     */
    @Test
    fun groupInviteLinkJoinsTheGroup() {
        TestBackend.logIn("9000740052")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Hiking friends"}""").getString("groupId")
        // The link is fetched while the creator is logged in; it is opened later as the other
        // user.
        val link = TestBackend.call("GET", "api/v1/group/invite/link?groupId=$groupId").getJSONObject("result").getString("inviteLink")
        TestBackend.logIn("9000740053")
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        // The user logs in again after the onboarding flag is set, as the member's invite-link
        // test below also does, so the app starts from a session of a user who has finished
        // onboarding.
        TestBackend.logIn("9000740053")
        // setup() runs create, start and resume, so the redirection activity handles the VIEW
        // intent and starts its next screen before this line returns.
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // Home is built from the intent the redirection started, and that screen is where the
        // group's join sheet must appear.
        val home = Robolectric.buildActivity(HomeNewActivity::class.java, startedActivity()).setup().get()
        waitFor({ "the group's join sheet" }) { home.supportFragmentManager.fragments.any { it is GroupJoinBottomSheet && it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app's safe clicks take taps from a second after its start
        val sheet = home.supportFragmentManager.fragments.first { it is GroupJoinBottomSheet }
        sheet.requireView().findViewById<View>(R.id.tv_join_group)!!.performClick()
        // This first waits for any mention of the id in the list; the assertion that follows then
        // requires a list entry whose groupId field equals it exactly.
        waitFor({ "the join on the backend" }) { TestBackend.call("GET", "api/v1/group/list").toString().contains(groupId) }
        val groups = TestBackend.call("GET", "api/v1/group/list").getJSONArray("list")
        assertTrue(groups.toString(), (0 until groups.length()).any { groups.getJSONObject(it).getString("groupId") == groupId })
    }

    /**
     * A member who opens their own group's invite link is not asked to join; the redirection leads
     * through home to a container showing that group's feed.
     */
    @Test
    fun aMembersInviteLinkOpensTheGroupsFeed() {
        TestBackend.logIn("9001330801")
        TestBackend.call("PATCH", "api/v1/user/update", """{"isOnboardingComplete":true}""")
        TestBackend.logIn("9001330801")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Night owls"}""").getString("groupId")
        val link = TestBackend.call("GET", "api/v1/group/invite/link?groupId=$groupId").getJSONObject("result").getString("inviteLink")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // Home is built from the intent the redirection activity started; Robolectric's shadow
        // hands back the next started intent once.
        Robolectric.buildActivity(HomeNewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Three seconds of main-looper time let home pass the link on and start its next screen
        // before it is followed.
        settle(3000)
        val feed = followStarted()
        // The container's "tag" extra selects the fragment it shows. The assertion's message is
        // the actual tag, so a wrong screen is named in the failure.
        assertTrue(feed.intent.getStringExtra("tag"), feed.intent.getStringExtra("tag") == "groupFeed")
        waitFor({ texts(feed.window.decorView).toString() }) { texts(feed.window.decorView).contains("Night owls") }
    }

    /**
     * The footer's first tool, the suggested question: its Share posts the question that the sheet
     * shows to the group's feed on the backend.
     */
    @Test
    fun askingTheSuggestedQuestionPostsItToTheGroup() {
        val (groupId, feed) = newGroupFeed("9000740054", "Cousins")
        val sheet = openWidget(feed, 0)
        // The sheet fills the question from a load, so its text starts empty; the text is read
        // only once it is there.
        waitFor({ "the suggested question" }) { sheet.requireView().findViewById<TextView>(R.id.question_tv)!!.text.isNotEmpty() }
        val question = sheet.requireView().findViewById<TextView>(R.id.question_tv)!!.text.toString()
        sheet.requireView().findViewById<View>(R.id.share_question)!!.performClick()
        waitFor({ "the question in the group's feed" }) { TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString().contains(question) }
        val items = TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString()
        // The non-empty check matters because every string contains the empty string, so without
        // it an unloaded question would pass.
        assertTrue(question + " in " + items, question.isNotEmpty() && items.contains(question))
    }

    /** A group list that goes lets go of the socket's badge count, so no gone list is kept or handles it. */
    @Test
    fun aClosedGroupListNoLongerListensForBadgeCounts() {
        // Any logged-in user will do, because the test only counts socket listeners.
        TestBackend.logIn("9006470201")
        // The settings container only serves as a host activity to add fragments to.
        val host = openContainer("settings", null)
        val socket = app.socket.SocketManager.SocketConnection.socket
        // Other screens may already listen for "badge_count", so the test compares with this
        // baseline instead of with zero.
        val before = socket.listeners("badge_count").size
        val list = com.miretra.android.flow.conversations.viewPagerHolder.GroupListFragment()
        // commitNow runs the transaction synchronously, so the list's view is created and its
        // listener registered before the count is read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        assertEquals(before + 1, socket.listeners("badge_count").size)
        host.supportFragmentManager.beginTransaction().remove(list).commitNow()
        assertEquals(before, socket.listeners("badge_count").size)
        // The tabs' group list page goes with the tabs.
        val tabs = com.miretra.android.flow.conversations.viewPagerHolder.ConvoTabViewPagerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        // settle() lets the tabs create their pages. The group list page among them adds exactly
        // one listener, so the count rises by one.
        settle()
        assertEquals(before + 1, socket.listeners("badge_count").size)
        host.supportFragmentManager.beginTransaction().remove(tabs).commitNow()
        // Removing the tabs takes the page with them, and the count returns to the baseline.
        assertEquals(before, socket.listeners("badge_count").size)
    }

    /** [phone] logged in with a new group named [name] and its feed open; returns the group id and the feed. */
    private fun newGroupFeed(phone: String, name: String): Pair<String, ContainerActivity> {
        TestBackend.logIn(phone)
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"$name"}""").getString("groupId")
        // The feed is opened as the creator, who is still logged in, so the creator is its only
        // member.
        return groupId to openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
    }

    /** The group feed's widget sheet for the footer tool at [index] (question, conversation, compliment, prompt). */
    private fun openWidget(feed: ContainerActivity, index: Int): Fragment {
        // The footer's children are the tools in the order of the doc comment, so index 0 is the
        // question, 1 the conversation, 2 the compliment and 3 the prompt.
        feed.findViewById<ViewGroup>(R.id.footer)!!.getChildAt(index).performClick()
        waitFor({ "the widget sheet" }) {
            // The bottom sheet lives in the child fragment manager of one of the activity's
            // fragments, and the tool's own screen is the first fragment of the sheet's child
            // manager. The wait lasts until that inner fragment has a view.
            feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is LWBaseBottomSheet }?.childFragmentManager?.fragments?.firstOrNull()?.view != null
        }
        // The inner fragment is returned, not the sheet, because callers look up the tool's own
        // views, such as its list or Share button, in it.
        return feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is LWBaseBottomSheet }.childFragmentManager.fragments.first()
    }

    @Test
    fun sendingAComplimentPostsItToTheGroup() {
        val (groupId, feed) = newGroupFeed("9000740055", "Neighbours")
        // The compliment tool's sheet, found through the footer's third child.
        val list = openWidget(feed, 2)
            .requireView().findViewById<RecyclerView>(R.id.compliment_rv)!!
        // The list is filled from a load; childCount counts the rows bound so far, so at least one
        // must exist before the first is read.
        waitFor({ "the compliments" }) { list.childCount > 0 }
        val row = list.getChildAt(0)
        // A row's first non-empty text is taken as the compliment's wording, and that wording is
        // what must appear in the group's feed once sent.
        val compliment = texts(row).first { it.isNotEmpty() }
        // Tapping a compliment row sends it; the sheet has no separate send button here.
        row.performClick()
        waitFor({ "the compliment in the group's feed" }) { TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString().contains(compliment) }
        val items = TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString()
        assertTrue(compliment + " in " + items, items.contains(compliment))
    }

    @Test
    fun startingAPackInTheGroupCreatesTheGroupsConversation() {
        val feed = newGroupFeed("9000740056", "Book swap").second
        // The conversation tool lists packs in its own RecyclerView.
        val packs = openWidget(feed, 1).requireView().findViewById<RecyclerView>(R.id.convo_rv)!!
        waitFor({ "the packs" }) { packs.childCount > 0 }
        packs.getChildAt(0).performClick()
        // Three seconds of main-looper time let the pack's detail load before the wait below looks
        // for its button.
        settle(3000)
        // The pack's detail opens over the feed in the same container.
        waitFor({ "the pack's detail" }) { feed.findViewById<View>(R.id.online) != null }
        // The "online" view on the pack's detail starts the pack in the group, and that start is
        // what creates the group's conversation.
        feed.findViewById<View>(R.id.online)!!.performClick()
        waitFor({ "the group's conversation on the backend" }) { TestBackend.call("GET", "api/v1/conversation/user/groups").getJSONArray("data").length() > 0 }
        val convos = TestBackend.call("GET", "api/v1/conversation/user/groups").getJSONArray("data")
        // Exactly one conversation is expected: the start makes a single conversation for the
        // group, not several.
        assertTrue(convos.toString(), convos.length() == 1)
    }

    @Test
    fun leavingTheGroupFromItsInfoRemovesIt() {
        // The first log-in only records this user's id so that a second user can add them to a
        // group.
        val me = TestBackend.logIn("9000740057")
        TestBackend.logIn("9000740058")
        // The other user creates the group with this user as a plain member, so the info screen's
        // action is to leave rather than a creator's option.
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Old team","members":["$me"]}""").getString("groupId")
        TestBackend.logIn("9000740057")
        val feed = openGroupInfo(groupId)
        waitFor({ "the group's info" }) { feed.findViewById<View>(R.id.tv_group_action) != null }
        feed.findViewById<View>(R.id.tv_group_action)!!.performClick()
        // Leaving asks for confirmation in a dialog, and nothing reaches the backend until its
        // confirm button is tapped.
        confirm(feed)
        // This user is in no other group, so leaving makes their group list empty.
        waitFor({ "the group left on the backend" }) { TestBackend.call("GET", "api/v1/group/list").getJSONArray("list").length() == 0 }
    }

    /** [phone] logged in, following and followed by a new user named [friendName]; returns the friend's id. */
    private fun loggedInWithAFriend(phone: String, friendPhone: String, friendName: String): String {
        // logIn with a name creates the friend under that name, so pickers show the friend under
        // it.
        val friend = TestBackend.logIn(friendPhone, friendName)
        val me = TestBackend.logIn(phone)
        // This follow is sent as the user logged in at this point, that is, phone following the
        // friend.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        TestBackend.logIn(friendPhone, friendName)
        // The friend, logged in again, follows back, so the two follow each other; the log-in that
        // follows leaves phone as the acting user.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        TestBackend.logIn(phone)
        return friend
    }

    /** The group's feed with its info screen opened from the header, as a member taps it. */
    private fun openGroupInfo(groupId: String): ContainerActivity =
        openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId)).also {
            // A tap on the feed's header opens group info within the same container.
            it.findViewById<View>(R.id.header)!!.performClick()
            // settle() lets the transaction that shows group info run; callers still wait for the
            // particular views they need.
            settle()
        }

    /** The detail sheet of the group feed's item showing [text], opened as a member taps its row. */
    private fun openDetail(feed: ContainerActivity, text: String): Fragment {
        // row() waits until the item's row shows before it is tapped.
        row(feed.window.decorView, text).performClick()
        // The detail sheet is a child of one of the activity's fragments, so the search goes one
        // fragment-manager level down, as openWidget's does.
        waitFor({ "the item's detail" }) { feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is GroupDetailBS && it.view != null } }
        return feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is GroupDetailBS }
    }

    /** In group info, taps the member row showing [name] and the action choice tagged [choice] (1-based). */
    private fun chooseForMember(feed: ContainerActivity, name: String, choice: String) {
        // The member's choices open from the row's view with id email, not from the row itself.
        row(feed.window.decorView, name).findViewById<View>(R.id.email)!!.performClick()
        // The choices appear as a fragment tagged "dialog" in a child fragment manager of the
        // activity's fragments.
        waitFor({ "the member's choices" }) { feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it.tag == "dialog" && it.view != null } }
        val choices = feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it.tag == "dialog" }
        // Each choice is found by its view tag, a 1-based position as a string; the tests use "2"
        // to make a member admin and "3" to remove one.
        choices.requireView().findViewWithTag<View>(choice)!!.performClick()
    }

    /** Taps the confirm button of the dialog group info opened (once it shows). */
    private fun confirm(feed: ContainerActivity) =
        waitFor({ "the confirm dialog" }) {
            // The confirm dialog is recognized by having a handlerButton in its view, wherever it
            // sits one level down.
            feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it.view?.findViewById<View>(R.id.handlerButton) != null }
        }.let { feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.view?.findViewById<View>(R.id.handlerButton) != null }.requireView().findViewById<View>(R.id.handlerButton)!!.performClick() }

    /** The row of a list under [v] that shows [text] (waits for it). */
    private fun row(v: View, text: String): View {
        // The row is searched once while waiting and again to return it, because waitFor returns
        // nothing the caller uses.
        waitFor({ "a row showing \"$text\"" }) { rowShowing(v, text) != null }
        return rowShowing(v, text)!!
    }

    /** The row of a list under [v] that shows [text] (outermost list first). */
    private fun rowShowing(v: View, text: String): View? =
        if (v.parent is RecyclerView && texts(v).any { it.contains(text) }) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowShowing(g.getChildAt(it), text) } }


    /**
     * The prompt tool's first prompt, with its blanks filled and shared, adds the answer to the
     * group's feed on the backend.
     */
    @Test
    fun sharingAPromptAnswerPostsItToTheGroup() {
        val (groupId, feed) = newGroupFeed("9000740059", "Study pals")
        shareAPromptAnswer(feed, "finished my thesis")
        waitFor({ "the answer in the group's feed" }) { TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString().contains("finished my thesis") }
        val items = TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString()
        assertTrue(items, items.contains("finished my thesis"))
    }

    /** My prompt answer, deleted from its long press right after sharing it, leaves the group. */
    @Test
    fun deletingMyPromptAnswerRightAfterSharingRemovesIt() {
        // A fresh event bus first, so events from screens of earlier tests in the same process
        // don't reach this test's screens.
        freshEventBus()
        val (groupId, feed) = newGroupFeed("9005050001", "Poets")
        shareAPromptAnswer(feed, "wrote a sonnet")
        // the feed reloaded from the backend (its first row tells who created the group)
        waitFor({ texts(feed.window.decorView).toString() }) { texts(feed.window.decorView).any { it.endsWith("created the group") } }
        // A long press on the answer's row opens its menu as a dialog.
        row(feed.window.decorView, "wrote a sonnet").performLongClick()
        // ShadowDialog.getLatestDialog gives the dialog shown most recently; the wait lasts until
        // that dialog has a delete option.
        waitFor({ "the answer's menu" }) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_delete) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete)!!.performClick()
        waitFor({ "the answer removed on the backend" }) { !TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString().contains("wrote a sonnet") }
    }

    /** Edit -> Post on my prompt answer's page keeps the answer in its group with the new text; the page covers the feed. */
    @Test
    fun myPromptAnswerEditedFromItsPageStaysInTheGroup() {
        freshEventBus()
        val (groupId, feed) = newGroupFeed("9006600202", "Sonneteers")
        shareAPromptAnswer(feed, "wrote a sonnet")
        waitFor({ texts(feed.window.decorView).toString() }) { texts(feed.window.decorView).any { it.endsWith("created the group") } }
        // The tap targets the row's text view, and that view opens the page, unlike the long press
        // used for delete.
        row(feed.window.decorView, "wrote a sonnet").findViewById<View>(R.id.tv_feed_text)!!.performClick()
        // The page counts as open once its settings button exists, because that button is tapped
        // next.
        waitFor({ "the answer's page" }) { feed.supportFragmentManager.fragments.any { it is HomePostDetailFragment && it.view?.findViewById<View>(R.id.iv_setting_other_new) != null } }
        val page = feed.supportFragmentManager.fragments.first { it is HomePostDetailFragment }
        // Alpha 255 is a fully opaque background, so the page hides the feed beneath it. The cast
        // fails if the background is not a plain colour.
        assertEquals(255, (page.requireView().background as ColorDrawable).alpha)
        page.requireView().findViewById<View>(R.id.iv_setting_other_new)!!.performClick()
        // The page's menu is a child fragment of the page tagged "dialog", and it is ready once it
        // has a view.
        waitFor({ "the answer's menu" }) { page.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        clickText(page.childFragmentManager.findFragmentByTag("dialog")!!.requireView(), "Edit")
        // Edit reopens the fill path over the feed, so the same helper replaces every blank and
        // finishes.
        postFill(feed, "wrote two sonnets")
        // The page itself shows the new text before the backend is checked.
        waitFor({ texts(page.requireView()).toString() }) { texts(page.requireView()).any { it.contains("wrote two sonnets") } }
        waitFor({ "the new text in the group's feed" }) { TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString().contains("wrote two sonnets") }
    }

    /** The feed's prompt tool, its first prompt, every blank filled with [answer], and the share, as a member does it. */
    private fun shareAPromptAnswer(feed: ContainerActivity, answer: String) {
        // The prompt tool's sheet, the footer's fourth child; its list reuses the compliment
        // list's id.
        val prompts = openWidget(feed, 3).requireView().findViewById<RecyclerView>(R.id.compliment_rv)!!
        waitFor({ "the prompts" }) { prompts.childCount > 0 }
        // Tapping the first prompt opens the fill path over the feed.
        prompts.getChildAt(0).performClick()
        postFill(feed, answer)
    }

    /** The fill path open over [feed]: every blank filled with [answer], and the share. */
    private fun postFill(feed: ContainerActivity, answer: String) {
        waitFor({ "the fill path's blanks" }) {
            // The fill path is ready once its journal editor holds at least one EditText. The
            // comparison with true turns a missing fragment, view or editor, which gives null,
            // into false.
            feed.supportFragmentManager.fragments.firstOrNull { it is FillPathFragmentNew }?.view?.findViewById<View>(R.id.journalEditor)?.let { editTexts(it).isNotEmpty() } == true
        }
        // Three seconds of main-looper time let the fill path finish setting up before its blanks
        // are overwritten.
        settle(3000)
        val fill = feed.supportFragmentManager.fragments.first { it is FillPathFragmentNew }.requireView()
        // editTexts lists every EditText under the editor, and each one gets the same answer, so a
        // prompt with several blanks still has all of them filled.
        editTexts(fill.findViewById<View>(R.id.journalEditor)!!).forEach { it.setText(answer) }
        // One second lets the typed text settle before the close button is tapped.
        settle(1000)
        // closeImage is the control tapped to finish; callers then find the answer on the backend
        // or on its page.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
    }

    /** A member's shared prompt page and compliment detail, opened from the group's feed, are there once when the app comes back from the background; neither opens again over itself. */
    @Test
    fun aGroupItemsPageIsThereOnceWhenTheAppComesBack() {
        freshEventBus()
        val me = TestBackend.logIn("9006601021")
        TestBackend.logIn("9006601022")
        // Created as the other user, with this test's user as a member, so the compliment and the
        // prompt answer below are a member's items and not this user's.
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Flatmates","members":["$me"]}""").getString("groupId")
        TestBackend.call("POST", "api/v1/group/compliment", """{"groupId":"$groupId","compliment":{"complimentId":"GC-1"}}""")
        // The prompt answer is posted by prompt id with its first blank's text, and that text is
        // what the row is found by below.
        TestBackend.call("POST", "api/v1/group/prompts/answer?groupId=$groupId&id=GP-1", """{"answers":{"text":{"answer_0":"fixed the bike"}}}""")
        TestBackend.logIn("9006601021")
        // The container is built as a controller, not through openContainer, because the test must
        // pause, stop, restart and resume it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("tag", "groupFeed").putExtra("args", GroupFeedFragment.buildArguments(groupId))
        val feed = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        // Taps the given view, waits for the page class among all nested fragments, sends the
        // activity through the background and back, and then requires exactly one instance, so a
        // page opened again over itself fails the count.
        fun onceAfterTheBackground(page: Class<*>, tap: View) {
            tap.performClick()
            waitFor({ "the page" }) { shown(feed.get().supportFragmentManager).any { page.isInstance(it) } }
            // This is the lifecycle a device runs when the app goes to the background and returns.
            feed.pause().stop().restart().resume()
            settle(2000)
            assertEquals(1, shown(feed.get().supportFragmentManager).count { page.isInstance(it) })
        }
        // The prompt answer's page opens from the row's text view.
        onceAfterTheBackground(HomePostDetailFragment::class.java, row(feed.get().window.decorView, "fixed the bike").findViewById(R.id.tv_feed_text)!!)
        // Back closes that page before the compliment's detail is tried, so the two counts don't
        // mix.
        feed.get().onBackPressedDispatcher.onBackPressed()
        // The compliment posted by id shows the wording "You make everyone feel welcome", and
        // tapping its row opens the detail sheet.
        onceAfterTheBackground(GroupDetailBS::class.java, row(feed.get().window.decorView, "You make everyone feel welcome"))
    }

    /**
     * From a group's feed, my comment's Reply sheet, the list of those who liked it, a commenter's
     * profile, a question's answer sheet and, in a compliment's detail, the menus of my comment and of a member's and my
     * comment's Reply sheet, each closed, stay closed when the app comes back from the background (as from under a
     * full-screen screen); none opens again by itself.
     */
    @Test
    fun aClosedSheetFromAGroupsFeedStaysClosedWhenTheAppComesBack() {
        freshEventBus()
        val me = TestBackend.logIn("9620000001")
        val member = TestBackend.logIn("9620000002", "Tomas")
        // The member, who logged in last, creates the group with this test's user as a member.
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Climbers","members":["$me"]}""").getString("groupId")
        TestBackend.call("POST", "api/v1/group/question", """{"groupId":"$groupId","question":{"questionId":"GQ-1"}}""")
        // The compliment's entry id comes back under result.id; comments and replies attach to it
        // as their answerId.
        val id = TestBackend.call("POST", "api/v1/group/compliment", """{"groupId":"$groupId","compliment":{"complimentId":"GC-1"}}""")
            .getJSONObject("result").getString("id")
        // The member's comment is written straight to the comment database while the member is
        // logged in, so it is a member's comment when seen by this test's user.
        FirebaseCommentRepo.postGroupComment(PostCommentModel().apply { answerId = id; text = "bring chalk"; from = CommentUserData(member) })
        TestBackend.logIn("9620000001")
        // This test's user's comment is written with the member in its ubuntuBy map, so it carries
        // a like and its likers view has someone to list.
        FirebaseCommentRepo.postGroupComment(PostCommentModel().apply {
            answerId = id
            text = "see you at the wall"
            from = CommentUserData(me)
            ubuntuBy = hashMapOf(member to UbuntuBy(userId = member))
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("tag", "groupFeed").putExtra("args", GroupFeedFragment.buildArguments(groupId))
        val feed = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        // A comment row is the row inside the compliment row's comment list, so this takes two row
        // lookups.
        fun comment(text: String) = row(row(feed.get().window.decorView, "You make everyone feel welcome").findViewById(R.id.recycler_view_comments)!!, text)
        // Each case appends its name and count here, and a single assertion at the end reports
        // every case at once instead of stopping at the first.
        val seen = mutableListOf<String>()
        fun closedAfterTheBackground(what: String, page: (Fragment) -> Boolean, tap: () -> Unit) {
            tap()
            waitFor({ what }) { shown(feed.get().supportFragmentManager).any { page(it) && it.view != null } }
            // Each open instance is closed as a user would close it. A dialog fragment gets its
            // dialog's back press, or dismiss when it has no dialog; any other fragment gets the
            // activity's back.
            shown(feed.get().supportFragmentManager).filter { page(it) && it.view != null }.forEach {
                (it as? DialogFragment)?.run { dialog?.onBackPressed() ?: dismiss() } ?: feed.get().onBackPressedDispatcher.onBackPressed()
            }
            // One second lets the close finish before the background cycle starts.
            settle(1000)
            feed.pause().stop().restart().resume()
            settle(2000)
            // The count of the same kind of page after the return; 0 means it stayed closed.
            seen += what + " " + shown(feed.get().supportFragmentManager).count { page(it) && it.view != null }
        }
        closedAfterTheBackground("reply sheet", { it is BottomCommentFragmentNew }) { comment("see you at the wall").findViewById<View>(R.id.tv_reply_count)!!.performClick() }
        // The likers list is found by its fragment tag and opens from the likes view on the user's
        // comment.
        closedAfterTheBackground("likers", { it.tag == "ubuntu_list" }) { comment("see you at the wall").findViewById<View>(R.id.comment_ubuntu_layout_1)!!.performClick() }
        // The profile is found by its tag and opens from the member comment's name view in the
        // feed.
        closedAfterTheBackground("profile", { it.tag == "show_other_user_profile" }) { comment("bring chalk").findViewById<View>(R.id.group_reaction_view_6)!!.performClick() }
        // The question's answer sheet opens from its row's add-answer view.
        closedAfterTheBackground("answer sheet", { it is WriteYourAnswerBS }) { row(feed.get().window.decorView, "What made you laugh this week?").findViewById<View>(R.id.tv_add_answer)!!.performClick() }
        val detail = openDetail(feed.get(), "You make everyone feel welcome")
        // One second passes before the next tap, because, as noted elsewhere here, the app's safe
        // clicks take taps only from a second after the last.
        settle(1000)
        // The menu of the user's own comment is recognized by its Delete option.
        closedAfterTheBackground("menu", { it.view?.let { v -> texts(v).contains("Delete") } == true }) { row(detail.requireView(), "see you at the wall").findViewById<View>(R.id.tv_name)!!.performLongClick() }
        // The member comment's menu is recognized by a report reason instead, which is how it
        // differs from the user's own menu.
        closedAfterTheBackground("report menu", { it.view?.let { v -> texts(v).contains("It's a spam") } == true }) { row(detail.requireView(), "bring chalk").findViewById<View>(R.id.tv_name)!!.performLongClick() }
        closedAfterTheBackground("detail reply sheet", { it is BottomCommentFragmentNew }) { row(detail.requireView(), "see you at the wall").findViewById<View>(R.id.tv_reply_count)!!.performClick() }
        // Every case, in the order run, must have left zero open instances.
        assertEquals(listOf("reply sheet 0", "likers 0", "profile 0", "answer sheet 0", "menu 0", "report menu 0", "detail reply sheet 0"), seen)
    }

    /**
     * Every fragment of the manager, each followed by its own nested children, depth first, so
     * sheets and dialogs at any depth are included.
     */
    private fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }

    /** A group "Climbers" with [me] as a member (made by the one logged in) and a compliment in it: its id and the compliment's. */
    private fun climbersWithACompliment(me: String): Pair<String, String> {
        // The acting user creates the group with the given user as a member, so its compliment
        // counts as a member's item for that user.
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Climbers","members":["$me"]}""").getString("groupId")
        // The compliment's entry id, from result.id, is the answerId that comments and replies
        // use.
        return groupId to TestBackend.call("POST", "api/v1/group/compliment", """{"groupId":"$groupId","compliment":{"complimentId":"GC-1"}}""")
            .getJSONObject("result").getString("id")
    }

    @Test
    fun reactingToAMembersComplimentRecordsTheReaction() {
        // This test's user's id; the other user then creates the group and its compliment.
        val me = TestBackend.logIn("9000740060")
        TestBackend.logIn("9000740061")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Flatmates","members":["$me"]}""").getString("groupId")
        val id = TestBackend.call("POST", "api/v1/group/compliment", """{"groupId":"$groupId","compliment":{"complimentId":"GC-1"}}""")
            .getJSONObject("result").getString("id")
        TestBackend.logIn("9000740060")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        val detail = openDetail(feed, "You make everyone feel welcome")
        // The heart on the detail records this user's reaction on the backend under the
        // compliment's entry id.
        detail.requireView().findViewById<View>(R.id.img_heart)!!.performClick()
        // Reaction details are read by entity id, and this user's id in them shows that the
        // reaction was recorded.
        waitFor({ "the reaction on the backend" }) { TestBackend.call("GET", "api/v1/group/feed/reaction/details?entityId=$id").toString().contains(me) }
        // a second emoji adds to the first, not replacing it
        detail.requireView().findViewById<View>(R.id.img_clap)!!.performClick()
        // The clap shows up as EJ-3 in the details.
        waitFor({ "the second reaction on the backend" }) { TestBackend.call("GET", "api/v1/group/feed/reaction/details?entityId=$id").toString().contains("EJ-3") }
        val reacted = TestBackend.call("GET", "api/v1/group/feed/reaction/details?entityId=$id").toString()
        // After the clap the details still hold EJ-2, from the heart, and this user, so the second
        // emoji was added beside the first.
        assertTrue(reacted, reacted.contains(me) && reacted.contains("EJ-2"))
    }

    /** My compliment in the group's feed shows the reaction a member gave it: its emoji and the count. */
    @Test
    fun theReactionsToMyComplimentShowUnderItInTheFeed() {
        // The friend's id, used as the group's member and then as the one who reacts.
        val friend = TestBackend.logIn("9000740090")
        TestBackend.logIn("9000740091")
        // The user who logged in second creates the group and its compliment, making the
        // compliment theirs.
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Hikers","members":["$friend"]}""").getString("groupId")
        val id = TestBackend.call("POST", "api/v1/group/compliment", """{"groupId":"$groupId","compliment":{"complimentId":"GC-1"}}""")
            .getJSONObject("result").getString("id")
        TestBackend.logIn("9000740090")
        // The friend's reaction is sent straight to the backend as one EJ-2 with a count of 1, so
        // the feed should show a count of "1".
        TestBackend.call("POST", "api/v1/group/feed/reaction?entityId=$id", """{"emojis":[{"id":"EJ-2","count":1}]}""")
        TestBackend.logIn("9000740091")
        // The row is searched right after the feed opens; the count wait below lasts until the
        // reaction has been bound into it.
        val row = rowShowing(openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId)).window.decorView, "You make everyone feel welcome")!!
        // The count view must be shown and read exactly "1", the count sent for the emoji.
        waitFor({ texts(row).toString() }) { row.findViewById<TextView>(R.id.count_text)!!.run { isShown && text.toString() == "1" } }
        assertTrue(row.findViewById<View>(R.id.first_emoji)!!.isShown)
    }

    /** "Loved by" opened for a compliment (its id as "compliment_Id") lists who appreciated it. */
    @Test
    fun lovedByForAComplimentListsWhoAppreciatedIt() {
        // logIn with a name gives this user a display name, and the list must show that name.
        val me = TestBackend.logIn("9000740311", "Amara")
        TestBackend.logIn("9000740312")
        // The other user creates the group with this user as a member; only the compliment's id is
        // kept.
        val compliment = climbersWithACompliment(me).second
        TestBackend.logIn("9000740311", "Amara")
        // Back as the named user, the ubuntu PATCH with status true marks the compliment as
        // appreciated by them, so the list has someone to show.
        TestBackend.call("PATCH", "api/v1/journal/activity/ubuntu", """{"feedId":"$compliment","status":true}""")
        // The list's container reads the compliment's id from the "compliment_Id" argument.
        val list = openContainer("ubuntu_list", Bundle().apply { putString("compliment_Id", compliment) })
        waitFor({ texts(list.window.decorView).toString() }) { texts(list.window.decorView).any { it.contains("Amara") } }
    }

    @Test
    fun deletingMyQuestionRemovesItFromTheGroup() {
        TestBackend.logIn("9000740062")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Runners"}""").getString("groupId")
        // The question posted by id GQ-2 shows in the feed as "What are you looking forward to?",
        // and that text is searched below.
        TestBackend.call("POST", "api/v1/group/question", """{"groupId":"$groupId","question":{"questionId":"GQ-2"}}""")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        // The long press goes to the row's inner layout, which opens the question's menu as a
        // dialog.
        row(feed.window.decorView, "What are you looking forward to?").findViewById<View>(R.id.cl_inner)!!.performLongClick()
        waitFor({ "the question's menu" }) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_delete) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete)!!.performClick()
        // The wait lasts until the backend feed no longer holds the question's text.
        waitFor({ "the question removed on the backend" }) { !TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString().contains("What are you looking forward to?") }
        val items = TestBackend.call("GET", "api/v1/group/feeds?group_id=$groupId").toString()
        assertTrue(items, !items.contains("What are you looking forward to?"))
    }

    @Test
    fun creatingAGroupWithAFriendFromTheContactPicker() {
        // After the helper, the second phone is logged in, following and followed by the named
        // friend, so the friend appears in the picker.
        loggedInWithAFriend("9000740064", "9000740063", "Mira")
        // The arguments the share sheet's create-group row (ShareOptionGroupSelectionBottomDialog, event 296) opens the picker with.
        val picker = openContainer("groupContactSelection", Bundle().apply {
            // With these flags the picker offers local contacts and the invite view and sends SMS
            // to new contacts, as when opened to create a group from the group list.
            putBoolean("isNeedToSendSms", true)
            putBoolean("showLocalContacts", true)
            putBoolean("showInviteView", true)
            putBoolean("argIsNewGroupCreatedFromGroupList", true)
        })
        row(picker.window.decorView, "Mira").performClick()
        // Half a second lets the selection register before send is tapped.
        settle(500)
        picker.findViewById<View>(R.id.send_button)!!.performClick()
        // Send leads to the group's name step, which replaces the picker's list in the same
        // container.
        waitFor({ "the group's name field" }) { picker.findViewById<EditText>(R.id.et_group_name) != null }
        picker.findViewById<EditText>(R.id.et_group_name)!!.setText("Walkers")
        // Proceed creates the group with the selected friend under the typed name.
        picker.findViewById<View>(R.id.tv_proceed)!!.performClick()
        waitFor({ "the new group on the backend" }) { TestBackend.call("GET", "api/v1/group/list").toString().contains("Walkers") }
        val groups = TestBackend.call("GET", "api/v1/group/list").toString()
        assertTrue(groups, groups.contains("Walkers"))
    }

    @Test
    fun theAdminMakesAMemberAdminFromGroupInfo() {
        // The named member's id; the user who logs in next creates the group with them and so is
        // its admin.
        val friend = TestBackend.logIn("9000740065", "Nia")
        TestBackend.logIn("9000740066")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Choir","members":["$friend"]}""").getString("groupId")
        // Group info opens as the creator, whose member choices include making another member
        // admin.
        val feed = openGroupInfo(groupId)
        // The member's second choice is the one that makes them admin.
        chooseForMember(feed, "Nia", "2")
        waitFor({ "Nia made admin on the backend" }) {
            // Each member entry on the backend holds the user's id under user.userId and their
            // role under type.
            TestBackend.call("GET", "api/v1/group?id=$groupId").getJSONArray("members").let { m -> (0 until m.length()).map { m.getJSONObject(it) } }
                .any { it.getJSONObject("user").getString("userId") == friend && it.getString("type") == "admin" }
        }
        val members = TestBackend.call("GET", "api/v1/group?id=$groupId").getJSONArray("members")
        // The member's own entry is picked out, so the assertion's message shows that entry.
        val nia = (0 until members.length()).map { members.getJSONObject(it) }.first { it.getJSONObject("user").getString("userId") == friend }
        assertTrue(nia.toString(), nia.getString("type") == "admin")
    }

    @Test
    fun theAdminRenamesTheGroupFromGroupInfo() {
        TestBackend.logIn("9000740067")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Chess"}""").getString("groupId")
        val feed = openGroupInfo(groupId)
        // The edit icon exists on group info only once it has loaded.
        waitFor({ "the group's info" }) { feed.findViewById<View>(R.id.iv_edit) != null }
        feed.findViewById<View>(R.id.iv_edit)!!.performClick()
        // The name editor is the fragment added last to the activity's manager and is ready once
        // its name field exists.
        waitFor({ "the name editor" }) { feed.supportFragmentManager.fragments.lastOrNull()?.view?.findViewById<EditText>(R.id.inputName) != null }
        val edit = feed.supportFragmentManager.fragments.last().requireView()
        // the name to edit starts as the group's
        assertTrue(edit.findViewById<EditText>(R.id.inputName)!!.text.toString() == "Chess")
        // The field's text is replaced with the new name, and proceed saves it.
        edit.findViewById<EditText>(R.id.inputName)!!.setText("Chess night")
        edit.findViewById<View>(R.id.tv_proceed)!!.performClick()
        // The wait lasts until the group's name on the backend is the new one.
        waitFor({ "the new name on the backend" }) { TestBackend.call("GET", "api/v1/group?id=$groupId").getString("name") == "Chess night" }
        assertTrue(TestBackend.call("GET", "api/v1/group?id=$groupId").getString("name") == "Chess night")
    }

    @Test
    fun theAdminAddsAFriendFromGroupInfo() {
        // The helper leaves the first phone logged in, following and followed by the friend, whose
        // id it returns.
        val friend = loggedInWithAFriend("9000740069", "9000740068", "Ola")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Quiz team"}""").getString("groupId")
        val feed = openGroupInfo(groupId)
        // The members list: the "Members" header, then the add-members row.
        waitFor({ "the members list" }) { (feed.findViewById<RecyclerView>(R.id.rv_user_list)?.childCount ?: 0) > 1 }
        // The add-members row opens the friends that can be added, in a fragment added over group
        // info.
        feed.findViewById<RecyclerView>(R.id.rv_user_list)!!.getChildAt(1).performClick()
        // That picker is the fragment added last, and it is searched for the friend's row until it
        // shows.
        waitFor({ "Ola among the friends to add" }) { feed.supportFragmentManager.fragments.lastOrNull()?.view?.let { rowShowing(it, "Ola") } != null }
        rowShowing(feed.supportFragmentManager.fragments.last().requireView(), "Ola")!!.performClick()
        // Half a second lets the selection register before send is tapped.
        settle(500)
        feed.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.send_button)!!.performClick()
        // The friend's id in the group's JSON shows they were added.
        waitFor({ "Ola added on the backend" }) { TestBackend.call("GET", "api/v1/group?id=$groupId").toString().contains(friend) }
        assertTrue(TestBackend.call("GET", "api/v1/group?id=$groupId").toString().contains(friend))
    }

    /** The members picker's back arrow shows at the start of its top row and goes back to group info. */
    @Test
    fun theMembersPickersBackShowsAtItsStartAndGoesBack() {
        // The same phone as the header test's; this test needs only a logged-in creator.
        TestBackend.logIn("9000745401")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Film club"}""").getString("groupId")
        val feed = openGroupInfo(groupId)
        waitFor({ "the members list" }) { (feed.findViewById<RecyclerView>(R.id.rv_user_list)?.childCount ?: 0) > 1 }
        // The add-members row opens the members picker.
        feed.findViewById<RecyclerView>(R.id.rv_user_list)!!.getChildAt(1).performClick()
        // closedByIts, given the toolbar_icon id and a lookup of the members picker, hands back
        // that view, and the assertion then checks where it sits.
        val back = closedByIts(R.id.toolbar_icon) { feed.supportFragmentManager.fragments.firstOrNull { it is UpdateGroupMembersFragment } }
        // left and top are relative to the parent, so both being 0 puts the back arrow at the
        // top-left corner of its top row.
        assertTrue(back.left == 0 && back.top == 0)
    }

    @Test
    fun commentingOnAMembersComplimentFromItsDetailStoresTheComment() {
        // The helper's own waits are the test: the comment is stored in the database and then
        // shows in the detail.
        myCommentOnAMembersCompliment("9001040001", "9001040002", "so true, thank you")
    }

    /** A member's reply to my comment shows under it in the item's detail (reply rows bind without throwing). */
    @Test
    fun aMembersReplyToMyCommentShowsUnderItInTheDetail() {
        val (detail, member) = myCommentOnAMembersCompliment("9004200031", "9004200032", "a comment to answer")
        // The stored comment is found by its text, and its key serves as the reply's reactionId.
        val comment = storedComments().first { it.field("text") == "a comment to answer" }
        // The member's reply is written straight to the database, pointing at the compliment
        // through answerId and at the comment through reactionId.
        FirebaseCommentRepo.postGroupReactionReply(PostCommentModel().apply {
            answerId = comment.field("answerId") as String
            reactionId = comment.key
            text = "glad you liked it"
            from = CommentUserData(member)
        })
        // First the reply shows anywhere in the detail; then the assertion requires it inside that
        // comment's row.
        waitFor({ texts(detail.requireView()).toString() }) { texts(detail.requireView()).contains("glad you liked it") }
        assertTrue(texts(row(detail.requireView(), "a comment to answer")).contains("glad you liked it"))
    }

    /** Group replies: Reply on a comment in the detail opens the reply sheet; the reply written there shows under the comment. */
    @Test
    fun replyingToACommentFromItsReplyInTheDetailShowsTheReplyUnderIt() {
        val detail = myCommentOnAMembersCompliment("9004200035", "9004200036", "a comment to reply to").first
        // The comment's reply-count view opens the reply sheet inside the detail.
        row(detail.requireView(), "a comment to reply to").findViewById<View>(R.id.tv_reply_count)!!.performClick()
        // The reply sheet is a child of the detail, not of the activity, so it is searched in the
        // detail's own fragment manager.
        waitFor({ "the reply sheet" }) { detail.childFragmentManager.fragments.any { it is BottomCommentFragmentNew && it.view != null } }
        // settle() lets the sheet finish binding before its field is written.
        settle()
        val sheet = detail.childFragmentManager.fragments.first { it is BottomCommentFragmentNew }.requireView()
        sheet.findViewById<EditText>(R.id.et_sheet_comment)!!.setText("and a reply to it")
        sheet.findViewById<View>(R.id.tv_sheet_send)!!.performClick()
        // The reply must show in the reply list of the comment's own row, not merely somewhere in
        // the detail.
        waitFor({ texts(detail.requireView()).toString() }) {
            texts(row(detail.requireView(), "a comment to reply to").findViewById<View>(R.id.rv_reply)!!).contains("and a reply to it")
        }
    }

    /** My comment under a compliment in the group's feed shows its text, and its Reply opens the reply sheet. */
    @Test
    fun myCommentUnderAComplimentInTheFeedShowsItsTextAndItsReplyOpensTheReplySheet() {
        // The detail's activity is the feed's container, which stays open under the detail sheet.
        val feed = myCommentOnAMembersCompliment("9004600701", "9004600702", "a comment seen in the feed").first.requireActivity()
        val compliment = row(feed.window.decorView, "You make everyone feel welcome")
        // The comment is taken from the compliment row's comment list in the feed, not from the
        // detail.
        row(compliment.findViewById(R.id.recycler_view_comments)!!, "a comment seen in the feed").findViewById<View>(R.id.tv_reply_count)!!.performClick()
        waitFor({ "the reply sheet" }) {
            // The sheet opened from a comment's reply view carries that comment's "reaction_id"
            // argument, which is how it is told apart from a plain comment sheet.
            feed.supportFragmentManager.fragments.any { it is BottomCommentFragmentNew && it.arguments?.getString("reaction_id") != null && it.view != null }
        }
    }

    /** The name on a comment in the group's feed opens the commenter's profile, once; my own name opens nothing. */
    @Test
    fun theNameOnAMembersCommentInTheFeedOpensTheirProfile() {
        // The helper leaves the detail open over the feed; only the feed's container is kept.
        val feed = myCommentOnAMembersCompliment("9621000001", "9621000002", "a comment with my name").first.requireActivity() as ContainerActivity
        // Logging in with the same phone returns this user's id, which the member's profile check
        // compares with.
        val me = TestBackend.logIn("9621000001")
        // Profiles that open in the feed are top-level fragments of its container.
        fun profiles(feed: ContainerActivity) = feed.supportFragmentManager.fragments.filterIsInstance<OtherUserDetailsFragment>()
        fun tapTheName(feed: ContainerActivity) {
            val compliment = row(feed.window.decorView, "You make everyone feel welcome")
            // On a comment in the feed, the commenter's name is the view with id
            // group_reaction_view_6.
            row(compliment.findViewById(R.id.recycler_view_comments)!!, "a comment with my name").findViewById<View>(R.id.group_reaction_view_6)!!.performClick()
            settle()
        }
        tapTheName(feed)
        // The user's own name opens no profile.
        assertEquals(0, profiles(feed).size)
        TestBackend.logIn("9621000002")
        // The member, logged in, opens the same group's feed with the same arguments, so the
        // comment there is a member's from their side.
        val memberFeed = openContainer("groupFeed", feed.intent.getBundleExtra("args"))
        tapTheName(memberFeed)
        // The profile must be this test's user's, passed as "OTHERUSERID".
        waitFor({ "the commenter's profile" }) { profiles(memberFeed).any { it.arguments?.getString("OTHERUSERID") == me } }
        // Exactly one profile, so a single tap did not open two.
        assertEquals(1, profiles(memberFeed).size)
    }

    /** The name on a member's reply, in a compliment's detail and in the group's feed, opens their profile, once. */
    @Test
    fun theNameOnAMembersReplyOpensTheirProfile() {
        val (detail, member) = myCommentOnAMembersCompliment("9632000011", "9632000012", "a comment with a reply")
        // The stored comment's key and answerId tie the member's reply to it.
        val comment = storedComments().first { it.field("text") == "a comment with a reply" }
        FirebaseCommentRepo.postGroupReactionReply(PostCommentModel().apply {
            answerId = comment.field("answerId") as String
            reactionId = comment.key
            text = "a reply with a name"
            from = CommentUserData(member)
        })
        val feed = detail.requireActivity()
        fun profiles() = feed.supportFragmentManager.fragments.filterIsInstance<OtherUserDetailsFragment>()
        // Taps the reply's name, waits for that member's profile in the feed, requires exactly
        // one, then goes back.
        fun tapTheName(list: View) {
            row(row(list, "a comment with a reply").findViewById(R.id.rv_reply)!!, "a reply with a name").findViewById<View>(R.id.tv_name)!!.performClick()
            // In the feed the profile is a fragment of the container, unlike from the detail,
            // where it opens as its own activity.
            waitFor({ "the member's profile" }) { profiles().any { it.arguments?.getString("OTHERUSERID") == member && it.view != null } }
            assertEquals(1, profiles().size)
            feed.onBackPressedDispatcher.onBackPressed()
            // One second lets back finish, and keeps the app's one-second tap spacing before the
            // next tap.
            settle(1000)
        }
        // From the detail (a dialog over the feed) the profile opens in its own screen, above the dialog.
        row(row(detail.requireView(), "a comment with a reply").findViewById(R.id.rv_reply)!!, "a reply with a name").findViewById<View>(R.id.tv_name)!!.performClick()
        // followStarted gives the activity the tap started, and its args carry the member's id as
        // "OTHERUSERID".
        assertEquals(member, followStarted().intent.getBundleExtra("args")?.getString("OTHERUSERID"))
        // No profile fragment was added to the feed, and the detail is still on screen beneath the
        // new activity.
        assertTrue(profiles().isEmpty() && detail.requireView().isShown)
        (detail as? DialogFragment)?.run { dialog?.onBackPressed() ?: dismiss() } ?: feed.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        // The second pass taps the reply's name under the comment in the feed itself.
        tapTheName(row(feed.window.decorView, "You make everyone feel welcome").findViewById(R.id.recycler_view_comments)!!)
    }

    /** A double tap on a member's comment in the group's feed stores my like; a tap on its heart takes it back. */
    @Test
    fun aDoubleTapOnAMembersCommentInTheFeedStoresMyLikeAndItsHeartTakesItBack() {
        freshEventBus()
        val me = TestBackend.logIn("9633000001")
        val member = TestBackend.logIn("9633000002", "Tomas")
        val (groupId, id) = climbersWithACompliment(me)
        // The member's comment is written straight to the database while the member is logged in.
        FirebaseCommentRepo.postGroupComment(PostCommentModel().apply { answerId = id; text = "a comment to like"; from = CommentUserData(member) })
        TestBackend.logIn("9633000001")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        fun comment() = row(row(feed.window.decorView, "You make everyone feel welcome").findViewById(R.id.recycler_view_comments)!!, "a comment to like")
        // The likers are the keys of the stored comment's ubuntuBy map; a missing map counts as no
        // likers.
        fun likers() = (storedComments().first { it.field("text") == "a comment to like" }.field("ubuntuBy") as? Map<*, *>)?.keys ?: emptySet<Any>()
        // The heart is looked up again on every call, because the comment's row can be rebound
        // after each change.
        val heart = { comment().findViewById<View>(R.id.layout_actions)!!.findViewById<LottieAnimationView>(R.id.iv_ubantu)!! }
        // Two clicks in a row on the comment's container make the double tap that likes it.
        comment().findViewById<View>(R.id.container)!!.run { performClick(); performClick() }
        // The like is stored when the likers are exactly this user.
        waitFor({ "my like stored: ${likers()}" }) { likers() == setOf(me) }
        heart().performClick()
        // The heart's tap removes the like, leaving no likers.
        waitFor({ "my like taken back: ${likers()}" }) { likers().isEmpty() }
    }

    /** A member's reply under a comment in the group's feed shows its heart, and a tap on it stores my like. */
    @Test
    fun aTapOnTheHeartOfAMembersReplyInTheFeedStoresMyLike() {
        freshEventBus()
        val me = TestBackend.logIn("9644300011")
        val member = TestBackend.logIn("9644300012", "Tomas")
        val (groupId, id) = climbersWithACompliment(me)
        // The comment model is kept so that the reply can point at it through its reactionId.
        val comment = PostCommentModel().apply { answerId = id; text = "a comment over a reply to like"; from = CommentUserData(member) }
        FirebaseCommentRepo.postGroupComment(comment)
        FirebaseCommentRepo.postGroupReactionReply(PostCommentModel().apply { answerId = id; reactionId = comment.reactionId; text = "a reply to like"; from = CommentUserData(member) })
        TestBackend.logIn("9644300011")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        // Three nested row lookups: the compliment in the feed, the comment in its comment list,
        // and the reply in the comment's reply list.
        val reply = row(row(row(feed.window.decorView, "You make everyone feel welcome").findViewById(R.id.recycler_view_comments)!!, "a comment over a reply to like")
            .findViewById(R.id.rv_reply)!!, "a reply to like")
        val heart = reply.findViewById<View>(R.id.iv_ubantu)!!
        // The message holds the heart's size, so a hidden or zero-sized heart is described in the
        // failure.
        assertTrue("${heart.width}x${heart.height}", heart.isShown && heart.width > 0 && heart.height > 0)
        heart.performClick()
        // Replies are read from the groupReplies root; the like is stored when the reply's likers
        // are exactly this user.
        waitFor({ "my like on the reply stored" }) { (storedComments("groupReplies").first { it.field("text") == "a reply to like" }.field("ubuntuBy") as? Map<*, *>)?.keys == setOf(me) }
    }

    /** The likes count on my comment in a compliment's detail opens its "Loved by" list with the member who liked it, once, above the detail; back returns to the detail, once, with the feed stopped under the list and restarted as a device does. */
    @Test
    fun theLikesOnMyCommentInAComplimentsDetailOpenItsLovedByList() {
        freshEventBus()
        val me = TestBackend.logIn("9644700201")
        val member = TestBackend.logIn("9644700202", "Tomas")
        val (groupId, id) = climbersWithACompliment(me)
        val comment = PostCommentModel().apply { answerId = id; text = "my comment they loved in the detail"; from = CommentUserData(me) }
        FirebaseCommentRepo.postGroupComment(comment)
        // The member's like is stored on this user's comment, so the comment's likes count reads
        // "1".
        FirebaseCommentRepo.updateGroupUbuntuByData(comment.apply { ubuntuBy = hashMapOf(member to UbuntuBy(AppUtils.defaultSignInResult.profile, member)) })
        TestBackend.logIn("9644700201")
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("tag", "groupFeed").putExtra("args", GroupFeedFragment.buildArguments(groupId))
        // A controller, so the feed can be stopped and restarted around the list's screen.
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        val feed = screen.get()
        val detail = openDetail(feed, "You make everyone feel welcome")
        // In the detail, the likes count on a comment is the view with id
        // group_detail_reaction_view_4.
        val count = row(detail.requireView(), "my comment they loved in the detail").findViewById<TextView>(R.id.group_detail_reaction_view_4)!!
        waitFor({ "the count: " + count.text }) { count.isShown && count.text.toString() == "1" }
        count.performClick()
        // From the detail (a dialog over the feed) the list opens in its own screen, above the dialog.
        val list = followStarted() as ContainerActivity
        // The feed is paused and stopped as a device does when a new full-screen activity covers
        // it.
        screen.pause().stop()
        // No second activity was started, so the list opened once.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val loved = shown(list.supportFragmentManager).filter { it is UserListFragment && it.view != null }
        // One list in the new activity and none inside the feed.
        assertTrue(loved.toString(), loved.size == 1 && shown(feed.supportFragmentManager).none { it is UserListFragment })
        assertTrue(texts(loved[0].requireView()).toString(), texts(loved[0].requireView()).containsAll(listOf("Loved by", "Tomas Test")))
        list.onBackPressedDispatcher.onBackPressed()
        // The feed is restarted and resumed once the list's activity has been backed out of.
        screen.restart().resume()
        settle(1000)
        // The list's activity finishes, the detail is back on screen, and nothing new was started
        // on the return.
        assertTrue(list.isFinishing && detail.requireView().isShown && shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity == null)
        // The return left exactly one detail, not a second one opened over the first.
        assertEquals(1, shown(feed.supportFragmentManager).count { it is GroupDetailBS && it.view != null })
    }

    /** The likes count on my reply under a comment in the group's feed opens its "Loved by" list with the member who liked it, once; their row opens their profile, and back returns to the list, then to the feed. */
    @Test
    fun theLikesOnMyReplyInTheFeedOpenItsLovedByList() {
        freshEventBus()
        val me = TestBackend.logIn("9644700211")
        val member = TestBackend.logIn("9644700212", "Tomas")
        val (groupId, id) = climbersWithACompliment(me)
        val comment = PostCommentModel().apply { answerId = id; text = "a comment over my reply they loved"; from = CommentUserData(member) }
        FirebaseCommentRepo.postGroupComment(comment)
        val reply = PostCommentModel().apply { answerId = id; reactionId = comment.reactionId; text = "my reply they loved in the feed"; from = CommentUserData(me) }
        FirebaseCommentRepo.postGroupReactionReply(reply)
        // The member's like on the reply is stored, so its likes count reads "1".
        FirebaseCommentRepo.updateGroupUbuntuReplyByData(reply.apply { ubuntuBy = hashMapOf(member to UbuntuBy(AppUtils.defaultSignInResult.profile, member)) })
        TestBackend.logIn("9644700211")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        val count = row(row(row(feed.window.decorView, "You make everyone feel welcome").findViewById(R.id.recycler_view_comments)!!, "a comment over my reply they loved")
            .findViewById(R.id.rv_reply)!!, "my reply they loved in the feed").findViewById<TextView>(R.id.comment_ubuntu_layout_1)!!
        waitFor({ "the count: " + count.text }) { count.isShown && count.text.toString() == "1" }
        count.performClick()
        settle(1000)
        // From the feed the list opens as a fragment within the same container, not as its own
        // activity.
        val loved = shown(feed.supportFragmentManager).filter { it is UserListFragment && it.view != null }
        assertEquals(1, loved.size)
        assertTrue(texts(loved[0].requireView()).toString(), texts(loved[0].requireView()).containsAll(listOf("Loved by", "Tomas Test")))
        // The liker's row root opens their profile.
        loved[0].requireView().findViewById<View>(R.id.cl_root)!!.performClick()
        waitFor({ "the liker's profile" }) { shown(feed.supportFragmentManager).any { it is OtherUserDetailsFragment && it.arguments?.getString("OTHERUSERID") == member && it.view != null } }
        feed.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        // The first back closes only the profile; the list is still shown.
        assertTrue(shown(feed.supportFragmentManager).none { it is OtherUserDetailsFragment } && loved[0].requireView().isShown)
        feed.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        // The second back closes the list, and the reply's count is on screen again.
        assertTrue(shown(feed.supportFragmentManager).none { it is UserListFragment } && count.isShown)
    }

    /** The name on a member's comment in a compliment's detail opens their profile, once; back returns to the detail. */
    @Test
    fun theNameOnAMembersCommentInAComplimentsDetailOpensTheirProfile() {
        freshEventBus()
        val me = TestBackend.logIn("9638000001")
        val member = TestBackend.logIn("9638000002", "Tomas")
        val (groupId, id) = climbersWithACompliment(me)
        // The member's comment is written straight to the database while the member is logged in.
        FirebaseCommentRepo.postGroupComment(PostCommentModel().apply { answerId = id; text = "a comment with a name"; from = CommentUserData(member) })
        TestBackend.logIn("9638000001")
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        val detail = openDetail(feed, "You make everyone feel welcome")
        row(detail.requireView(), "a comment with a name").findViewById<View>(R.id.tv_name)!!.performClick()
        // From the detail, the name opens the profile as a new container activity above the
        // dialog.
        val profile = followStarted() as ContainerActivity
        assertEquals(member, profile.intent.getBundleExtra("args")?.getString("OTHERUSERID"))
        // Nothing else was started, so the profile opened once.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        profile.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        // Back finishes the profile's activity, and the detail sheet is shown again.
        assertTrue(profile.isFinishing && detail.requireView().isShown)
    }

    /** The picture on a member's comment, and on their reply, in a compliment's detail opens their profile, once; back returns to the detail. */
    @Test
    fun thePictureOnAMembersCommentAndReplyInAComplimentsDetailOpensTheirProfile() {
        freshEventBus()
        val me = TestBackend.logIn("9642000001")
        val member = TestBackend.logIn("9642000002", "Tomas")
        // The sender carries a profile picture, so the comment and reply rows show their picture
        // views.
        val sender = CommentUserData(member, AppUtils.defaultSignInResult.profile)
        val (groupId, id) = climbersWithACompliment(me)
        FirebaseCommentRepo.postGroupComment(PostCommentModel().apply { answerId = id; text = "a comment with a picture"; from = sender })
        // The stored comment's key links the reply to it.
        val comment = storedComments().first { it.field("text") == "a comment with a picture" }
        FirebaseCommentRepo.postGroupReactionReply(PostCommentModel().apply { answerId = id; reactionId = comment.key; text = "a reply with a picture"; from = sender })
        TestBackend.logIn("9642000001")
        val detail = openDetail(openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId)), "You make everyone feel welcome")
        val row = row(detail.requireView(), "a comment with a picture")
        // The loop covers the comment's 32dp picture and then the reply's 24dp picture, each
        // opening and closing the member's profile.
        for (picture in listOf(row.findViewById<View>(R.id.layout_profile_32dp_group_2)!!,
                row(row.findViewById(R.id.rv_reply)!!, "a reply with a picture").findViewById<View>(R.id.layout_profile_24dp_2)!!)) {
            settle(1000) // the app's safe clicks take taps from a second after the last
            // The picture must be on screen with a size, so that the click is on a view a user
            // could reach.
            assertTrue(picture.isShown && picture.width > 0 && picture.height > 0)
            picture.performClick()
            val profile = followStarted() as ContainerActivity
            assertEquals(member, profile.intent.getBundleExtra("args")?.getString("OTHERUSERID"))
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            profile.onBackPressedDispatcher.onBackPressed()
            settle(1000)
            assertTrue(profile.isFinishing && detail.requireView().isShown)
        }
    }

    /** A long press on my comment in the detail offers Edit Comment and Delete; Delete removes the comment. */
    @Test
    fun deletingMyCommentFromItsLongPressRemovesIt() {
        val detail = myCommentOnAMembersCompliment("9004200033", "9004200034", "a comment to take back").first
        // The long press is on the comment's name view.
        row(detail.requireView(), "a comment to take back").findViewById<View>(R.id.tv_name)!!.performLongClick()
        // The comment's menu is a child fragment of the detail, recognized by its Delete option.
        waitFor({ "the comment's menu" }) { detail.childFragmentManager.fragments.any { it.view?.let { v -> texts(v).contains("Delete") } == true } }
        val menu = detail.childFragmentManager.fragments.first { it.view?.let { v -> texts(v).contains("Delete") } == true }.requireView()
        assertTrue(texts(menu).toString(), texts(menu).contains("Edit Comment"))
        clickText(menu, "Delete")
        // Delete keeps the stored comment and sets its isDeleted field to true.
        waitFor({ "the comment deleted in the database" }) { storedComments().first { it.field("text") == "a comment to take back" }.field("isDeleted") == true }
        // The deleted comment no longer shows in the detail.
        waitFor({ texts(detail.requireView()).toString() }) { !texts(detail.requireView()).contains("a comment to take back") }
    }

    /**
     * [me] opens the detail of a compliment a member ([memberPhone]) posted in their group and sends [comment] from its
     * comment sheet; returns the detail, once it shows the comment, and the member's id.
     */
    private fun myCommentOnAMembersCompliment(mePhone: String, memberPhone: String, comment: String): Pair<Fragment, String> {
        freshEventBus()
        val me = TestBackend.logIn(mePhone)
        val member = TestBackend.logIn(memberPhone)
        // The member creates the group with this test's user as a member, and then posts the
        // compliment.
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Potters","members":["$me"]}""").getString("groupId")
        TestBackend.call("POST", "api/v1/group/compliment", """{"groupId":"$groupId","compliment":{"complimentId":"GC-1"}}""")
        // The user logs back in, so the detail and comment are theirs.
        TestBackend.logIn(mePhone)
        val feed = openContainer("groupFeed", GroupFeedFragment.buildArguments(groupId))
        val detail = openDetail(feed, "You make everyone feel welcome")
        settle(1000) // the app's safe clicks take taps from a second after the last
        // The detail's bottom comment view opens the comment sheet.
        detail.requireView().findViewById<View>(R.id.bottom_comment_view)!!.performClick()
        // The sheet is a child of the detail, so it is found in the detail's own fragment manager.
        waitFor({ "the comment sheet" }) { detail.childFragmentManager.fragments.any { it is BottomCommentFragmentNew && it.view != null } }
        // settle() lets the sheet finish binding before its field is written.
        settle()
        val sheet = detail.childFragmentManager.fragments.first { it is BottomCommentFragmentNew }.requireView()
        sheet.findViewById<EditText>(R.id.et_sheet_comment)!!.setText(comment)
        sheet.findViewById<View>(R.id.tv_sheet_send)!!.performClick()
        // The comment counts as sent once the database holds its text.
        waitFor({ "the comment in the database" }) { storedComments().any { it.field("text") == comment } }
        // This waits until the detail shows the comment; the row found is not used.
        row(detail.requireView(), comment)
        return detail to member
    }

    /** The group comments kept in the Realtime Database replacement (groupReactions/<item>/reactions/<comment>), or under [root] the replies (groupReplies/<comment>/reactions/<reply>). */
    private fun storedComments(root: String = "groupReactions"): List<DataSnapshot> {
        // Set by the database callback and polled below; null means it has not answered yet.
        var read: List<DataSnapshot>? = null
        // A single-value read delivers the whole subtree once, and the listener is not kept
        // afterwards.
        FirebaseDatabase.getInstance().getReference(root).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each child of the root is an item; its "reactions" child holds one child per
                // comment, and these comments are flattened into one list across all items.
                read = snapshot.children.flatMap { item -> item.children.filter { it.key == "reactions" }.flatMap { it.children } }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
        // The wait lasts until the callback has delivered the snapshot.
        waitFor({ "the database's answer" }) { read != null }
        return read!!
    }

    /**
     * The value of the snapshot's child with the given key, or null when there is no such child.
     */
    private fun DataSnapshot.field(name: String): Any? = children.firstOrNull { it.key == name }?.value

    /**
     * The admin's third choice for a member, once confirmed, removes them from the group on the
     * backend.
     */
    @Test
    fun theAdminRemovesAMemberFromGroupInfo() {
        freshEventBus()
        // The named member's id; the user who logs in next creates the group with them and is its
        // admin.
        val friend = TestBackend.logIn("9001040003", "Ivo")
        TestBackend.logIn("9001040004")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Band","members":["$friend"]}""").getString("groupId")
        val feed = openGroupInfo(groupId)
        // The third choice asks for removal; confirm() taps the dialog's confirm button.
        chooseForMember(feed, "Ivo", "3")
        confirm(feed)
        // The friend's id no longer appears anywhere in the members array.
        waitFor({ "Ivo removed on the backend" }) { !TestBackend.call("GET", "api/v1/group?id=$groupId").getJSONArray("members").toString().contains(friend) }
        assertTrue(!TestBackend.call("GET", "api/v1/group?id=$groupId").getJSONArray("members").toString().contains(friend))
    }

    @Test
    fun theAdminResetsTheInviteLinkFromGroupInfo() {
        freshEventBus()
        TestBackend.logIn("9001040005")
        val groupId = TestBackend.call("POST", "api/v1/group", """{"name":"Gardeners"}""").getString("groupId")
        // The link before the reset, to compare with afterwards.
        val before = TestBackend.call("GET", "api/v1/group/invite/link?groupId=$groupId").getJSONObject("result").getString("inviteLink")
        val feed = openGroupInfo(groupId)
        // The members list: the "Members" header, the add-members row, then the invite-link row.
        waitFor({ "the members list" }) { (feed.findViewById<RecyclerView>(R.id.rv_user_list)?.childCount ?: 0) > 2 }
        // The invite-link row opens the link share sheet, a child of one of the activity's
        // fragments.
        feed.findViewById<RecyclerView>(R.id.rv_user_list)!!.getChildAt(2).performClick()
        waitFor({ "the invite link sheet" }) {
            feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is GroupLinkShareBottomSheet && it.view != null }
        }
        val sheet = feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is GroupLinkShareBottomSheet }.requireView()
        // Reset asks the backend for a new link.
        sheet.findViewById<View>(R.id.tv_reset_link)!!.performClick()
        // Both must hold: the backend's link has changed, and the sheet shows the new one.
        waitFor({ "the new link" }) {
            TestBackend.call("GET", "api/v1/group/invite/link?groupId=$groupId").getJSONObject("result").getString("inviteLink").let { it != before && texts(sheet).contains(it) }
        }
        val after = TestBackend.call("GET", "api/v1/group/invite/link?groupId=$groupId").getJSONObject("result").getString("inviteLink")
        // The message gives both links, so a failure shows what changed.
        assertTrue("$before -> $after", after != before && texts(sheet).contains(after))
    }
}

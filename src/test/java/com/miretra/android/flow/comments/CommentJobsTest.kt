package com.miretra.android.flow.comments

import android.app.Activity
import android.graphics.PixelFormat
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.find
import backend.followStarted
import backend.clickText
import backend.texts
import backend.waitFor
import backend.freshEventBus
import backend.settle
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.miretra.android.R
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.user.ui.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Comments on a post, kept in the Realtime Database replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommentJobsTest {

    @Test
    fun commentWrittenFromTheHomeFeedIsStoredAndShown() {
        send(sheetOnAPostOf("9000810001", "9000810002", "Cora", "a post to comment on"), "what a lovely line")
        waitFor({ "the comment in the database" }) { stored().contains("text=what a lovely line") }
        val again = commentSheet("a post to comment on")
        waitFor({ texts(again.requireView()).toString() }) { texts(again.requireView()).contains("what a lovely line") }
    }

    /** A long press on my comment in the sheet offers its actions (the feed that opened the sheet handles it). */
    @Test
    fun longPressOnMyCommentOffersItsActions() {
        send(sheetOnAPostOf("9003100031", "9003100032", "Dora", "a post to discuss"), "a thought to edit")
        settle(2000)
        val again = commentSheet("a post to discuss")
        longPress(again, "a thought to edit")
        assertTrue(fragments(again.requireActivity().supportFragmentManager).any { f -> f.view?.let { texts(it).contains("Edit Comment") } == true })
    }

    /** "Edit Comment" opens the sheet on my comment's text, and sending changes that comment. */
    @Test
    fun editingMyCommentChangesIt() {
        send(sheetOnAPostOf("9003800011", "9003800012", "Ida", "a post to edit on"), "a first thought")
        settle(2000)
        val sheet = commentSheet("a post to edit on")
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).contains("a first thought") }
        longPress(sheet, "a first thought")
        clickText(fragments(sheet.parentFragmentManager).first { f -> f.view?.let { texts(it).contains("Edit Comment") } == true }.requireView(), "Edit Comment")
        settle(1000)
        val edit = fragments(sheet.parentFragmentManager).first { it is BottomCommentFragmentNew && it.arguments?.getString("argCommentModel") != null }
        assertEquals("a first thought", edit.requireView().findViewById<EditText>(R.id.et_sheet_comment)!!.text.toString())
        send(edit, "a second thought")
        waitFor({ stored() }) { stored().contains("text=a second thought") && !stored().contains("text=a first thought") }
        assertFalse(stored("journalReplies").contains("a second thought"))
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).contains("a second thought") }
    }

    /** A comment row's Reply opens a sheet whose text is stored as a reply and shown under the comment. */
    @Test
    fun replyingToACommentShowsTheReplyUnderIt() {
        send(sheetOnAPostOf("9003800021", "9003800022", "Jo", "a post to reply on"), "a comment to answer")
        settle(2000)
        val sheet = commentSheet("a post to reply on")
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).contains("Reply") }
        clickText(sheet.requireView(), "Reply")
        settle(1000)
        val reply = fragments(sheet.parentFragmentManager).first { it is BottomCommentFragmentNew && it.arguments?.getString("reaction_id") != null }
        send(reply, "an answer to it")
        waitFor({ stored() }) { stored("journalReplies").contains("text=an answer to it") }
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).contains("an answer to it") }
    }

    /** A card's comment screen, closed while Home was stopped under it, doesn't open again as Home comes back. */
    @Test
    fun aClosedCommentScreenDoesNotOpenAgainWhenHomeComesBack() {
        val detail = sheetOnAPostOf("9006301011", "9006301012", "Nia", "a post to look at").requireActivity()
        home.pause().stop()
        detail.onBackPressedDispatcher.onBackPressed()
        waitFor({ "the comment screen to close" }) { detail.isFinishing }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.restart().resume()
        settle(2000)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The name on another's comment in a post's comment sheet opens their profile, once, above the sheet; back returns to it. */
    @Test
    fun theNameOnAnothersCommentOpensTheirProfile() {
        freshEventBus()
        TestBackend.logIn("9632000002", "Rae")
        postJournal("my own line for today")
        val author = TestBackend.logIn("9632000001", "Lu")
        postJournal("a post with its author's note")
        send(commentSheet("a post with its author's note"), "the author's note")
        waitFor({ "the comment in the database" }) { stored().contains("text=the author's note") }
        TestBackend.logIn("9632000002", "Rae")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""")
        val sheet = commentSheet("a post with its author's note")
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).contains("the author's note") }
        var row: View = find(sheet.requireView()) { it is TextView && it.text.toString() == "the author's note" }!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.reaction_view_new_2)!!.performClick()
        settle(1000)
        // The sheet is a dialog over the post's page: the profile opens in its own screen, above it, not under it in the page.
        val profile = followStarted() as FragmentActivity
        assertEquals(author, profile.intent.getBundleExtra("args")?.getString("OTHERUSERID"))
        assertTrue(sheet.requireActivity().supportFragmentManager.fragments.none { it is OtherUserDetailsFragment })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        profile.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        assertTrue(profile.isFinishing && sheet.requireView().isShown)
    }

    /** My name on my comment on a post's page opens my profile over the page, opaque (the page does not show through it); back returns to the page. */
    @Test
    fun myNameOnMyCommentOnAPostsPageOpensMyProfileOverIt() {
        freshEventBus()
        TestBackend.logIn("9644300031", "Asha")
        postJournal("the lake at dawn")
        val sheet = commentSheet("the lake at dawn")
        val page = sheet.requireActivity()
        send(sheet, "my own note under it")
        waitFor({ "my comment on the page" }) { find(page.window.decorView) { it is TextView && it.isShown && it.text.toString() == "my own note under it" } != null }
        var row: View = find(page.window.decorView) { it is TextView && it.isShown && it.text.toString() == "my own note under it" }!!
        while (row.findViewById<View>(R.id.reaction_view_new_2) == null) row = row.parent as View
        settle(1000) // the app's safe clicks take taps from a second after the last
        row.findViewById<View>(R.id.reaction_view_new_2)!!.performClick()
        waitFor({ "my profile over the page" }) { page.supportFragmentManager.fragments.any { it is MeFragment && it.view != null } }
        val me = page.supportFragmentManager.fragments.first { it is MeFragment }.requireView()
        assertEquals(PixelFormat.OPAQUE, me.background?.opacity)
        page.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        assertTrue(page.supportFragmentManager.fragments.none { it is MeFragment } && !page.isFinishing)
    }

    /** The name on another's comment under a Home card opens their profile, and only once: not again as Home comes back. */
    @Test
    fun aCommentersProfileFromAHomeCardDoesNotOpenAgainWhenHomeComesBack() {
        val author = commentedPostOnHome("9637000011", "9637000012", "a note under it")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        homeCommentRow("a note under it").findViewById<View>(R.id.reaction_view_new_2)!!.performClick()
        settle(1000)
        assertEquals(author, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getBundleExtra("args")?.getString("OTHERUSERID"))
        home.pause().stop()
        home.restart().resume()
        settle(2000)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The picture on another's comment under a Home card opens their profile. */
    @Test
    fun thePictureOnAnothersCommentOpensTheirProfile() {
        val author = commentedPostOnHome("9637000031", "9637000032", "a note by a face")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        homeCommentRow("a note by a face").findViewById<View>(R.id.layout_profile_comment_32dp_1)!!.performClick()
        settle(1000)
        assertEquals(author, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getBundleExtra("args")?.getString("OTHERUSERID"))
    }

    /** My like on another's comment under a Home card is stored, and the likes on her comment open its "Loved by" list, once. */
    @Test
    fun aLikeOnACommentShowsInItsLovedByList() {
        commentedPostOnHome("9637000021", "9637000022", "a note to like")
        homeCommentRow("a note to like").findViewById<View>(R.id.iv_ubantu)!!.performClick()
        waitFor({ stored() }) { stored().contains("ubuntuBy=") }
        TestBackend.logIn("9637000021")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        homeCommentRow("a note to like").findViewById<View>(R.id.iv_ubantu_list)!!.performClick()
        settle(1000)
        assertEquals("ubuntu_list", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("tag"))
        home.pause().stop()
        home.restart().resume()
        settle(2000)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** My heart on another's reply under a comment in the sheet is stored on that reply, and a second tap takes it back. */
    @Test
    fun myHeartOnAReplyIsStoredAndASecondTapTakesItBack() {
        answeredCommentOnHome("9644200011", "9644200012", "a note with an answer", "an answer to love")
        val me = TestBackend.logIn("9644200012")
        val row = replyRow(commentSheet("a post with a note with an answer"), "an answer to love")
        row.findViewById<View>(R.id.iv_ubantu)!!.performClick()
        waitFor({ stored("journalReplies") }) { stored("journalReplies").contains("ubuntuBy={$me=") }
        row.findViewById<View>(R.id.iv_ubantu)!!.performClick()
        waitFor({ stored("journalReplies") }) { !stored("journalReplies").contains(me) }
    }

    /** The likes count on my reply under my comment, in the post's comment sheet, opens its "Loved by" list. */
    @Test
    fun theLikesOnMyReplyOpenItsLovedByList() {
        answeredCommentOnHome("9644610011", "9644610012", "a note with a loved answer", "an answer they love")
        TestBackend.logIn("9644610012")
        replyRow(commentSheet("a post with a note with a loved answer"), "an answer they love").findViewById<View>(R.id.iv_ubantu)!!.performClick()
        waitFor({ stored("journalReplies") }) { stored("journalReplies").contains("ubuntuBy=") }
        TestBackend.logIn("9644610011")
        val mine = commentSheet("a post with a note with a loved answer")
        val count = replyRow(mine, "an answer they love").findViewById<TextView>(R.id.reply_view_6)!!
        assertEquals("1", count.text.toString())
        count.performClick()
        settle(1000)
        // The post's page (under the sheet) shows the list in its content.
        assertTrue(mine.requireActivity().supportFragmentManager.fragments.any { it is UserListFragment && it.requireView().isShown })
    }

    /** As [commentedPostOnHome], and [other] answers their comment with [reply] from its comment sheet. */
    private fun answeredCommentOnHome(other: String, me: String, note: String, reply: String) {
        commentedPostOnHome(other, me, note)
        TestBackend.logIn(other)
        val own = commentSheet("a post with $note")
        waitFor({ texts(own.requireView()).toString() }) { texts(own.requireView()).contains("Reply") }
        clickText(own.requireView(), "Reply")
        settle(1000)
        send(fragments(own.parentFragmentManager).first { it is BottomCommentFragmentNew && it.arguments?.getString("reaction_id") != null }, reply)
        waitFor({ stored() }) { stored("journalReplies").contains("text=$reply") }
    }

    /** The reply row of [sheet] showing [reply] (once it shows). */
    private fun replyRow(sheet: Fragment, reply: String): View {
        waitFor({ texts(sheet.requireView()).toString() }) { texts(sheet.requireView()).contains(reply) }
        var row: View = find(sheet.requireView()) { it is TextView && it.text.toString() == reply }!!
        while (row.findViewById<View>(R.id.iv_ubantu) == null) row = row.parent as View
        return row
    }

    /** [other] comments on a post of theirs; [me] follows them, and a new home screen shows that post; returns [other]'s id. */
    private fun commentedPostOnHome(other: String, me: String, note: String): String {
        freshEventBus()
        TestBackend.logIn(me)
        postJournal("my own line for today")
        val author = TestBackend.logIn(other)
        postJournal("a post with $note")
        send(commentSheet("a post with $note"), note)
        waitFor({ "the comment in the database" }) { stored().contains("text=$note") }
        TestBackend.logIn(me)
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""")
        return author
    }

    /** A new home screen's comment row (under its card) showing [note]. */
    private fun homeCommentRow(note: String): View {
        home = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        val feed = home.get().supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        waitFor({ "a comment \"$note\"" }) { find(feed.requireView()) { it is TextView && it.text.toString() == note } != null }
        var row: View = find(feed.requireView()) { it is TextView && it.text.toString() == note }!!
        while (row.findViewById<View>(R.id.iv_ubantu) == null) row = row.parent as View
        return row
    }

    /** The home screen [commentSheet] last opened. */
    private lateinit var home: ActivityController<HomeNewActivity>

    /** [other] posts [post]; [me] ([name]), who has a post of their own that day, opens its comment sheet from home. */
    private fun sheetOnAPostOf(other: String, me: String, name: String, post: String): Fragment {
        freshEventBus()
        TestBackend.logIn(me, name)
        postJournal("my own line for today")
        val author = TestBackend.logIn(other)
        postJournal(post)
        TestBackend.logIn(me, name)
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$author"}""") // the day list: own and followed posts
        return commentSheet(post)
    }

    /** Long-presses the row of [sheet] showing [text], as a user opens its actions. */
    private fun longPress(sheet: Fragment, text: String) {
        var row: View = find(sheet.requireView()) { it is TextView && it.text.toString() == text }!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        settle(1000)
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun send(sheet: Fragment, text: String) {
        sheet.requireView().findViewById<EditText>(R.id.et_sheet_comment)!!.setText(text)
        sheet.requireView().findViewById<View>(R.id.tv_sheet_send)!!.performClick()
    }

    /** Opens the home feed and taps the add-comment box of the card showing [text]: its post's comment sheet. */
    private fun commentSheet(text: String): Fragment {
        home = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        settle(3000)
        val feed = home.get().supportFragmentManager.fragments.first { it is HomeContainerFragmentNew }
            .childFragmentManager.fragments.first { it is HomeFeedFragment }
        card(feed.requireView(), text).findViewById<View>(R.id.et_add_comment)!!.performClick()
        settle(1000)
        val detail = followStarted() as FragmentActivity
        waitFor({ "the comment sheet" }) { fragments(detail.supportFragmentManager).any { it is BottomCommentFragmentNew && it.view != null } }
        return fragments(detail.supportFragmentManager).first { it is BottomCommentFragmentNew }
    }

    /** The Realtime Database replacement's tree at [path] (the whole tree by default), as a string. */
    private fun stored(path: String = ""): String {
        var tree: String? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { tree = "${snapshot.value}" }
            override fun onCancelled(error: DatabaseError) {}
        })
        waitFor({ "the database's answer" }) { tree != null }
        return tree!!
    }

    private fun postJournal(text: String): String {
        val template = TestBackend.call("GET", "api/v1/journal/template").getJSONObject("data").getJSONObject("template")
        return TestBackend.call("POST", "api/v1/journal", """{"template":$template,"answers":{"text":{"answer_0":"$text"}}}""")
            .getString("answerId")
    }

    private fun card(root: View, text: String): View {
        waitFor({ "a card showing \"$text\"" }) { find(root) { it is TextView && it.text.contains(text) } != null }
        var v: View = find(root) { it is TextView && it.text.contains(text) }!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** A single tap on a comment (its row's DoubleTapClickListener) leaves no timer thread running once handled. */
    @Test
    fun aSingleTapOnACommentLeavesNoTimerThreadBehind() {
        var singles = 0
        val listener = object : app.common.DoubleTapClickListener() {
            override fun onSingleClick(v: View?) { singles++ }
            override fun onDoubleClick(v: View?) {}
        }
        val before = Thread.getAllStackTraces().keys
        listener.onClick(null)
        val started = Thread.getAllStackTraces().keys.filter { it !in before && it.name.startsWith("Timer-") }
        assertTrue(started.isNotEmpty())
        waitFor({ "the single tap" }) { singles == 1 }
        waitFor({ "the end of ${started.filter { it.isAlive }}" }, 5_000) { started.none { it.isAlive } }
    }

}

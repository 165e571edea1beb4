/*
 * Robolectric tests that drive the app's friendship, follow, activity, search, privacy and invite
 * screens against TestBackend and check both what is shown and what the backend then holds. Most
 * tests seed state by logging in as several test users in turn and making backend calls, log in
 * last as the user under test, then open a screen by its container tag, through the home activity,
 * or through an invite deep link. Polling with waitFor stands in for fixed sleeps wherever a
 * result can be observed, and settle is used where only time can be waited on. The ContentProvider
 * subclasses at the end serve fake phone books under the contacts authority for the contact-sync
 * tests.
 */
package com.miretra.android.flow.friendship

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding3.SwitchPrivacyBinding
import app.databinding3.ListeningItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.flow.listen.ListenContainerFragment
import com.miretra.android.flow.searchFriend.SearchFriendNewViewModel
import android.net.Uri
import app.databinding3.InviteFriendsFragmentBinding
import com.miretra.android.deeplinks.DeepLinkRedirectionActivity
import com.miretra.android.flow.inviteFriends.dialog.InviteFriendsFragmentNew
import com.miretra.android.flow.inviteFriends.dialog.InviteFriendListAdapter
import backend.TestBackend
import backend.startedActivity
import backend.waitFor
import com.miretra.android.flow.setting.ui.PrivacyFragment
import backend.editTexts
import com.miretra.android.appdata.NewNetworkManager
import java.util.concurrent.CountDownLatch
import network.NetworkManager
import backend.clickText
import backend.find
import backend.followStarted
import backend.settle
import backend.texts
import backend.openContainer
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.data.model.RelationShipData
import com.miretra.android.data.model.RelationShipResultNew
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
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

/**
 * Every test runs on a fixed 360x640dp xhdpi screen, so the layouts and the number of list rows
 * laid out do not vary between machines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FriendsJobsTest {

    @Test
    fun searchFindsPeopleByName() {
        // The first login creates the user to be found, under the given name, and the second makes
        // the searcher the current user.
        TestBackend.logIn("9000510101", "Quillon")
        TestBackend.logIn("9000510102")
        val screen = open(" search_friends")
        editTexts(screen.window.decorView).first().setText("Quillon")
        // The first lambda only describes what was on screen when the wait gives up; the second is
        // the condition that is polled.
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Quillon") } }
    }

    /** [phone] logged in after [otherPhone] (named [name]) asked to follow them; returns the other user's id. */
    private fun followedBy(phone: String, otherPhone: String, name: String, privateAccount: Boolean = false): String {
        // The id of the user being followed; it goes into the follow call made as the other user.
        val me = TestBackend.logIn(phone)
        // A private account turns the follow below into a pending request instead of a direct
        // follow, which the request tests depend on.
        if (privateAccount) TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        val other = TestBackend.logIn(otherPhone, name)
        // Posted after the other user's login, so it is sent as that user and targets me.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$me"}""")
        // Logging back in leaves the caller's screens and calls running as the followed user.
        TestBackend.logIn(phone)
        return other
    }

    @Test
    fun followRequestIsAcceptedFromTheRequestsScreen() {
        val other = followedBy("9000510111", "9000510112", "Rowanne", privateAccount = true)
        val screen = open("followRequestFragment")
        clickText(screen.window.decorView, "Confirm")
        // The follower list is polled until the confirm has been processed, and only then read
        // once more for the assertion message.
        waitFor({ "the accepted follower" }) { TestBackend.call("GET", "api/v3/user/followers").toString().contains(other) }
        val followers = TestBackend.call("GET", "api/v3/user/followers").toString()
        assertTrue(followers, followers.contains(other))
        // the accepted row offers to follow back
        clickText(screen.window.decorView, "Follow back")
        waitFor({ "the follow back on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(other) }
    }

    /** A request declined on the requests screen leaves the Activity tab; asked again, it is listed once. */
    @Test
    fun aDeclinedFollowRequestAskedAgainIsListedOnce() {
        followedBy("9155500401", "9155500402", "Ottoline", privateAccount = true)
        val screen = open("followRequestFragment")
        waitFor({ texts(screen).toString() }) { texts(screen).contains("Ottoline Test") }
        // Decline by view id rather than by text.
        screen.findViewById<View>(R.id.tvReject)!!.performClick()
        // A count of zero on the requested list shows that the decline reached the backend before
        // the same request is sent again.
        waitFor({ "the declined request" }) { TestBackend.call("GET", "api/v3/user/followRequested").getInt("count") == 0 }
        // Asked again without privateAccount; the account is already private from the first call,
        // so this creates a new request.
        followedBy("9155500401", "9155500402", "Ottoline")
        val home = activityTab()
        // Exactly one row must carry the request text, so a leftover row from the declined request
        // would make the count 2.
        assertEquals(texts(home).toString(), 1, texts(home).count { it.contains("wants to follow you") })
    }

    /** The Activity tab's follow requests open a list that names who asked. */
    @Test
    fun followRequestsFromTheActivityTabNameWhoAsked() {
        followedBy("9003100051", "9003100052", "Wilhelmina", privateAccount = true)
        val home = activityTab()
        clickText(home.window.decorView, "Wilhelmina")
        // The screen started by the tap is the request list checked below.
        val requests = followStarted()
        waitFor({ texts(requests).toString() }) { texts(requests).contains("Wilhelmina Test") }
    }

    /** The Listenings tab lists whom I listen to, and stopping reaches the backend. */
    @Test
    fun listeningsListShowsWhomIListenToAndStopsListening() {
        val zora = TestBackend.logIn("9003100061", "Zora")
        val yann = TestBackend.logIn("9003100062", "Yann")
        TestBackend.logIn("9003100063")
        // Runs as the third user, so that user follows both of the others.
        for (id in listOf(zora, yann)) TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$id"}""")
        val screen = openContainer("ListenContainerFragent", ListenContainerFragment.createArgs(1))
        // The Listeners page may still be attached beside it, with its own item_list.
        waitFor({ texts(screen).toString() }) { texts(screen).containsAll(listOf("Zora Test", "Yann Test")) }
        // Starts from the name TextView; the binding is attached to the row root, not to this
        // text.
        var row: View = find(screen.window.decorView) { it is TextView && it.text == "Zora Test" }!!
        // Walks up until the parent is the RecyclerView, which leaves row at the item view that
        // the ListeningItemBinding was inflated into.
        while (row.parent !is RecyclerView) row = row.parent as View
        DataBindingUtil.getBinding<ListeningItemBinding>(row)!!.moreButton.performClick()
        // Passes once the followings list no longer holds the first user's id.
        waitFor({ "the unfollow on the backend" }) { !TestBackend.call("GET", "api/v3/user/followings").toString().contains(zora) }
    }

    @Test
    fun followersListShowsWhoFollowsMe() {
        // The other user follows this one, so they appear in the followers list opened below.
        followedBy("9000510121", "9000510122", "Saffira")
        val screen = open("FollowContainerFragment")
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Saffira") } }
    }

    @Test
    fun listenersListShowsWhoListensToMe() {
        // The follow by the other user is what this test expects to see in the listeners list.
        followedBy("9000510131", "9000510132", "Tamsinne")
        val screen = open("ListenContainerFragent")
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Tamsinne") } }
    }

    @Test
    fun followFromSearchResultsReachesTheBackend() {
        // Kept so the follow can be checked by id; the search itself matches the name.
        val other = TestBackend.logIn("9000760051", "Aurelind")
        TestBackend.logIn("9000760052")
        val screen = open(" search_friends")
        editTexts(screen.window.decorView).first().setText("Aurelind")
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Aurelind") } }
        // Clicks the first view with the text Follow in the results.
        clickText(screen.window.decorView, "Follow")
        waitFor({ "the follow on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(other) }
    }

    @Test
    fun activityTabShowsWhoFollowedMeAndATapMarksItSeen() {
        followedBy("9000760011", "9000760012", "Ulrike")
        val home = activityTab()
        waitFor({ texts(home).toString() }) { texts(home).any { it.contains("Ulrike") } }
        // Tapping the activity row should mark it seen, which the backend reports as a count of 0
        // in result.
        home.findViewById<View>(R.id.activityDescriptionText)!!.performClick()
        waitFor({ "the activity marked seen" }) { TestBackend.call("GET", "v1/auth/getActivity").getJSONObject("result").getInt("count") == 0 }
    }

    @Test
    fun aNewFollowerInActivityOpensMyFollowersList() {
        followedBy("9001331201", "9001331202", "Ottoline")
        val home = activityTab()
        // Clears the queue of started activities so that followStarted returns the screen opened
        // by this tap and not one left from building the home activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<View>(R.id.activityDescriptionText)!!.performClick()
        settle()
        val list = followStarted()
        // The started container is identified by the tag extra it was launched with.
        assertEquals("FollowContainerFragment", list.intent.getStringExtra("tag"))
        waitFor({ texts(list).toString() }) { texts(list).any { it.contains("Ottoline") } }
    }

    /** The followers list's Following tab names whom I follow (its full page has no empty state). */
    @Test
    fun myFollowersListsFollowingTabShowsWhomIFollow() {
        val friend = TestBackend.logIn("9003520011", "Philippa")
        // The friend was created first and the current user here is the one logged in last by
        // followedBy, so the next call follows the friend as that user.
        followedBy("9003520012", "9003520013", "Ottokar")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        val home = activityTab()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<View>(R.id.activityDescriptionText)!!.performClick()
        settle()
        val list = followStarted()
        (find(list.window.decorView) { it is TabLayout } as TabLayout).getTabAt(1)!!.select()
        waitFor({ "Philippa among ${texts(list)}" }) { texts(list).any { it.contains("Philippa") } }
    }

    @Test
    fun aReactionToMyPostInActivityOpensThePost() {
        TestBackend.logIn("9001333101")
        // The answer id from the journal post is needed because the reaction call is keyed by it.
        val post = TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the orchard"}}}""").getString("answerId")
        TestBackend.logIn("9001333102", "Perpetua")
        // Reacting as the second user produces an activity entry for the post's author.
        TestBackend.call("PATCH", "api/v1/answer/activity/emoji?answerId=$post", """{"emojis":[{"id":"1","count":1}]}""")
        TestBackend.logIn("9001333101")
        val detail = tapFirstActivity(activityTab())
        assertEquals("entry_detail", detail.intent.getStringExtra("tag"))
        waitFor({ texts(detail).toString() }) { texts(detail).any { it.contains("the orchard") } }
    }

    @Test
    fun aReactionToMyClubPostInActivityOpensTheClubPost() {
        TestBackend.logIn("9001333111")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val post = TestBackend.call("POST", "api/v1/clubs/post?clubId=CL-1&contentId=JP-1",
            """{"answers":{"text":{"answer_0":"the meadow"}}}""").getString("answerId")
        TestBackend.logIn("9001333112", "Rosalind")
        TestBackend.call("POST", "api/v1/clubs/feed/reactions?feedId=$post", """{"emojis":[{"id":"1","count":1}]}""")
        TestBackend.logIn("9001333111")
        val detail = tapFirstActivity(activityTab())
        // The club answer is checked through the args bundle, so the test confirms the right post
        // was passed on and not only the screen type.
        assertEquals(post, detail.intent.getBundleExtra("args")!!.getString("argClubAnswerId"))
        waitFor({ texts(detail).toString() }) { texts(detail).any { it.contains("the meadow") } }
    }

    /** The answer saved there shows on Home's day (the prompt card with Start goes), as one from Home's card does, and on Me opened before (its posts and My paths). */
    @Test
    fun aReminderInActivityOpensTodaysPromptToWrite() {
        val me = TestBackend.logIn("9001333121")
        TestBackend.logIn("9001333122", "Theodora")
        // The reminder is dated with today's local date so that it refers to today's prompt, and
        // is addressed to the first user by id.
        TestBackend.call("POST", "api/v3/journal/daily/remind", """{"date":"${java.time.LocalDate.now()}","userId":"$me"}""")
        TestBackend.logIn("9001333121")
        val home = activityTab() as FragmentActivity
        val tabs = home.findViewById<TabLayout>(R.id.navigation)!!
        // Opening Me before writing loads it in its empty state first, so the later check proves
        // it refreshes and does not merely load fresh.
        tabs.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        waitFor({ texts(home).toString() }) { "No posts yet" in texts(home) }
        tabs.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!.select()
        settle()
        home.findViewById<View>(R.id.activityDescriptionText)!!.performClick()
        // Waits for a visible fill-path fragment, and settle(3000) then gives its editor time to
        // load.
        waitFor({ "the fill path" }) { home.supportFragmentManager.fragments.any { it is FillPathFragmentNew && it.isVisible } }
        settle(3000)
        // last is used because more than one fill-path fragment may be in the manager; the newest
        // one is written into.
        val fill = home.supportFragmentManager.fragments.last { it is FillPathFragmentNew }.requireView()
        // Every EditText under the editor gets the same answer text.
        editTexts(fill.findViewById(R.id.journalEditor)!!).forEach { it.setText("the hill at dusk") }
        settle(1000)
        // Closing the editor is what is expected to save the answer; the checks below run after
        // it.
        fill.findViewById<View>(R.id.closeImage)!!.performClick()
        tabs.getTabAt(HomeNewActivity.TAB_HOME)!!.select()
        val day = home.supportFragmentManager.fragments.first { it is com.miretra.android.flow.home.ui.HomeContainerFragmentNew }.requireView()
        // Home must show the answer and no visible Start button; a missing button counts as not
        // shown because of the != true check.
        waitFor({ texts(day).toString() }) { texts(day).any { it.contains("the hill at dusk") } && day.findViewById<View>(R.id.btn_start)?.isShown != true }
        tabs.getTabAt(HomeNewActivity.TAB_ME)!!.select()
        // The user fragment sits inside MeFragment's child fragment manager, so it is reached in
        // two steps.
        val history = home.supportFragmentManager.fragments.first { it is com.miretra.android.flow.user.ui.MeFragment }.childFragmentManager.fragments.first { it is com.miretra.android.flow.user.ui.UserFragment }.requireView()
        // Both conditions together show the list was refreshed: the new answer is present and the
        // empty-state text is gone.
        waitFor({ texts(history).toString() }) { texts(history).let { t -> t.any { it.contains("the hill at dusk") } && "No posts yet" !in t } }
        // My paths shows the answer's day too
        val paths = home.findViewById<View>(R.id.rv_buckets)!!
        // rv_buckets is looked up through the activity, so it is whichever instance is in the
        // current view tree.
        waitFor({ texts(paths).toString() }) { texts(paths).contains("1 post") }
    }

    @Test
    fun aJournalOfSomeoneIFollowInActivityOpensTheirProfile() {
        TestBackend.logIn("9001333131")
        val friend = TestBackend.logIn("9001333132", "Evangeline")
        TestBackend.logIn("9001333131")
        // The follow is made as the first user, so the second user's later journal reaches the
        // first user's activity.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"follow","to":"$friend"}""")
        TestBackend.logIn("9001333132")
        TestBackend.call("POST", "api/v1/journal?id=JP-1", """{"answers":{"text":{"answer_0":"the harbour"}}}""")
        TestBackend.logIn("9001333131")
        val profile = tapFirstActivity(activityTab())
        assertEquals("show_other_user_profile", profile.intent.getStringExtra("tag"))
        waitFor({ texts(profile).toString() }) { texts(profile).any { it.contains("Evangeline") } }
    }

    @Test
    fun aFollowNoteInActivityOpensItsSendersProfile() {
        val me = TestBackend.logIn("9001333141")
        TestBackend.logIn("9001333142", "Leopoldine")
        // Sent as the second user to the first user's id, which makes the note appear in the first
        // user's activity.
        TestBackend.call("POST", "api/v3/user/addFollowNote?otherUserId=$me", """{"textNote":"hello there"}""")
        TestBackend.logIn("9001333141")
        val profile = tapFirstActivity(activityTab())
        assertEquals("show_other_user_profile", profile.intent.getStringExtra("tag"))
        waitFor({ texts(profile).toString() }) { texts(profile).any { it.contains("Leopoldine") } }
    }

    @Test
    fun aFollowRequestIsCancelledFromTheSearchResults() {
        TestBackend.logIn("9001331101", "Cassiel")
        // Makes the account private so the Follow tap below creates a request that can then be
        // cancelled.
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        val me = TestBackend.logIn("9001331102")
        val screen = open(" search_friends")
        editTexts(screen.window.decorView).first().setText("Cassiel")
        // A fixed wait instead of a poll, long enough for the search results to show before Follow
        // is tapped.
        settle(2500)
        clickText(screen.window.decorView, "Follow")
        // After the tap the button reads Requested, and tapping it cancels the request.
        clickText(screen.window.decorView, "Requested")
        TestBackend.logIn("9001331101")
        // Checked as the private user, who should no longer see a request from the searcher.
        assertFalse(TestBackend.call("GET", "api/v3/user/followRequested").toString().contains(me))
        // asked again, her Activity tab lists the request once
        TestBackend.logIn("9001331102")
        // The same screen is still open and is used again after switching back to the searcher.
        clickText(screen.window.decorView, "Follow")
        TestBackend.logIn("9001331101")
        // Polled because the second request is sent asynchronously after the click.
        waitFor({ "the request asked again" }) { TestBackend.call("GET", "api/v3/user/followRequested").toString().contains(me) }
        val home = activityTab()
        assertEquals(texts(home).toString(), 1, texts(home).count { it.contains("wants to follow you") })
    }

    @Test
    fun invitesCardOpensWhoJoinedThroughMe() {
        val me = TestBackend.logIn("9000760021")
        TestBackend.logIn("9000760022", "Wilhelmina")
        // Records, as the second user, that they joined through the first user's referral.
        TestBackend.call("POST", "v1/auth/referrals/joined", """{"senderUserId":"$me"}""")
        TestBackend.logIn("9000760021")
        val home = activityTab()
        clickText(home.window.decorView, "Invite your friends")
        val invites = followStarted()
        waitFor({ texts(invites).toString() }) { texts(invites).any { it.contains("Wilhelmina") } }
        // The joined label must match the pattern: one or two digits, three word characters, then
        // four digits.
        assertTrue(texts(invites).toString(), texts(invites).any { it.matches(Regex("Joined \\d{1,2} \\w{3} \\d{4}")) })
    }

    @Test
    fun blockedAccountIsUnblockedFromPrivacySettings() {
        TestBackend.logIn("9000760031")
        val other = TestBackend.logIn("9000760032", "Yseult")
        TestBackend.logIn("9000760031")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"action":"block","to":"$other"}""")
        // Cast so the fragment manager is reachable to find PrivacyFragment.
        val screen = open("PrivacySettingFragment") as FragmentActivity
        val privacy = screen.supportFragmentManager.fragments.first { it is PrivacyFragment }
        // The row is clicked through the fragment's binding, since it is found by binding field
        // and not by text.
        DataBindingUtil.getBinding<SwitchPrivacyBinding>(privacy.requireView())!!.rowUnblockFriends.rowContainer.performClick()
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Yseult") } }
        clickText(screen.window.decorView, "Unblock")
        // The blocked relationship list is polled until the other user's id is gone.
        waitFor({ "the unblock on the backend" }) { !TestBackend.call("GET", "v1/auth/getRelationships?action=blocked").toString().contains(other) }
        val blocked = TestBackend.call("GET", "v1/auth/getRelationships?action=blocked").toString()
        assertTrue(blocked, !blocked.contains(other))
    }

    @Test
    fun inviteLinkIsSharedFromTheInviteScreen() {
        TestBackend.logIn("9000760041")
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=inviteFriends")
        // Building and setting up the redirect activity is what starts the chain of screens the
        // link leads to.
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle(500)
        // The result of the first call is discarded; the second call's result is the invite
        // screen.
        followStarted()
        val screen = followStarted() as FragmentActivity
        // Waits until the invite fragment has a view, so requireView below does not throw.
        waitFor({ "the invite screen" }) { screen.supportFragmentManager.fragments.any { it is InviteFriendsFragmentNew && it.view != null } }
        val invite = screen.supportFragmentManager.fragments.first { it is InviteFriendsFragmentNew }
        // image3 on the invite binding is the share entry; the activity it starts is read right
        // after.
        DataBindingUtil.getBinding<InviteFriendsFragmentBinding>(invite.requireView())!!.image3.performClick()
        val share = startedActivity()
        // The share intent, written as a URI, must contain a link.
        assertTrue(share.toString(), share.toUri(0).contains("http"))
    }

    @Test
    fun phoneContactsAreSyncedAndFoundOnTheApp() {
        val other = TestBackend.logIn("9000760061", "Benedikta")
        TestBackend.logIn("9000760062")
        // Registers the fake phone book under the contacts authority, so the app's contacts
        // queries return its one row.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // Granted up front so the contact sync can run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=inviteFriends")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle(500)
        followStarted()
        val screen = followStarted()
        // The synced contacts on the backend must include the app user whose number is in the
        // phone book.
        waitFor({ "the synced contacts" }) { TestBackend.call("GET", "v1/auth/getContacts").toString().contains(other) }
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Benedikta") } }
    }

    /** The search's phone contacts, after its contact sync, leave out the one already on the app. */
    @Test
    fun theSearchsPhoneContactsLeaveOutThoseOnTheApp() {
        TestBackend.logIn("9000760061", "Benedikta")
        TestBackend.logIn("9000760081")
        // Two contacts, one of them with the number of the user logged in at the start of this
        // test.
        Robolectric.setupContentProvider(TwoPhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // observeForever with an empty observer keeps localContacts observed for the whole test;
        // the observer is never removed.
        val search = SearchFriendNewViewModel().apply { localContacts.observeForever {} }
        search.syncAndLoadContacts()
        // Exactly one name must remain: the contact whose number matches an app user is left out.
        waitFor({ search.localContacts.value?.map { it.name }.toString() }) { search.localContacts.value?.map { it.name } == listOf("Solo Phonebook") }
    }

    /** From the invite screen a contact on the app is followed and one not on it is invited by SMS. */
    @Test
    fun contactsAreFollowedAndInvitedFromTheInviteScreen() {
        val other = TestBackend.logIn("9000760061", "Benedikta")
        TestBackend.logIn("9004200052")
        // Seeds a backend contact not on the app, which is the one invited by SMS later.
        TestBackend.call("POST", "v1/auth/syncContacts", """{"contacts":[{"number":"9004200059","fullName":"Pia Offline"}]}""")
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=inviteFriends")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle(500)
        followStarted()
        val screen = followStarted()
        clickText(screen.window.decorView, "Follow")
        waitFor({ "the follow on the backend" }) { TestBackend.call("GET", "api/v3/user/followings").toString().contains(other) }
        // The Invite tap opens an SMS screen whose data must carry the invited number.
        clickText(screen.window.decorView, "Invite")
        val sms = startedActivity()
        assertTrue(sms.toString(), sms.dataString!!.contains("9004200059"))
        // Compared as raw JSON text, so it relies on ph coming right before isInvited in the
        // response.
        assertTrue(TestBackend.call("GET", "v1/auth/getContacts").toString().contains(""""ph":"9004200059","isInvited":true"""))
    }

    /** The screen's own upload of 230 phone-book people not on the app; the list's pages come once each, in order, the first one first. */
    @Test
    fun contactsToInviteArePagedWithoutRepeats() {
        TestBackend.logIn("9004700021")
        val screen = inviteScreen(ManyPhoneContacts::class.java)
        // The invite list's RecyclerView is reached through the fragment's binding.
        val list = DataBindingUtil.getBinding<InviteFriendsFragmentBinding>(screen.supportFragmentManager.fragments.first { it is InviteFriendsFragmentNew }.requireView())!!.recyclerView
        // Only items with a group profile give a name; other rows, such as headers, are dropped by
        // mapNotNull.
        val names = { (list.adapter as InviteFriendListAdapter).data.mapNotNull { it.groupData?.profile?.run { "$firstName $lastName" } } }
        // Each poll scrolls to the last item, which lets the adapter ask for the next page, until
        // the last contact has arrived.
        waitFor({ names().toString() }) { list.scrollToPosition(list.adapter!!.itemCount - 1); names().contains("Pal 229") }
        // Checking the whole list against 000 to 229 in order catches a page loaded twice, one
        // skipped, or pages out of order.
        assertEquals((0 until 230).map { "Pal %03d".format(it) }, names())
    }

    /** One phone-book contact not on the app is listed to invite on the first visit. */
    @Test
    fun aSinglePhoneContactIsListedToInviteOnTheFirstVisit() {
        TestBackend.logIn("9005000011")
        val screen = inviteScreen(OnePhoneContact::class.java)
        waitFor({ texts(screen).toString() }) { texts(screen).containsAll(listOf("Solo Phonebook", "Invite")) }
    }

    /** Without the contacts permission the invite screen's Sync contacts asks for it; the grant lists the phone's contacts. */
    @Test
    fun syncContactsOnTheInviteScreenAsksAndListsThePhoneBook() {
        TestBackend.logIn("9005000021")
        // The permission is not granted here, so the screen starts without access to the phone
        // book.
        val screen = inviteScreen(OnePhoneContact::class.java, granted = false)
        waitFor({ texts(screen).toString() }) { texts(screen).contains("Sync contacts") }
        clickText(screen.window.decorView, "Sync contacts")
        // The shadow keeps the last permission request the activity made.
        val ask = shadowOf(screen).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), ask.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The result is delivered by hand after granting, since the test has to hand the activity
        // its grant callback itself.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor({ texts(screen).toString() }) { texts(screen).containsAll(listOf("Solo Phonebook", "Invite")) }
    }

    /** The invite screen opened by its link, with [book] as the phone's address book and the contacts permission held when [granted]. */
    private fun inviteScreen(book: Class<out PhoneContacts>, granted: Boolean = true): FragmentActivity {
        // The given provider class becomes the address book for this test.
        Robolectric.setupContentProvider(book, ContactsContract.AUTHORITY)
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val link = "https://links.example/?link=" + Uri.encode("https://miretra.example/?screen=inviteFriends")
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle(500)
        // As in the tests above, the first started screen is discarded and the second is the
        // invite screen.
        followStarted()
        val screen = followStarted() as FragmentActivity
        // Returns only once the invite fragment's view exists, so callers can use requireView at
        // once.
        waitFor({ "the invite screen" }) { screen.supportFragmentManager.fragments.any { it is InviteFriendsFragmentNew && it.view != null } }
        return screen
    }

    @Test
    fun suggestedFriendFromContactsIsDismissed() {
        val other = TestBackend.logIn("9000760071", "Cosima")
        TestBackend.logIn("9000760072")
        // Syncing a contact that holds the other user's number makes that user show up as a
        // suggestion.
        TestBackend.call("POST", "v1/auth/syncContacts", """{"contacts":[{"number":"9000760071","fullName":"Cosima"}]}""")
        val screen = open("friendshipsFragment")
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Cosima") } }
        // The first visible close icon is tapped; isShown skips icons on rows that are not on
        // screen.
        find(screen.window.decorView) { it.id == R.id.iv_close && it.isShown }!!.performClick()
        // The dismissal is confirmed when the suggestions no longer contain the user.
        waitFor({ "the dismissed suggestion" }) { !TestBackend.call("GET", "v1/auth/user/friendsuggestions").toString().contains(other) }
    }

    /**
     * Builds the home activity and switches it to the Activity tab, with a fixed wait of 3000
     * before and after the switch for loading.
     */
    private fun activityTab(): Activity {
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        settle(3000)
        home.findViewById<TabLayout>(R.id.navigation)!!.getTabAt(HomeNewActivity.TAB_ACTIVITY)!!.select()
        settle(3000)
        return home
    }

    /** Taps the first Activity row and returns the screen it started. */
    private fun tapFirstActivity(home: Activity): Activity {
        // Clears earlier started activities so that followStarted returns the screen opened by
        // this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        home.findViewById<View>(R.id.activityDescriptionText)!!.performClick()
        settle()
        return followStarted()
    }

    /**
     * Opens a container screen by tag with no arguments.
     */
    private fun open(tag: String): Activity = openContainer(tag, null)

    /**
     * Collects texts from the activity's whole window, so views from every attached fragment are
     * included.
     */
    private fun texts(a: Activity) = texts(a.window.decorView)

    /** An earlier keyword's search answering after a newer keyword's leaves the newer results shown. */
    @Test
    fun anEarlierSearchAnsweringLastLeavesTheLatestResults() {
        TestBackend.logIn("9009000101", "Peregrina")
        TestBackend.logIn("9009000102", "Thessaly")
        TestBackend.logIn("9009000103")
        // held is released once the first keyword's request reaches the interceptor, and release
        // keeps that request waiting until the test lets it go.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The current client and retrofit are kept so the finally block can put them back.
        val (client, retrofit) = NetworkManager.okHttpClient to NetworkManager.retrofit
        // The private field is opened by reflection so the cached client can be cleared and later
        // restored.
        val service = NewNetworkManager::class.java.getDeclaredField("mobileApiClient").apply { isAccessible = true }
        val webService = service.get(NewNetworkManager)
        // The added interceptor holds only requests whose keyword parameter is the first name; the
        // others pass through at once.
        NetworkManager.okHttpClient = client.newBuilder().addInterceptor {
            if (it.request().url().queryParameter("keyword") == "Peregrina") { held.countDown(); release.await() }
            it.proceed(it.request())
        }.build()
        // Both cached references are cleared together with the client swap, and all three are
        // restored in finally so the change stays within this test.
        NetworkManager.retrofit = null
        service.set(NewNetworkManager, null)
        try {
            val screen = open(" search_friends")
            val field = editTexts(screen.window.decorView).first()
            field.setText("Peregrina")
            // The first search is now held inside the interceptor, unanswered.
            waitFor({ "the search for Peregrina on its way" }) { held.count == 0L }
            field.setText("Thessaly")
            // The second search has to be answered and shown while the first one is still held.
            waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Thessaly Test") } }
            // Marks the current end of the server log, so only entries after the release are
            // searched.
            val from = TestBackend.serverLog().length
            release.countDown()
            // The held request has now been answered by the backend, which is the late reply under
            // test.
            waitFor({ "the search for Peregrina answered" }) { TestBackend.serverLog().substring(from).contains("keyword=Peregrina") }
            // Gives the late reply time to reach the screen before the check.
            settle(2000)
            val shown = texts(screen)
            assertTrue(shown.toString(), shown.any { it.contains("Thessaly Test") } && shown.none { it.contains("Peregrina Test") })
        } finally {
            // Released here as well, so a failed check does not leave the held request waiting on
            // await forever.
            release.countDown()
            NetworkManager.okHttpClient = client
            NetworkManager.retrofit = retrofit
            service.set(NewNetworkManager, webService)
        }
    }

    /** The keyword searched, typed again (a letter added and taken back), keeps its results. */
    @Test
    fun theSameKeywordTypedAgainKeepsItsResults() {
        TestBackend.logIn("9009400101", "Isembard")
        TestBackend.logIn("9009400102")
        val screen = open(" search_friends")
        val field = editTexts(screen.window.decorView).first()
        field.setText("Isembard")
        waitFor({ texts(screen).toString() }) { texts(screen).any { it.contains("Isembard Test") } }
        // One letter is added and taken back straight away, so the field ends on the keyword that
        // was already searched.
        field.setText("Isembardo")
        field.setText("Isembard")
        // The wait is fixed because the expected result is that nothing changes.
        settle(2000)
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Isembard Test") })
    }

    @Test
    fun aRelationshipListKeepsItsEntriesThroughAParcel() {
        val parcel = android.os.Parcel.obtain()
        // One entry with an id and a status is written, enough to see it survive the round trip.
        RelationShipResultNew(1, 1, arrayListOf(RelationShipData(userId = "u1", relationshipCurrentStatus = "blocked"))).writeToParcel(parcel, 0)
        // Rewinding to 0 makes the read start at the first byte written; without it the read would
        // start at the end of the data.
        parcel.setDataPosition(0)
        assertEquals("u1", RelationShipResultNew.createFromParcel(parcel).data!![0].userId)
    }
}

/** The phone's address book as the contacts provider serves it: one contact, the number of test user 9000760061. */
open class PhoneContacts : ContentProvider() {
    /**
     * One contact whose number belongs to a test user, so a sync finds that user on the app.
     */
    open val rows = listOf(contact("1", "Bene Phonebook", "+91 90007 60061"))
    /**
     * Each row maps the contact columns the app reads to values, with the same id used for both
     * CONTACT_ID and _ID.
     */
    protected fun contact(id: String, name: String, number: String) = mapOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to name,
        ContactsContract.CommonDataKinds.Phone.NUMBER to number, ContactsContract.CommonDataKinds.Phone.CONTACT_ID to id, ContactsContract.Contacts._ID to id)
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // With no projection, the column names come from the first row's keys.
        val columns = projection ?: rows[0].keys.toTypedArray()
        // Rows are served only when sort is null or contains OFFSET 0, so e.g. a sort with OFFSET
        // 100 gets an empty cursor and the whole book arrives as the first page; a column missing
        // from a row gives null.
        return MatrixCursor(columns).apply { if (sort?.contains("OFFSET 0") != false) rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** 230 people not on the app, Pal 000 to Pal 229. */
class ManyPhoneContacts : PhoneContacts() {
    /**
     * Contact ids start at 2, and names are zero-padded to three digits, so index 7 gives Pal 007
     * and index 229 gives Pal 229.
     */
    override val rows = (0 until 230).map { contact("${it + 2}", "Pal %03d".format(it), "+91 90047 1%04d".format(it)) }
}

/** Two people: test user 9000760061 (on the app) and one not on it. */
class TwoPhoneContacts : PhoneContacts() {
    /**
     * The first contact's number is the one in the base class, which the search test expects to be
     * left out.
     */
    override val rows = listOf(contact("31", "Bene Phonebook", "+91 90007 60061"), contact("32", "Solo Phonebook", "+91 90050 00019"))
}

/** One person not on the app. */
class OnePhoneContact : PhoneContacts() {
    /**
     * Its number matches no test user logged in by the tests that use it, so it is listed to
     * invite.
     */
    override val rows = listOf(contact("2", "Solo Phonebook", "+91 90050 00019"))
}

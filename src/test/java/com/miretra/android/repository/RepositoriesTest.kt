/*
 * Runs the app's repositories, taken from Koin's global container, against TestBackend. Each test
 * checks the result by reading the backend's state back through TestBackend.call.
 * TestBackend.logIn switches the current user and returns that user's id, which later calls use as
 * the other party. Suspend APIs run inside runBlocking, and Rx calls through the await helper,
 * which waits for an item posted to the main thread.
 */
package com.miretra.android.repository

import android.util.Base64
import backend.TestBackend
import backend.waitFor
import app.dispatch.Result2
import com.google.gson.Gson
import com.miretra.android.appdata.dto.request.NewSyncContactRequest
import com.miretra.android.appdata.dto.request.SyncContactRequest
import com.miretra.android.appdata.dto.request.group.CreateGroupRequest
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserProfile
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserRequest
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.longwalksnetwork.model.NetworkResult
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The app's repositories (as Koin builds them, on the app's Retrofit client) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /**
     * The type parameter picks the definition from the global Koin container.
     */
    private inline fun <reified T : Any> repo(): T = GlobalContext.get().get()

    /** The first item of an Rx call whose result the repository hands to the main thread. */
    private fun <T : Any> Observable<T>.await(): T {
        var item: T? = null
        // An error from the call is rethrown, so a failed request fails the test.
        val running = subscribe({ item = it }, { throw it })
        waitFor({ "the call's result" }) { item != null }
        // The subscription is disposed once an item has arrived.
        running.dispose()
        return item!!
    }

    /**
     * Followings of the current user as raw JSON text, used for contains checks.
     */
    private fun followings() = TestBackend.call("GET", "api/v3/user/followings").toString()

    @Test
    fun homeRepoChecksDmEligibilityWithAChatTokenForTheUser() = runBlocking {
        val me = TestBackend.logIn("9000940101")
        val result = repo<HomeRepo>().checkDMFeatureEligibility(true) as Result2.Success
        // The chat token is URL-safe Base64 of a JSON object. Its uid must be the user's id in
        // lower case.
        val token = JSONObject(String(Base64.decode(result.data!!.authToken, Base64.URL_SAFE)))
        assertEquals(me.lowercase(), token.getString("uid"))
    }

    @Test
    fun userRepoFollowsAnotherUser() = runBlocking {
        // The other user is created first so it exists. The follower logs in afterwards and
        // becomes the current user.
        val other = TestBackend.logIn("9000940102", "Odile")
        TestBackend.logIn("9000940103")
        assertTrue(repo<UserRepo>().changeRelationShip(FriendRequestResponseDto(other, "follow")) is NetworkResult.Success)
        assertTrue(followings().contains(other))
    }

    @Test
    fun friendsPopupRepoAcceptsAFollowRequest() {
        val me = TestBackend.logIn("9000940104")
        // A private account turns the other user's follow into a request that must be accepted.
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        val other = TestBackend.logIn("9000940105")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"to":"$me","action":"follow"}""")
        TestBackend.logIn("9000940104")
        // The account owner accepts the request through the repository.
        FriendsPopupRepo().actionOnRelationShips(FriendRequestResponseDto(other, "accept")).await()
        // The follower logs back in, because followings are read for the current user.
        TestBackend.logIn("9000940105")
        assertTrue(followings().contains(me))
    }

    @Test
    fun clubsRepoJoinsAClub() = runBlocking {
        val me = TestBackend.logIn("9000940106")
        // The error callback throws, so a failed join fails the test.
        repo<ClubsRepo>().joinClub(JoinLeftClubRequest("CL-2")) { throw it }
        val joined = TestBackend.call("GET", "api/v1/clubs/joinedClub?userId=$me").getJSONArray("joinedClubs")
        // The joined club must be the first entry in the user's joined list.
        assertEquals("CL-2", joined.getJSONObject(0).getString("clubId"))
    }

    @Test
    fun groupRepoCreatesAGroupWithTheFriend() {
        val friend = TestBackend.logIn("9000940107")
        TestBackend.logIn("9000940108")
        // The second user creates a group containing the friend.
        val group = repo<GroupRepo>().createGroup(CreateGroupRequest(listOf(friend), name = "Walkers", profileImageURL = "")).await()
        // The friend then logs in, and the group's id and name must appear in the friend's group
        // list.
        TestBackend.logIn("9000940107")
        val groups = TestBackend.call("GET", "api/v1/group/list").toString()
        assertTrue(groups, groups.contains(group.groupId!!) && groups.contains("Walkers"))
    }

    @Test
    fun conversationRepoStartsAPackConversation() {
        TestBackend.logIn("9000940109")
        // The new conversation group must be listed for the same subsection id.
        val created = repo<ConversationRepo>().createConvoGroup(CreateConvoGroupDto("CVSS-1")).await()
        val past = TestBackend.call("GET", "api/v1/conversation/user/groups?subsection_id=CVSS-1").toString()
        assertTrue(past, past.contains(created.groupId))
    }

    @Test
    fun dailyContentRepoListsTodaysPostOfTheUser() = runBlocking {
        TestBackend.logIn("9000940110")
        // A journal answer is posted for the current user before today's feed is fetched.
        TestBackend.call("POST", "api/v1/journal", """{"id":"JP-1","type":"blanks_general","answers":{"text":{"answer_0":"the tide"}}}""")
        // The feed is serialised with Gson, and the posted answer text must appear in it.
        val feed = repo<DailyContentRepo>().getDailyFeedResponseNew("today", "", "", onSuccess = {}, onError = { throw it })
        assertTrue(Gson().toJson(feed), Gson().toJson(feed).contains("the tide"))
    }

    @Test
    fun contactsRepoSyncsPhoneContactsAndFindsThoseOnTheApp() = runBlocking {
        val friend = TestBackend.logIn("9000940111", "Benedikta")
        TestBackend.logIn("9000940112")
        // The synced contact's number carries the friend's login digits. The backend must then
        // list the friend's id among this user's contacts.
        repo<ContactsRepo>().syncLocalContacts(NewSyncContactRequest(listOf(SyncContactRequest(fullName = "Bene", number = "+919000940111"))))
        val contacts = TestBackend.call("GET", "v1/auth/getContacts").toString()
        assertTrue(contacts, contacts.contains(friend))
    }

    @Test
    fun listenRepoListsWhoListensToTheUser() = runBlocking {
        val me = TestBackend.logIn("9000940113")
        val listener = TestBackend.logIn("9000940114", "Ludo")
        // The listener follows the first user, which makes it a listener of that user.
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"to":"$me","action":"follow"}""")
        TestBackend.logIn("9000940113")
        val result = repo<ListenRepo>().fetchListenersByType("listeners") as NetworkResult.Success
        assertTrue(Gson().toJson(result.data).contains(listener))
    }

    @Test
    fun recommendationsRepoGetsTodaysRecommendations() = runBlocking {
        val other = TestBackend.logIn("9000940115", "Rhea")
        // Today's journal is posted by the other user, so today's recommendations for the second
        // user must include that user.
        TestBackend.call("POST", "api/v1/journal", """{"id":"JP-1","type":"blanks_general","answers":{"text":{"answer_0":"rain"}}}""")
        TestBackend.logIn("9000940116")
        val recommendations = repo<RecommendationsRepo>().getRecommendations { throw it }
        assertTrue(Gson().toJson(recommendations), Gson().toJson(recommendations).contains(other))
    }

    @Test
    fun reportRepoReportsAndBlocksAUser() = runBlocking {
        val other = TestBackend.logIn("9000940117")
        TestBackend.logIn("9000940118")
        // The report carries the block action. The reported user must then appear among the
        // reporter's blocked relationships.
        repo<ReportRepo>().reportUserProfile(ReportUserRequest(ReportUserProfile("1", "Fake account", null), "", other, "block")) { throw it }
        val blocked = TestBackend.call("GET", "v1/auth/getRelationships?action=blocked").toString()
        assertTrue(blocked, blocked.contains(other))
    }

    @Test
    fun backendRefusalsReachTheCallerWithTheirReason() = runBlocking {
        val me = TestBackend.logIn("9000940119")
        // Following oneself is refused, and the backend's reason comes back as the error's
        // message.
        val refused = repo<UserRepo>().changeRelationShip(FriendRequestResponseDto(me, "follow")) as NetworkResult.Error
        assertEquals("You can't follow yourself", refused.error!!.message)
        var failure: Throwable? = null
        // When the join fails, joinClub returns null and hands the HttpException to the callback.
        // Its code must be 404.
        assertNull(repo<ClubsRepo>().joinClub(JoinLeftClubRequest("CL-404")) { failure = it })
        assertEquals(404, (failure as HttpException).code())
    }
}

/*
 * Coroutine tests of the DM repositories, fetched from Koin's global context, that switch the
 * acting user with TestBackend.logIn before each call. One sends a DM request and checks the other
 * user's view of it. The other blocks from the chat and reads the result back from the backend's
 * relationship list.
 */
package app.chat.repository

import app.chat.domain.DMActionRepository
import app.dispatch.Result2
import backend.TestBackend
import com.miretra.android.longwalksdm.data.dto.DMActionResponseDTO
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The DM repositories that reach the backend (as Koin builds them) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoriesTest {

    @Test
    fun aDmRequestSentByOneUserIsPendingForTheOther() = runBlocking {
        // logIn returns the user's id, which is used as the target of the calls below.
        val other = TestBackend.logIn("9000940204")
        val me = TestBackend.logIn("9000940205")
        // The error callback rethrows, so a failed call fails the test instead of being dropped.
        GlobalContext.get().get<ReportRepo2>().saveDmState(UpdateDmStateRequest(other, "requestSent")) { throw it }
        // The test switches to the other user to read the conversation state from that side.
        TestBackend.logIn("9000940204")
        val recent = GlobalContext.get().get<RecentConvRepo>().getRecentConversations(RecentConvRequest(listOf(me))) { throw it }!!
        // single() requires exactly one user state, and it must read as pending for the receiver.
        assertEquals("pendingRequest", recent.data.userStates!!.single().state)
    }

    @Test
    fun blockingFromTheChatIsSavedAsARelationship() = runBlocking {
        val other = TestBackend.logIn("9000940206")
        TestBackend.logIn("9000940207")
        val result = GlobalContext.get().get<DMActionRepository>().saveRelationShips(DMActionResponseDTO(other, "blocked"))
        assertTrue(result is Result2.Success)
        // The whole response is turned into text and searched for the blocked user's id.
        val blocked = TestBackend.call("GET", "v1/auth/getRelationships?action=blocked").toString()
        assertTrue(blocked, blocked.contains(other))
    }
}

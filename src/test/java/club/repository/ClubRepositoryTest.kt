/*
 * A user logs in, joins a club and posts in it through the backend, and then the club repository
 * must report that club's weekly header with the current day marked done.
 */
package club.repository

import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The club repository (as Koin builds it, on the app's ClubApi) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ClubRepositoryTest {

    @Test
    fun weeklyHeaderMarksTodayDoneOnceTheUserPostedInTheClub() = runBlocking {
        TestBackend.logIn("9000940201")
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        TestBackend.call("POST", "api/v1/clubs/post?clubId=CL-1&contentId=JP-1", """{"answers":{"text":{"answer_0":"a walk"}}}""")
        // The error callback rethrows, so a failed fetch fails the test instead of passing null
        // on.
        val header = GlobalContext.get().get<ClubRepository>().getClubWeeklyHeader("CL-1") { throw it }!!
        assertTrue(header.weekStatus.single { it.current }.done)
    }
}

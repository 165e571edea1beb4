/*
 * One test of the club post report repository taken from Koin. One user joins a club and posts in
 * it, a second user joins and reports that post through the repository, and the club feed fetched
 * as the reporter must no longer contain the post's id.
 */
package app.jalnora.report

import backend.TestBackend
import com.miretra.android.flow.clubs.ui.dialogs.report.Report
import com.miretra.android.flow.clubs.ui.dialogs.report.SendReportRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The club post report repository (as Koin builds it) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ReportJalnoRaRepoTest {

    @Test
    fun aReportedClubPostIsHiddenFromTheReporter() = runBlocking {
        TestBackend.logIn("9000940208")
        // The author joins the club before posting in it.
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        val post = TestBackend.call("POST", "api/v1/clubs/post?clubId=CL-1&contentId=JP-1",
            """{"answers":{"text":{"answer_0":"loud"}}}""").getString("answerId")
        TestBackend.logIn("9000940209")
        // The reporter also joins, so the feed below is one this user can read.
        TestBackend.call("POST", "api/v1/clubs/join", """{"clubId":"CL-1"}""")
        GlobalContext.get().get<ReportJalnoRaRepo>().sendReport(SendReportRequest(post, Report("1", "Spam"), "", "clubPost"))
        // The raw feed text is searched for the post id.
        assertFalse(TestBackend.call("GET", "api/v1/clubs/feeds?clubId=CL-1").toString().contains(post))
    }
}

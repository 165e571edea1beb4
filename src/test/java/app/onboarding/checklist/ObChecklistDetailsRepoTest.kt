/*
 * One test of the onboarding checklist repository taken from Koin. Today's checklist must show no
 * journal before one is posted straight to the backend, and must show one after.
 */
package app.onboarding.checklist

import app.image.DateUtils
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The onboarding checklist repository (as Koin builds it) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ObChecklistDetailsRepoTest {

    @Test
    fun checklistKnowsTheUserWroteToday() = runBlocking {
        TestBackend.logIn("9000940203")
        val repo = GlobalContext.get().get<ObChecklistDetailsRepo>()
        // Both requests use the same date string in the yyyy-MM-dd format.
        val today = DateUtils.formatNow("yyyy-MM-dd")
        assertFalse(repo.getObChecklistDetails(today) { throw it }!!.isTodayJournalFilled)
        // The journal is posted through the backend directly, not through the app's journal code.
        TestBackend.call("POST", "api/v1/journal", """{"id":"JP-1","type":"blanks_general","answers":{"text":{"answer_0":"tea"}}}""")
        assertTrue(repo.getObChecklistDetails(today) { throw it }!!.isTodayJournalFilled)
    }
}

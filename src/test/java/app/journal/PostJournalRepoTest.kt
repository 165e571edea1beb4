/*
 * Two tests of the journal code. A journal posted through a directly constructed PostJournalRepo
 * must appear among that user's posts on the backend. A PostJournalResponse with all its nested
 * parts must come back equal after Java serialization.
 */
package app.journal

import backend.TestBackend
import com.google.gson.Gson
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.TorvoTorModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The journal repository (the app's CoreNetworkApi client) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class PostJournalRepoTest {

    @Test
    fun aPostedJournalIsAmongTheUsersPosts() = runBlocking {
        val me = TestBackend.logIn("9000940202")
        // Gson builds the post model from JSON that carries one text answer.
        val post = Gson().fromJson("""{"id":"JP-1","type":"blanks_general","content":"","answers":{"text":{"answer_0":"a quiet lake"}}}""",
            TorvoTorModel::class.java)
        // The error callback rethrows, so a failed post fails the test.
        PostJournalRepo().postDailyJournal(post) { throw it }
        // The user's posts are searched as raw text for the posted answer.
        val posts = TestBackend.call("GET", "api/v3/user/posts?userId=$me").toString()
        assertTrue(posts, posts.contains("a quiet lake"))
    }

    @Test
    fun aResponseWithMetaBadgesStreaksAndPopupSurvivesJavaSerialization() {
        val sent = PostJournalResponse(meta = PostJournalResponse.Meta("a1", "d", "bg"), streaks = PostJournalResponse.Streaks(3, 5),
            badges = PostJournalResponse.Badges(PostJournalResponse.Badges.Current("l", "i", 1), null, 2), response = PostJournalResponse.SuccessResponse("p"))
        // Writes the object and flushes it into the byte array before the bytes are taken.
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).apply { writeObject(sent); flush() } }.toByteArray()
        // assertEquals compares with equals, so the nested meta, streaks, badges and response must
        // all come back equal.
        assertEquals(sent, java.io.ObjectInputStream(bytes.inputStream()).readObject())
    }
}

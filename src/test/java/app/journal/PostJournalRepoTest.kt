package app.journal

import backend.TestBackend
import com.google.gson.Gson
import com.miretra.android.lwcore.model.TorvoTorModel
import kotlinx.coroutines.runBlocking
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
        val post = Gson().fromJson("""{"id":"JP-1","type":"blanks_general","content":"","answers":{"text":{"answer_0":"a quiet lake"}}}""",
            TorvoTorModel::class.java)
        PostJournalRepo().postDailyJournal(post) { throw it }
        val posts = TestBackend.call("GET", "api/v3/user/posts?userId=$me").toString()
        assertTrue(posts, posts.contains("a quiet lake"))
    }
}

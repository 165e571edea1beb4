/*
 * Checks ProfileRepository.fetchDailyPosts against TestBackend: users sign up and write journal
 * posts through the API. The repository's answer is cast to Result2.Success or Result2.Error, so a
 * result of the other kind fails the test with a cast error. runBlocking lets the suspend call run
 * inside a plain JUnit test.
 */
package profile.data2

import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    @Test
    fun dailyPostsTabShowsWhatTheSignedInUserWrote() = runBlocking {
        val me = TestBackend.signUp("9000000101", "Asha")
        // Confirms sign-up left a session starting with "sso=" before the API calls below.
        assertTrue(TestBackend.session.startsWith("sso="))
        TestBackend.call("POST", "api/v1/journal",
            """{"id":"JP-1","type":"blanks_general","answers":{"text":{"answer_0":"my dog"}}}""")

        // One post written gives one feed item, whose answers.text.answer_0 holds the written
        // text.
        val result = ProfileRepository().fetchDailyPosts(me, null) as Result2.Success
        val feeds = result.data!!.feeds!!
        assertEquals(1, feeds.size)
        assertEquals("my dog", feeds[0].data.getAsJsonObject("answers").getAsJsonObject("text")["answer_0"].asString)
    }

    @Test
    fun privateAccountHidesPostsFromOthersAndUnknownUserIsAnError() = runBlocking {
        val writer = TestBackend.signUp("9000000102", "Ben")
        TestBackend.call("POST", "api/v1/journal",
            """{"id":"JP-2","type":"blanks_general","answers":{"text":{"answer_0":"a walk"}}}""")
        TestBackend.call("PATCH", "api/v1/user/update", """{"privacy":{"account":{"type":"private"}}}""")
        // The fetch below runs after this second sign-up, which the test relies on so that the
        // fetch does not come from the writer.
        TestBackend.signUp("9000000103", "Cara")

        val hidden = ProfileRepository().fetchDailyPosts(writer, null) as Result2.Success
        assertEquals(listOf("privateAccountLockedState"), hidden.data!!.feeds!!.map { it.type }) // the lock, no post
        // An unknown id comes back as Result2.Error whose message includes "User not found".
        val missing = ProfileRepository().fetchDailyPosts("no-such-user", null) as Result2.Error
        assertTrue(missing.error.message!!.contains("User not found"))
    }
}

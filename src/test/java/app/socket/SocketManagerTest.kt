/*
 * Checks that the app's socket, logged in with a signed-up user's id and token from the app
 * preferences, receives a badge_count event with a count of 1 once a second user follows that
 * user. Latches carry the two socket events from the socket's thread back to the test thread.
 */
package app.socket

import app.config.AppConfig
import backend.TestBackend
import backend.closeAppSocket
import io.socket.emitter.Emitter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {

    @Test
    fun loggedInSocketHearsTheBadgeCountWhenSomeoneFollows() {
        val me = TestBackend.signUp("9000000201", "Dana")
        // The stored session is a cookie such as "sso=abc; Path=/"; dropping the prefix and
        // everything from the first semicolon leaves the bare token.
        val myToken = TestBackend.session.removePrefix("sso=").substringBefore(";")
        AppConfig.appPreferences.putString("USER_ID", me)
        AppConfig.appPreferences.putString("TOKEN", myToken)

        val loggedIn = CountDownLatch(1)
        val badge = CountDownLatch(1)
        var count = -1
        // Any socket an earlier test left open is closed first, so this connect logs in afresh.
        closeAppSocket()
        SocketManager.SocketConnection.on("login_successful", Emitter.Listener { loggedIn.countDown() })
        SocketManager.SocketConnection.on("badge_count", Emitter.Listener {
            count = (it[0] as JSONObject).getInt("count")
            badge.countDown()
        })
        SocketManager.SocketConnection.connect()
        assertTrue(loggedIn.await(60, TimeUnit.SECONDS))

        TestBackend.signUp("9000000202", "Eli")
        TestBackend.call("POST", "api/v3/user/saveRelationships", """{"to":"$me","action":"follow"}""")
        assertTrue(badge.await(60, TimeUnit.SECONDS))
        assertEquals(1, count)
        SocketManager.SocketConnection.closeSocket()
    }
}

package backend

import android.os.Looper
import network.NetworkManager
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedMessageQueue

/**
 * Drops what an earlier test's threads post to the main looper after that test ended (the answers to its last
 * screen's requests, say): Robolectric runs the main looper while it sets up the next test, before that test has an
 * ActivityThread, and the earlier test's screens then laid out there fail on the framework's own drawables. Setup
 * goes on once the app's client has no call left and the looper has stayed empty for a quarter second (3 s at most),
 * so an answer that lands after the first drop is dropped too.
 */
class EarlierTestsMessages : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val queue = Shadow.extract<ShadowPausedMessageQueue>((Looper.getMainLooper() ?: return).queue)
        val calls = runCatching { NetworkManager.okHttpClient.dispatcher() }.getOrNull()
        val end = System.nanoTime() + 3_000_000_000
        var quiet = 0
        while (quiet < 5 && System.nanoTime() < end) {
            queue.reset()
            Thread.sleep(50)
            quiet = if (queue.isIdle && (calls?.runningCallsCount() ?: 0) == 0) quiet + 1 else 0
        }
        queue.reset()
    }
}

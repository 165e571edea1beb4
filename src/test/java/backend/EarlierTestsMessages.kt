package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Drops what an earlier test's threads posted to the main looper after that test ended (a network answer for
 * its screens, say): Robolectric runs the main looper while it sets up the next test, before that test has an
 * ActivityThread, and the earlier test's screens then laid out there fail on the framework's own drawables.
 */
class EarlierTestsMessages : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Looper.getMainLooper()?.let { shadowOf(it.queue).reset() }
    }
}

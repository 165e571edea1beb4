// Plain stand-in: the wrapper that registers CleverTap's activity lifecycle callbacks, with which the
// real SDK counts app sessions for its servers. The CleverTap stand-in (com/clevertap) keeps no sessions.
package pushsdk

import android.app.Application

object PushLifecycleCallback {
    @JvmStatic
    fun register(application: Application) = Unit
}

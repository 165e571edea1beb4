// Plain stand-in: the listener shape of CleverTap's Push Amplification, which delivers pushes that
// CleverTap's servers hold back for the app; the CleverTap stand-in (com/clevertap) has none to deliver.
package pushamp

import android.os.Bundle

interface PushAmpListener {
    fun onPushBundle(bundle: Bundle?)
}

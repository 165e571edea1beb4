// Plain stand-in: the wrapper over CleverTap's push calls, run here against the CleverTap stand-in
// (com/clevertap). It keeps the Push Amplification listener, which only CleverTap's servers would call.
package pushsdk

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import pushamp.PushAmpListener

class ClevertapOpener private constructor() {
    private var pushAmpListener: PushAmpListener? = null

    fun setPushAmpListener(listener: PushAmpListener?) {
        pushAmpListener = listener
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ClevertapOpener? =
            CleverTapAPI.getDefaultInstance(context)?.let { ClevertapOpener() }

        /** Hands a push to CleverTap for rendering. */
        @JvmStatic
        fun processPushBundle(context: Context, bundle: Bundle?) {
            CleverTapAPI.createNotification(context, bundle)
        }
    }
}

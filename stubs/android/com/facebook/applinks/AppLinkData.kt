// Plain stand-in for Facebook's App Link data (com.facebook.android:facebook-applinks), whose fetch of
// a deferred App Link needs the app's Facebook app id and Facebook's servers. It answers as for an
// install that came through no App Link: the handler gets null.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor(val targetUri: Uri?) {
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}

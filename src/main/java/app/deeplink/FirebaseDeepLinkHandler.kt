/*
 * Resolves an incoming URI through Firebase Dynamic Links and passes the result to a
 * DeepLinkHandler2 router, reporting the outcome through an optional Boolean callback.
 * handleDeepLink starts the lookup. When a link is resolved, the saved preference entries are
 * cleared and the link is routed with the original URI wrapped in a VIEW intent. Otherwise the raw
 * URI goes to handleIntentDeepLink. Both Firebase listeners force-unwrap the callback, so
 * setCallback must run before the lookup finishes. After a successful lookup, an EventMessage with
 * code 1030 is posted on the default EventBus.
 */
package app.deeplink

import android.net.Uri
import android.util.Log
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.miretra.android.data.configs.AppPrefs
import unnamed.DeepLinkHandler2

class FirebaseDeepLinkHandler{
    private val router = DeepLinkHandler2()

    private var callback: ((Boolean) -> Unit)? = null

    private fun onDynamicLinkSuccess(
        handler: FirebaseDeepLinkHandler,
        uri: Uri,
        pendingDynamicLinkData: PendingDynamicLinkData?
    ) {
        // The URI is routed as a dynamic link only when Firebase returned data with a link. A null
        // result or a null link falls back to plain intent handling.
        if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
            Log.e("tag", "FirebaseDeepLinkHandler -- clearAllSavedData: called ", null)
            // Clearing happens before routing, so values saved by an earlier link are gone by the
            // time this one is handled.
            clearAllSavedData()
            // The opened link rides as the intent data the router keeps (e.g. a group invite link).
            handler.router.handleDeepLink(pendingDynamicLinkData.link!!, android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
        } else {
            handler.handleIntentDeepLink(uri)
        }
        DebugLog.logCaller("Firebase deeplink handled")
        // In the fallback branch, handleIntentDeepLink has already invoked the callback with
        // false, so the callback receives false and then true.
        handler.callback!!.invoke(true)
        org.greenrobot.eventbus.EventBus.getDefault().post(EventMessage(null, 1030))
    }

    private fun onDynamicLinkFailure(handler: FirebaseDeepLinkHandler, exception: Exception) {
        DebugLog.logCaller("Firebase deeplink handling failed: " + exception.localizedMessage)
        handler.callback!!.invoke(false)
    }

    /**
     * Runs on every resolved dynamic link and removes each key separately through AppPrefs.
     */
    fun clearAllSavedData(){
        Log.e("tag", "clearAllSavedData: called" )
        AppPrefs.removeFromPrefernce("fgqgid")
        AppPrefs.removeFromPrefernce("fbqgn")
        AppPrefs.removeFromPrefernce("fbqgt")
        AppPrefs.removeFromPrefernce("fbqhostid")
        AppPrefs.removeFromPrefernce("fbqrecid")
        AppPrefs.removeFromPrefernce("fbqrefferedat")
        AppPrefs.removeFromPrefernce("fbqbinvitelink")
        AppPrefs.removeFromPrefernce("fbqbuserid")
        AppPrefs.removeFromPrefernce("fbqbusername")
        AppPrefs.removeFromPrefernce("fbqrecphno")
        AppPrefs.removeFromPrefernce("fb_pack_id")
        AppPrefs.removeFromPrefernce("fb_pack_name")
        AppPrefs.removeFromPrefernce("fb_conv_CATEGORY_NAME")
        AppPrefs.removeFromPrefernce("fb_conv_group_id")
        AppPrefs.removeFromPrefernce("fbqsid")
        AppPrefs.removeFromPrefernce("fbqsn")
        AppPrefs.removeFromPrefernce("pref_fb_club_partnership")
        AppPrefs.removeFromPrefernce("pref_app_deep_link_id")
    }

    fun handleDeepLink(uri: Uri) {
        // The lookup is asynchronous, so this method returns before routing. Afterwards exactly
        // one of the two listeners runs.
        FirebaseDynamicLinks.getInstance().getDynamicLink(uri)
            .addOnSuccessListener { pendingDynamicLinkData ->
                onDynamicLinkSuccess(this, uri, pendingDynamicLinkData)


            }
            .addOnFailureListener { exception ->
                onDynamicLinkFailure(this, exception)
            }
    }

    fun handleIntentDeepLink(intentDeepLinkUri: Uri) {
        router.handleIntentDeepLink(intentDeepLinkUri)

        // With no callback set, routing still happens and the method simply returns. Otherwise the
        // callback is given false.
        callback ?: return
        callback!!.invoke(false)
    }

    fun setCallback(callback: ((Boolean) -> Unit)?) {
        this.callback = callback
    }
}

/*
 * Lets a page in a WebView hand a deep-link target to the app. performClick stores a screen name
 * and id in app preferences for two known page names. It then posts a sticky EventBus message
 * whatever the name was, so the app can read the stored target.
 */
package app.webview

import analytics.Screen
import android.content.Context
import android.webkit.JavascriptInterface
import app.dispatch.EventMessage
import app.init.AppRegistry
import org.greenrobot.eventbus.EventBus

class DeepLinkBridge(private val mContext: Context) {

    /**
     * JavascriptInterface exposes this method to page script once the bridge is added to a
     * WebView.
     */
    @JavascriptInterface
    fun performClick(screenName: String, id: String) {
        // Any other name writes nothing, so previously stored values stay, but the message below
        // is still posted.
        when (screenName) {
            "conversations" -> {
                AppRegistry.mAppPreferences.putString(
                    "pref_app_deep_link_screen",
                    Screen.CONVERSATION_PACK_DETAIL.screenName
                )
                AppRegistry.mAppPreferences.putString(
                    "pref_app_deep_link_id",
                    id
                )
            }
            "club" -> {
                AppRegistry.mAppPreferences.putString(
                    "pref_app_deep_link_screen",
                    "club"
                )
                AppRegistry.mAppPreferences.putString(
                    "pref_app_deep_link_id",
                    id
                )
            }
        }
        // Notify the app that a deep link was clicked in the web page
        EventBus.getDefault().postSticky(EventMessage("", 1027, ""))
    }
}

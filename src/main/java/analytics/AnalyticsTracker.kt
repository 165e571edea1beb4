package analytics

import android.os.Bundle
import android.util.Log
import app.bootstrap.LwAnalyticsConfig
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * CT Event Tracker - forwards events and user properties to the analytics SDKs
 */
object AnalyticsTracker {

    /**
     * The !! makes the first use of this object fail during initialization if the SDK instance is
     * null. The failure is not caught by trackEvent.
     */
    private val cleverTap = CleverTapAPI.getDefaultInstance(LwAnalyticsConfig.appContext)!!
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(LwAnalyticsConfig.appContext)
    private val appsFlyer = AppsFlyerLib.getInstance()
    /**
     * To track an event
     *
     * @param eventName
     * @param map
     */
    fun trackEvent(eventName: String, map: HashMap<String, out Any?>) {
        // One try covers every SDK call. A failure in an earlier SDK skips all later ones for that
        // event, and the error is only logged.
        try {
            Log.i("trackEvent","eventName: "+eventName+"  , eventData :"+map+" ")

            cleverTap.pushEvent(eventName, map)

            // Appsflyer event
            appsFlyer.logEvent(LwAnalyticsConfig.appContext, eventName, map)

            Amplitude.getInstance().logEvent(eventName, JSONObject(map))
            val parameters = Bundle()
            for ((key, value) in map) {
                // Firebase gets every value as a string, with spaces in keys and values replaced
                // by underscores, e.g. "Daily Feed" becomes "Daily_Feed".
                parameters.putString(key.replace(" ", "_"), "$value".replace(" ", "_"))
            }
            // Log to firebase analytics event
            firebaseAnalytics.logEvent(eventName.replace(" ", "_"), parameters)

            // This runs after the other SDKs have been called, so only the last receiver sees the
            // common properties. It also writes into the caller's map, and a common property
            // overwrites an event key of the same name.
            @Suppress("UNCHECKED_CAST")
            (map as HashMap<String, Any?>).putAll(LwAnalyticsConfig.commonFlowLauncherInterface.getChatParams())
            //Adding several context
            LwAnalyticsConfig.mixPanel.track(
                eventName, JSONObject(map)
            )
        } catch (e: Exception) {
            Log.e("CTEventTracker", "trackEvent : ", e)
        }
    }

    /**
     * To set user properties
     *
     * @param properties
     */
    fun setUserProperties(properties: Map<String, Any?>) {
        // Unlike trackEvent, nothing here is caught, so an SDK exception reaches the caller.
        cleverTap.pushProfile(properties)
        //added userId in user profile
        Amplitude.getInstance().setUserId(LwAnalyticsConfig.appPreferences.getString("USER_ID", ""))
        // added user attributes
        val attributes: Identify = Identify()
        // Set user attributes.
        for ((key, value) in properties) {
            attributes.set(key, value.toString())
            LwAnalyticsConfig.mixPanel.people.set(key, value)
            firebaseAnalytics.setUserProperty(key, value.toString())
        }

        Amplitude.getInstance().identify(attributes)
    }

    /**
     * To set user properties
     *
     * @param properties
     */
    fun setUserPropertiesAll(properties: Map<String, Any?>) {
        // added user attributes
        val attributes: Identify = Identify()
        // Set user attributes.
        cleverTap.onUserLogin(properties)
        // The people handle is fetched once and reused inside the loop.
        val mixPanelPeople = LwAnalyticsConfig.mixPanel.people

        for ((key, value) in properties) {
            attributes.set(key, value.toString())
            mixPanelPeople.set(key, value)
            firebaseAnalytics.setUserProperty(key, value.toString())
        }

        Amplitude.getInstance().identify(attributes)
    }
}

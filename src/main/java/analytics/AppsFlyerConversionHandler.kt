/*
 * Receives AppsFlyer attribution callbacks and turns each one into an AnalyticsTracker event, with
 * a matching log line. Install conversion data is reported only on a first launch, and app-open
 * attribution on every call. Both failure callbacks forward their message as the exception
 * parameter. Link fields missing from the data are sent as empty strings, so each success event
 * carries the same four keys.
 */
package analytics

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerConversionHandler : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {

        val eventDataMap = mutableMapOf<String, String>()
        try {
            Log.i("onConversionDataSuccess", ": $conversionData")
            // The value must be the Boolean true. A missing key, null data or any other value
            // skips both the event and the copy below, so such calls only log the raw data and an
            // empty map.
            if (conversionData?.get("is_first_launch") == true) {
                AnalyticsTracker.trackEvent("OneLink onConversionDataSuccess",
                    hashMapOf<String, Any?>(
                        "packId" to (conversionData?.get("packId") ?: ""),
                        "conversationGroupId" to (conversionData?.get("conversationGroupId") ?: ""),
                        "senderUserId" to (conversionData?.get("senderUserId") ?: ""),
                        "groupId" to (conversionData?.get("groupId") ?: "")
                    )
                )
                conversionData?.forEach { (key, value) ->
                    Log.e("OnConversationDataSucce", ": $key", null)
                    Log.e("OnConversationDataSucce", ": $value", null)
                    if (!key.isNullOrEmpty()) {
                        // Null values become empty strings, and entries with an empty key are
                        // dropped. The copied map is only written to the log by the loop below.
                        eventDataMap[key] = value?.toString() ?: ""
                    }
                }
            }
            eventDataMap.forEach { (t, u) ->
                Log.e("OnCDataSucce_CD", ": $t", null)
                Log.e("OnCDataSucce_CD", ": $u", null)
            }
        } catch (e: Exception) {
            // Any exception from reading or tracking is logged and reported as its own event, with
            // an empty message when the exception has none.
            Log.e("OneLinkDeepLinkHandler", ": ", e)
            AnalyticsTracker.trackEvent("OneLink onCDSuccess exc",
                hashMapOf<String, Any?>(
                    "exception" to e.message.orEmpty()
                )
            )
        }
    }

    override fun onConversionDataFail(message: String?) {
        AnalyticsTracker.trackEvent("OneLink onConversionDataFail",
            hashMapOf<String, Any?>(
                "exception" to (message ?: "")
            )
        )
        Log.i("OneLinkDeepLinkHandler", "onConversionDataFail: $message")

    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {

        Log.i("onAppOpenAttribution", ": $attributionData")
        AnalyticsTracker.trackEvent("OneLink onAppOpenAttribution",
            hashMapOf<String, Any?>(
                "packId" to (attributionData?.get("packId") ?: ""),
                "conversationGroupId" to (attributionData?.get("conversationGroupId") ?: ""),
                "senderUserId" to (attributionData?.get("senderUserId") ?: ""),
                "groupId" to (attributionData?.get("groupId") ?: "")
            )
        )

    }

    override fun onAttributionFailure(message: String?) {
        AnalyticsTracker.trackEvent("OneLink onAttributionFailure",
            hashMapOf<String, Any?>(
                "exception" to (message ?: "")
            )
        )
        Log.i("OneLinkDeepLinkHandler", "onAttributionFailure: $message")
    }
}

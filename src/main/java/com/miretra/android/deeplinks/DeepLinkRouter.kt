/*
 * Saves notification intervention data to AppPrefs, reads it back, and clears it along with three
 * other stored deep link keys.
 */
package com.miretra.android.deeplinks

import com.miretra.android.data.configs.AppPrefs
import java.io.Serializable

class DeepLinkRouter{

    /**
     * Only externalSrc must be given; of the optional fields only source is a var and can change
     * after creation.
     */
    data class NotificationInterventionData(
        val externalSrc: String,
        var source: String? = null,
        val screen: String? = null,
        val answerId: String? = null,
        val commentPrivacy: String? = null,
        val contentId: String? = null,
        val reactionId :String? = null,
        val type: String? = null,
        val contentType: String? = null,
        val otherUserId: String? = null
    ) : Serializable


    fun saveInterventionData(notificationInterventionData: NotificationInterventionData) {
        AppPrefs.saveNotificationInterventionData(notificationInterventionData)
    }


   fun getInterventionData() = AppPrefs.getNotificationInterventionData()

    /**
     * Saving null drops the intervention data, while the three string keys are overwritten with an
     * empty value rather than removed.
     */
    fun clearDeepLinkPrefs(){
        AppPrefs.saveNotificationInterventionData(null)
        AppPrefs.put("fbqsid","")
        AppPrefs.put("fgqgid","")
        AppPrefs.put("pref_app_deep_link_id","")
    }

}

/*
 * Binds the Mixpanel identity and profile to a user and registers the name and id as super
 * properties for later events.
 */
package analytics

import app.bootstrap.LwAnalyticsConfig
import org.json.JSONObject

object UserIdentity {

    @JvmStatic
    fun identifyUser(userId: String, userName: String) {

        // Identify first, so the people updates and super properties that follow attach to this
        // user id.
        LwAnalyticsConfig.mixPanel.identify(userId)
        LwAnalyticsConfig.mixPanel.people.identify(userId)
        // The same id is written under two spellings, "user_Id" and "userId".
        LwAnalyticsConfig.mixPanel.people.set("user_Id", userId)
        LwAnalyticsConfig.mixPanel.people.set("userId", userId)
        val userDataMap = HashMap<String, String>()
        userDataMap[UserProperty.NAME.property] = userName
        // The id key comes from UserProperty.ID.name, while the name key uses
        // UserProperty.NAME.property.
        userDataMap[UserProperty.ID.name] = userId

        LwAnalyticsConfig.mixPanel.registerSuperProperties(JSONObject(userDataMap))
    }
}

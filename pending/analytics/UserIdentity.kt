package analytics

import app.bootstrap.LwAnalyticsConfig
import org.json.JSONObject

object UserIdentity {

    @JvmStatic
    fun identifyUser(userId: String, userName: String) {

        LwAnalyticsConfig.mixPanel.v(userId)
        LwAnalyticsConfig.mixPanel.r().c(userId)
        // The same id is set under two property keys, "user_Id" and "userId". Both stay populated.
        LwAnalyticsConfig.mixPanel.r().a("user_Id", userId)
        LwAnalyticsConfig.mixPanel.r().a("userId", userId)
        val userDataMap = HashMap<String, String>()
        userDataMap[UserProperty.NAME.name] = userName
        userDataMap[UserProperty.ID.name] = userId

        LwAnalyticsConfig.mixPanel.E(JSONObject(userDataMap))
    }
}

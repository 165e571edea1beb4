package app.chat3

import android.util.Log
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.model.DmNotificationPayloadDto
import org.json.JSONObject

object CometChatUtils {

    private const val TAG = "CometChatUtils"

    /** The role a user gets when messaging is turned off for them. */
    private const val ROLE_DISABLED = "disable_all_functionality"

    fun isUserLoggedIn(): Boolean = LoggedInChecker().isLoggedIn()

    fun isInitialized(): Boolean = isUserLoggedIn()

    fun isDisabled(user: User?): Boolean = user?.role == ROLE_DISABLED

    /** Registers this device's FCM token with CometChat so that messages to the user come as pushes. */
    fun fetchPushToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            CometChat.registerTokenForPushNotification(token, object : CometChat.CallbackListener<String>() {
                override fun onSuccess(result: String) {
                    Log.d(TAG, "push token registered")
                }

                override fun onError(e: CometChatException) {
                    Log.e(TAG, "push token registration failed: ${e.message}")
                }
            })
        }
    }

    fun getMetaData(user: User): DMUserModel.MetaData {
        val metadata = user.metadata ?: JSONObject()
        return DMUserModel.MetaData(
            userId = DirectMessageUtils.getUserIdFromMetadata(metadata) ?: user.uid,
            isDeactivated = DirectMessageUtils.isDeactivatedMetadata(metadata),
        )
    }

    /**
     * Reads the sender of a CometChat push payload's message (data.entities.sender.entity): its
     * uid and the app user id in its metadata. Null when either is missing.
     */
    fun parseNotificationPayload(message: JSONObject): DmNotificationPayloadDto? {
        val sender = message.optJSONObject("data")?.optJSONObject("entities")
            ?.optJSONObject("sender")?.optJSONObject("entity") ?: return null
        val uid = sender.optString("uid").ifEmpty { return null }
        val lwUserId = sender.optJSONObject("metadata")?.let { DirectMessageUtils.getUserIdFromMetadata(it) }
            ?: return null
        return DmNotificationPayloadDto(uid, lwUserId)
    }
}

/*
 * Implements MessagingSdk on top of the CometChat SDK, covering initialization, login, socket
 * connection, fetching the latest custom message for a user, opening the direct-message screen,
 * and logout. initializeChatSDK runs CometChat.init with automatic socket connection turned off.
 * Its success listener calls connectChatSocket, which logs in if needed and then connects
 * ChatSocketConnection itself. Results of the SDK calls come back through the nested listener
 * classes, which reach the manager's private tag and connection method through the companion.
 */
package app.chat

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.chat3.ChatSocketConnection
import app.chat3.CometChatUtils
import app.chat3.DirectMessageUtils
import app.chat3.LoggedInChecker
import app.dispatch.DebugLog
import app.dispatch.MessagingSdk
import com.cometchat.pro.core.AppSettings
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.longwalksdm.view.DmFlowStartActivity

internal class CometChatManager : MessagingSdk {

    private val TAG = CometChatManager::class.java.name
    /**
     * Checked first in connectChatSocket. When it reports logged in, the CometChat user lookup and
     * login are skipped and only the socket and push token are handled.
     */
    private val connectionState = LoggedInChecker()

    /**
     * There are three paths. With no login here and no CometChat user, it logs in and lets
     * LoginCallback finish. With a CometChat user already present, it fetches the push token, runs
     * the callback and connects if needed. With a login here, it connects if needed and fetches
     * the push token without running the callback.
     */
    private fun connectChatSocket(authToken: String, connectionCallback: (() -> Unit)?) {
        if (!connectionState.isLoggedIn()) {
            if (CometChat.getLoggedInUser() == null) {
                CometChat.login(authToken, LoginCallback( connectionCallback,this,this))
            } else {
                // if cometchat user already logged in, connect chat socket if not already connected
                CometChatUtils.fetchPushToken()
                connectionCallback?.invoke()
                if (ChatSocketConnection.isConnected()) {
                    DebugLog.logDebug(TAG, "<<<<<< comet chat socket already connected")
                } else {
                    ChatSocketConnection.connect()
                }
            }
        } else { // connect chat socket if not already connected
            if (ChatSocketConnection.isConnected()) {
                DebugLog.logDebug(TAG, "<<<<<< comet chat socket already connected")
                CometChatUtils.fetchPushToken()
            } else {
                ChatSocketConnection.connect()
                CometChatUtils.fetchPushToken()
            }
        }
    }

    override fun openConversation(
        activity: Activity,
        uid: String,
        requestState: String?,
        navigatedFrom: String
    ) {
        val intent = Intent(activity, DmFlowStartActivity::class.java)
        // The conversation screen gets the id mapped through normalizeUserId, while startCall passes
        // uid unchanged.
        intent.putExtra("otherUserId", DirectMessageUtils.normalizeUserId(uid))
        intent.putExtra("arg_navigated_from", navigatedFrom)
        intent.putExtra("arg_conversation_request_state", requestState)
        activity.startActivity(intent)
    }

    override fun initializeChatSDK(authToken: String, callback: (() -> Unit)?) {
        try {

            val appID = "YOUR_COMETCHAT_APP_ID"
            val region = "us"

            // Socket auto-connection is disabled, so the connection happens only through
            // ChatSocketConnection.connect in connectChatSocket after login.
            val appSettings = AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers()
                .setRegion(region)
                .autoEstablishSocketConnection(false)
                .build()

            CometChat.init(
                ChatModule.appContext,
                appID,
                appSettings,
                object : CometChat.CallbackListener<String>() {
                    override fun onSuccess(s: String) {
                        DebugLog.logDebug(TAG, "onSuccess: $s")
                        connectWithAuthToken(this@CometChatManager, authToken, callback)
                    }

                    // Init failures are only recorded and logged. The callback is not invoked and
                    // no login is attempted.
                    override fun onError(e: CometChatException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.e(TAG, "error while initializing cometchat sdk: ", e)
                    }
                })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e(TAG, "error while initializing cometchat sdk: ", e)
        }
    }

    /**
     * The outcome reaches the caller through MessagesCallback invoking callback.
     */
    override suspend fun authenticateUser(uid: String?, callback: ((String?, String) -> Unit)?) {
        val limit = 10
        // Asks for up to 10 earlier messages of type and category custom exchanged with uid,
        // leaving out replies and deleted messages.
        val messagesRequest: MessagesRequest = MessagesRequest.MessagesRequestBuilder()
            .setLimit(limit)
            .setUID(uid)
            .hideReplies(true)
            .hideDeletedMessages(true)
            .setTypes(listOf("custom"))
            .setCategories(listOf("custom"))
            .build()

        messagesRequest.fetchPrevious(MessagesCallback( callback, this))
    }

    /**
     * Unlike openConversation, this sends arg_source and profile rather than the navigation origin
     * and request state.
     */
    override fun startCall(activity: Activity, uid: String, profile: String?, source: String) {
        val intent = Intent(activity, DmFlowStartActivity::class.java)
        intent.putExtra("otherUserId", uid)
        intent.putExtra("arg_source", source)
        intent.putExtra("profile", profile)
        activity.startActivity(intent)
    }

    override fun releaseChatSdk() {
        CometChat.logout(LogoutCallback())
    }

    companion object {
        fun getTag(t: CometChatManager): String{
            return t.TAG
        }
        /**
         * Lets the init listener, an anonymous object, reach the private connectChatSocket of the
         * given instance.
         */
        fun connectWithAuthToken(t: CometChatManager,authToken: String, callback: (() -> Unit)?){
            t.connectChatSocket(authToken, callback)
        }
    }

    private class LoginCallback(
        val callback: (() -> Unit)?,
        val manager: CometChatManager,
        val instance: CometChatManager) : CometChat.CallbackListener<User>() {

        /**
         * Runs after a fresh login. It fetches the push token first, then runs the caller's
         * callback, then opens a socket connection unless one is already open.
         */
        override fun onSuccess(user: User?) {
            CometChatUtils.fetchPushToken()
            callback?.invoke()
            if (ChatSocketConnection.isConnected()) {
                DebugLog.logDebug(getTag(manager), "<<<<<< comet chat socket already connected")
            } else {
                ChatSocketConnection.connect()
            }
        }

        /**
         * Only a debug line is written here. The connection callback never runs when login fails.
         */
        override fun onError(e: CometChatException) {
            DebugLog.logDebug(getTag(manager), "<<<<< comet chat log in failure")
        }
    }

    private class MessagesCallback(
        val callback: ((String?, String) -> Unit)?,
        val manager: CometChatManager) : CometChat.CallbackListener<List<BaseMessage>>() {

        override fun onSuccess(baseMessages: List<BaseMessage>) {
            // Drops custom messages whose customData is null. All other messages stay.
            val incomingMessageTemp = baseMessages.filterNot {
                it is CustomMessage && it.customData == null
            }

            // When nothing is left after filtering, the callback is not called at all, so the
            // caller gets no answer for an empty result.
            if (incomingMessageTemp.isNotEmpty()) {
                // The last element left after filtering is the one marked read and reported.
                val baseMessage = incomingMessageTemp[incomingMessageTemp.size - 1]
                CometChat.markAsRead(baseMessage)
                val customMsg = baseMessage as CustomMessage
                // sentAt is multiplied by 1000 before formatting, so a value of 90 becomes 90000.
                // The text comes from the customData field named text and may be null.
                callback?.invoke(
                    customMsg.customData?.getString("text"),
                    DirectMessageUtils.formatMessageTime(customMsg.sentAt * 1000)
                )
            }
        }

        override fun onError(e: CometChatException) {
            Log.d(getTag(manager), "onError: ${e.message}")
            // On failure the caller receives two empty strings in place of text and time.
            callback?.invoke("", "")
        }
    }

    /**
     * Used by releaseChatSdk. Both outcomes are only logged.
     */
    class LogoutCallback : CometChat.CallbackListener<String>() {
        override fun onSuccess(s: String?) {
            Log.i("LWCometChat", "logout successfully from cometChat: ")
        }

        override fun onError(e: CometChatException?) {
            Log.e("LWCometChat", "logout failed with exception: ", e)
        }
    }
}

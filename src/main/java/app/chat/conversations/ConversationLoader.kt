/*
 * Fetches user-type conversations from CometChat when the chat socket reports a connection, and
 * posts the list as sticky event 4006. Without a connection, it posts sticky event 4002 with no
 * payload instead.
 */
package app.chat.conversations

import android.util.Log
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import app.chat3.ChatSocketConnection
import app.dispatch.DebugLog
import app.dispatch.EventBus

class ConversationLoader {
    private val TAG = ConversationLoader::class.java.simpleName

    fun loadConversations() {
        if (ChatSocketConnection.isConnected()) {
            // A fresh request is built on each call, so fetchNext returns the first page, holding
            // at most 50 conversations.
            val conversationsRequest = ConversationsRequest.ConversationsRequestBuilder().setLimit(50).setConversationType("user").build()

            conversationsRequest.fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
                override fun onSuccess(conversationList: List<Conversation>?) {
                    // The list may be null and is posted as is.
                    EventBus.postSticky(4006, conversationList)
                    DebugLog.logDebug(TAG, "<<<<< comet chat list success : " + conversationList?.size)
                }

                override fun onError(e: CometChatException) {
                    // Failures are only logged, and no event is posted for them.
                    Log.i(TAG, "error: " + e.message)
                }
            })
        } else {
            EventBus.postSticky(4002, null)
        }
    }
}

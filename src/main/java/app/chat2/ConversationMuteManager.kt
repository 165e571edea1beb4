/*
 * Mutes or unmutes a conversation in two chained CometChat calls: first the push-notification
 * extension's mute or unmute endpoint, then, once that succeeds, a tag update on the conversation
 * itself. muteState carries a pair of status string and in-progress flag. It is set to (status,
 * true) before the first request, to (status, false) after tagging succeeds, and to ("", false) if
 * either call fails. conversation receives the DMConversation once its tags are updated. Both
 * callbacks keep a reference to the manager so they can publish these results.
 */
package app.chat2

import androidx.lifecycle.MutableLiveData
import app.chat3.DirectMessageStatus
import app.dispatch.DebugLog
import app.image.DateUtils
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.CometChat.CallbackListener
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import com.miretra.android.longwalksdm.data.dto.DMConversation
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class ConversationMuteManager : KoinComponent {

    /**
     * First is the MUTED or UN_MUTED state string, or "" after a failure; second is true only
     * while a request is still pending.
     */
    val muteState = MutableLiveData(Pair("", false))
    val conversation = MutableLiveData<DMConversation>()

    companion object {
        private class MuteTagCallback(private val mute: Boolean,
                                      private val tags: MutableList<String>,
                                      private val dmConversation: DMConversation,
                                      private val manager: ConversationMuteManager) : CallbackListener<Conversation>() {

            override fun onSuccess(conversation: Conversation) {
                DebugLog.logCaller(conversation.toString())
                // The extension callback already removed MUTED from this same list when unmuting,
                // so the contains check makes this second removal a no-op.
                if (!mute && tags.contains(DirectMessageStatus.MUTED.state)) {
                    tags.remove(DirectMessageStatus.MUTED.state)
                }
                // The local conversation gets the final tag list before observers are given it, so
                // they never see stale tags.
                dmConversation.updateTags(tags)
                manager.conversation.value = dmConversation
                if (mute) {
                    manager.muteState.postValue(Pair(
                        DirectMessageStatus.MUTED.state, false
                    ))
                } else {
                    manager.muteState.postValue(Pair(
                        DirectMessageStatus.UN_MUTED.state, false
                    ))
                }
            }

            /**
             * Any failure clears both the status and the pending flag, whichever step failed.
             */
            override fun onError(e: CometChatException) {
                manager.muteState.postValue(Pair("", false))
                DebugLog.logException(e)
            }

        }

        private class MuteExtensionCallback(private val id: String,
                                            private val type: String,
                                            private val tags: MutableList<String>,
                                            private val mute: Boolean,
                                            private val dmConversation: DMConversation,
                                            private val manager: ConversationMuteManager
        ): CallbackListener<JSONObject>() {
            /**
             * On mute the list is sent unchanged, since nothing here adds MUTED; on unmute MUTED
             * is dropped before tagging.
             */
            override fun onSuccess(p0: JSONObject?) {
                if (!mute) {
                    tags.remove(DirectMessageStatus.MUTED.state)
                }
                // Tagging runs only after the extension call succeeded, so a failed mute request
                // leaves the conversation's tags untouched.
                CometChat.tagConversation(id, type, tags, MuteTagCallback(mute, tags, dmConversation, manager)
                )
            }

            override fun onError(e: CometChatException) {
                manager.muteState.postValue(Pair("", false))
                DebugLog.logException(e)
            }
        }
    }

    /**
     * id is put in the extension's "uids" array for a user conversation, or "guids" for a group.
     */
    fun muteConversation(mute: Boolean,
                         dmConversation: DMConversation,
                         id: String,
                         tags: MutableList<String>) {
        val conversationType = if (dmConversation.isConversationWithUser()) "user" else "group"
        val postData = JSONObject()
        val uids = JSONArray()
        uids.put(id)
        // For a user id "abc" the body becomes {"uids":["abc"],"timeInMS":...}; a group id goes
        // under "guids" instead.
        postData.put(if (conversationType == "user") "uids" else "guids", uids)
        postData.put("timeInMS", DateUtils.oneYearFromNow().toString())
        val endpoint = if (mute) "/v1/mute-chat" else "/v1/unmute-chat"
        // The pending state is posted before the network call, so observers can show progress
        // while both requests run.
        if (mute) {
            muteState.postValue(Pair(
                DirectMessageStatus.MUTED.state, true
            ))
        } else {
            muteState.postValue(Pair(
                DirectMessageStatus.UN_MUTED.state, true
            ))
        }
        CometChat.callExtension("push-notification", "POST", endpoint, postData,
            MuteExtensionCallback(id, conversationType, tags, mute, dmConversation, this)
        )
    }

}

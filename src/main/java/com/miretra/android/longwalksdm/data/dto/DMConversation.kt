/*
 * Wraps a CometChat Conversation and turns it into list-row data: display name, image, preview
 * text, time and background colour. It also reads and writes flags on the wrapped object. Blocked,
 * muted and non-eligible states live in its tags list, and read state lives in its unread count.
 * Every setter changes the wrapped Conversation itself, so other holders of that object see the
 * change. Entity accessors check conversationType, then cast conversationWith to User or Group.
 * Preview text flows from latestMessage into getLastMessage, which picks wording by message
 * category. Equality and hashing use conversationId alone.
 */
package com.miretra.android.longwalksdm.data.dto

import android.content.Context

import androidx.core.content.ContextCompat

import com.cometchat.pro.constants.CometChatConstants
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.AppEntity
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User

import app.chat3.DirectMessageStatus
import app.chat3.DirectMessageUtils
import app.functionality.FunctionalityMode
import app.dispatch.DebugLog

import res.ColorRes
import res.StringRes

class DMConversation(private val conversation: Conversation) {
    private val TAG = DMConversation::class.java.simpleName

    var state: String? = ""

    fun conversationId(): String? = conversation.conversationId
    fun baseMessage(): BaseMessage? = conversation.lastMessage
    /**
     * Later latestMessage and latestMessageDate calls read this message, because both go through
     * conversation.lastMessage.
     */
    fun setBaseMessage(baseMessage: BaseMessage) {
        conversation.lastMessage = baseMessage
    }

    fun getEntity(): AppEntity = conversation.conversationWith

    /**
     * If its user dm then returns user id else group guid
     *
     */
    fun getCometEntityId(): String {
        // The cast follows conversationType; if conversationWith does not match that type, the
        // cast throws ClassCastException.
        return if (isConversationWithUser()) {
            (getEntity() as User).uid
        } else (getEntity() as Group).guid
    }

    /**
     * For a user dm returns the user id stored in the user's metadata, else the group guid
     */
    fun getEntityId(): String {
        return if (isConversationWithUser()) {
            // A user whose metadata holds no id yields an empty string through orEmpty, never
            // null.
            DirectMessageUtils.getUserIdFromMetadata((getEntity() as User).metadata).orEmpty()
        } else (getEntity() as Group).guid
    }

    fun isConversationWithUser(): Boolean {
        return conversation.conversationType == CometChatConstants.CONVERSATION_TYPE_USER
    }

    /**
     * The elvis applies to the whole if expression, so a null avatar or a null icon both become an
     * empty string.
     */
    fun userImage(): String {
        return if (conversation.conversationType == CometChatConstants.CONVERSATION_TYPE_USER) {
            (conversation.conversationWith as User).avatar
        } else {
            (conversation.conversationWith as Group).icon
        } ?: ""
    }

    fun name(): String {
        return if (conversation.conversationType == CometChatConstants.CONVERSATION_TYPE_USER) {
            (conversation.conversationWith as User).name
        } else {
            (conversation.conversationWith as Group).name
        }
    }

    /**
     * Any non-zero unreadMessageCount picks the unread colour; white appears only when the count
     * is exactly 0.
     */
    fun getBgColor(context: Context): Int {
        return if (!isRead()) ContextCompat.getColor(context, ColorRes.un_read_msg_color) else ContextCompat.getColor(
            context,
            ColorRes.white
        )
    }

    /**
     * When tags is null, a new empty list is returned without being stored back, so adding to it
     * does not change the conversation; use updateTags for that.
     */
    fun getAllTags(): MutableList<String> {
        return conversation.tags
            ?: ArrayList()
    }

    fun updateTags(tags: List<String>) {
        conversation.tags = tags
    }

    fun isChatNotEligible(): Boolean {
        val tags = conversation.tags
        // Null tags count as eligible and return false.
        return tags?.contains(DirectMessageStatus.NON_ELIGIBLE.state) ?: false
    }

    /**
     * The cast to User is unconditional, so calling this on a group conversation throws
     * ClassCastException.
     */
    fun isDmDisabledForReceiver(): Boolean {
        val receiver = conversation.conversationWith as User
        return receiver.role == FunctionalityMode.DISABLED.role
    }

    /**
     * Only a last message with deletedAt of zero or less reaches getLastMessage. A missing or
     * deleted message, or a null result, leaves the empty string.
     */
    fun latestMessage(context: Context): String {
        var str = ""
        conversation.lastMessage?.let { message ->
            if (conversation.lastMessage.deletedAt <= 0L) {
                getLastMessage(context, conversation.lastMessage)?.let { msg ->
                    str = msg
                }
            }
        }
        return str
    }

    fun latestMessageDate(): String {
        val message = conversation.lastMessage ?: return ""
        // sentAt is multiplied by 1000 before formatting, so 90 becomes 90000; with no last
        // message the result is an empty string.
        return DirectMessageUtils.formatMessageTime(message.sentAt * 1000)
    }

    fun isMuted(): Boolean {
        val tags = conversation.tags
        return tags != null && tags.contains(DirectMessageStatus.MUTED.state)
    }

    fun isUserBlocked(): Boolean {
        val tags = conversation.tags
        return tags?.contains(DirectMessageStatus.BLOCKED.state) ?: false
    }

    /**
     * Starts from tags, or a new list when tags is null, and adds or removes BLOCKED only when
     * needed. It then assigns the list back, which stores a list even if tags was null. Repeating
     * a call with the same flag changes nothing.
     */
    fun setUserBlockedState(block: Boolean) {
        if (block) {
            val tags: MutableList<String> = conversation.tags ?: ArrayList()
            if (!tags.contains(DirectMessageStatus.BLOCKED.state)) {
                tags.add(DirectMessageStatus.BLOCKED.state)
                conversation.tags = tags
            }
        } else {
            val tags: MutableList<String> = conversation.tags ?: ArrayList()
            if (tags.contains(DirectMessageStatus.BLOCKED.state)) {
                tags.remove(DirectMessageStatus.BLOCKED.state)
                conversation.tags = tags
            }
        }
    }

    /**
     * Same add-or-remove steps as setUserBlockedState, applied to the NON_ELIGIBLE tag; passing
     * true marks the chat not eligible.
     */
    fun setChatEligibilityState(block: Boolean) {
        if (block) {
            val tags: MutableList<String> = conversation.tags ?: ArrayList()
            if (!tags.contains(DirectMessageStatus.NON_ELIGIBLE.state)) {
                tags.add(DirectMessageStatus.NON_ELIGIBLE.state)
                conversation.tags = tags
            }
        } else {
            val tags: MutableList<String> = conversation.tags ?: ArrayList()
            if (tags.contains(DirectMessageStatus.NON_ELIGIBLE.state)) {
                tags.remove(DirectMessageStatus.NON_ELIGIBLE.state)
                conversation.tags = tags
            }
        }
    }

    /**
     * Only the User object's flag changes; tags are untouched, so isUserBlocked keeps its answer.
     * A group conversation throws on the cast.
     */
    fun setBlockedByMe() {
        (conversation.conversationWith as User).isBlockedByMe = true
    }

    fun isRead(): Boolean {
        return conversation.unreadMessageCount == 0
    }

    /**
     * Adds one to the count, so 2 becomes 3. setRead resets it to 0, the only value isRead treats
     * as read.
     */
    fun updateUnreadMsgCount() {
        conversation.unreadMessageCount = conversation.unreadMessageCount + 1
    }

    fun setRead() {
        conversation.unreadMessageCount = 0
    }

    /**
     * Returns null in three cases: a text message from another user with null text, an unlisted
     * action, or a custom message whose reading throws. An unlisted category returns a single
     * space. A non-zero deletedAt returns the from-you string.
     */
    private fun getLastMessage(context: Context, message: BaseMessage): String? {
        var lastMsg: String? = null
        if (message.deletedAt == 0L) {

            when (message.category) {
                CometChatConstants.CATEGORY_MESSAGE -> {

                    if (message is TextMessage) {
                        val sender = message.sender

                        // For the logged-in sender, null text falls back to the from-you string;
                        // for anyone else the raw text, possibly null, is used.
                        if (isLoggedInUser(sender)) {
                            lastMsg =
                                if (message.getText() == null) context.getString(StringRes.chat4_last_message_from_you) else message.getText()
                        } else lastMsg = message.getText()
                    }

                }

                CometChatConstants.CATEGORY_CUSTOM -> {

                    if (message is CustomMessage) {
                        try {
                            val sender: User = message.getSender()

                            // The text key is read only when present. Missing text from the
                            // logged-in user shows the from-you string; otherwise the result is
                            // the trimmed text, or null.
                            val customMessage: String? =
                                if (message.getCustomData().has("text")) message.getCustomData().getString("text") else null
                            lastMsg = if (isLoggedInUser(sender) && customMessage == null) {
                                context.getString(StringRes.chat4_last_message_from_you)
                            } else customMessage?.trim()
                        } catch (je: Exception) {
                            DebugLog.logCaller(je.message)
                        }
                    }

                }

                CometChatConstants.CATEGORY_ACTION -> {

                    if (message is Action) {
                        // Each case joins, with single spaces, the actor's name, a localised
                        // phrase and, for two-party actions, the target's name; actioBy and
                        // actionOn are cast to User.
                        when (message.action) {
                            "banned" -> {
                                lastMsg =
                                    (message.actioBy as User).name + " " + context.getString(StringRes.chat3_banned) + " " + (message.actionOn as User).name
                            }

                            "joined" -> {
                                lastMsg =
                                    (message.actioBy as User).name + " " + context.getString(StringRes.chat3_join_group)
                            }

                            "kicked" -> {
                                lastMsg =
                                    (message.actioBy as User).name + " " + context.getString(StringRes.chat3_kick) + " " + (message.actionOn as User).name
                            }

                            "unbanned" -> {
                                lastMsg =
                                    (message.actioBy as User).name + " " + context.getString(StringRes.chat3_unban) + " " + (message.actionOn as User).name
                            }

                            "left" -> {
                                lastMsg =
                                    (message.actioBy as User).name + " " + context.getString(StringRes.chat3_left_group)
                            }

                            "added" -> {
                                lastMsg =
                                    (message.actioBy as User).name + " " + context.getString(StringRes.chat3_add_group) + " " + (message.actionOn as User).name
                            }

                            "scopeChanged" -> {

                                // Each known scope appends its localised label after the target
                                // name; any other scope falls back to the action's own message
                                // text.
                                if (message.newScope == "moderator") {
                                    lastMsg =
                                        (message.actioBy as User).name + " " + context.getString(StringRes.chat3_remove_moderator) + " " + (message.actionOn as User).name + " " + context.getString(
                                            StringRes.chat3_moderator
                                        )
                                } else if (message.newScope == "admin") {
                                    lastMsg =
                                        (message.actioBy as User).name + " " + context.getString(StringRes.chat3_remove_moderator) + " " + (message.actionOn as User).name + " " + context.getString(
                                            StringRes.chat3_admin
                                        )
                                } else if (message.newScope == "participant") {
                                    lastMsg =
                                        (message.actioBy as User).name + " " + context.getString(StringRes.chat3_remove_moderator) + " " + (message.actionOn as User).name + " " + context.getString(
                                            StringRes.chat3_participant
                                        )
                                } else {
                                    lastMsg = message.message
                                }
                            }
                        }
                    }
                }

                // missing or unknown category
                else -> lastMsg = " "
            }
        } else lastMsg = context.getString(StringRes.chat4_last_message_from_you)
        return lastMsg
    }

    private fun isLoggedInUser(user: User): Boolean {
        // CometChat must have a logged-in user when this runs; the uid match decides which
        // branches use the from-you string.
        return user.uid == CometChat.getLoggedInUser().uid
    }

    override fun hashCode(): Int {
        // Matches equals, so wrappers of the same conversation collapse in sets and maps; a null
        // id hashes to 0.
        return conversationId().hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        return obj is DMConversation && obj.conversationId() == conversationId()
    }
}

/*
 * Helpers for chat messages: one turns a metadata JSON object into CustomMessageMetaData through
 * Gson. The other merges two message lists into one list ordered by sentAt and marks the newest
 * merged message as read on CometChat.
 */
package app.chat2

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage
import com.google.gson.Gson
import com.miretra.android.longwalksdm.domain.model.CustomMessageMetaData
import org.json.JSONObject

class MessageUtils{

    fun parseMetadata(metadata: JSONObject): CustomMessageMetaData{
        // The JSON is serialized to a string and parsed again by Gson into the model class.
        val customMessageMetaData = Gson().fromJson(metadata.toString(), CustomMessageMetaData::class.java)
        return customMessageMetaData
    }

    /**
     * Two-pointer merge that assumes both lists are already sorted ascending by sentAt; ties go to
     * unreadMessages because the comparison is strict. Example: missed sentAt [1,4] and unread
     * [2,4] give missed 1, unread 2, unread 4, then missed 4.
     */
    fun mergeMessages(
        missedMessages: List<BaseMessage>,
        unreadMessages: List<BaseMessage>,
    ): List<BaseMessage> {
        val mergedMessages = ArrayList<BaseMessage>()
        var missedMessageIndex = 0
        var unreadMessageIndex = 0
        val missedItemSize = missedMessages.size
        val unreadItemSize = unreadMessages.size

        while (missedMessageIndex < missedItemSize && unreadMessageIndex < unreadItemSize) {
            if (missedMessages[missedMessageIndex].sentAt < unreadMessages[unreadMessageIndex].sentAt) {
                mergedMessages.add(missedMessages[missedMessageIndex])
                missedMessageIndex++
            } else {
                mergedMessages.add(unreadMessages[unreadMessageIndex])
                unreadMessageIndex++
            }
        }
        // Only one of these two tail loops adds anything, because the first loop stops as soon as
        // either list is used up.
        while (missedMessageIndex < missedItemSize) {
            mergedMessages.add(missedMessages[missedMessageIndex])
            missedMessageIndex++
        }
        while (unreadMessageIndex < unreadItemSize) {
            mergedMessages.add(unreadMessages[unreadMessageIndex])
            unreadMessageIndex++
        }
        // Requires at least one message in total: with both lists empty lastIndex is -1 and the
        // lookup throws IndexOutOfBoundsException.
        CometChat.markAsRead(
                mergedMessages[mergedMessages.lastIndex]
        )
        return mergedMessages
    }

}

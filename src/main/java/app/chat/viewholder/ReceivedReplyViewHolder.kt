/*
 * Binds an incoming reply. It reads the quoted message from the reply's JSON metadata and extracts
 * the quoted text and author info. It sets these, together with the reply itself, on the
 * ReplyMessageBinding, then adds the sender avatar, the day separator and a long-press menu. The
 * quoted text comes from the quoted message's text field or, for custom messages, from its
 * customData.
 */
package app.chat.viewholder

import androidx.lifecycle.LiveData
import app.chat3.DirectMessageUtils
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.TextMessage
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.model.ReplyToMessageData
import com.miretra.android.lwcommonui.model.UserImageModel
import app.databinding2.ReplyMessageBinding
import org.json.JSONObject
import resources.R

/**
 * ViewHolder for received reply messages.
 */
class ReceivedReplyViewHolder(
    private val msgItemBinding: ReplyMessageBinding,
    private val currentUserId: String,
    itemLongPressClickListener: ItemLongPressClickListener,
    private val longPressEventData: LongPressEventData,
    canUserReplyLiveData: LiveData<Boolean>
) : BaseMessageViewHolder(msgItemBinding, itemLongPressClickListener, longPressEventData, canUserReplyLiveData) {

    private val className = ReceivedReplyViewHolder::class.java.simpleName

    /**
     * Binds received reply message to view.
     */
    fun bindReplyMessage(
        baseMessage: BaseMessage,
        previousMessage: BaseMessage?,
        model: DMUserModel?
    ) {
        // Parse reply-to info from metadata
        val metadata = baseMessage.metadata
        // When both keys are present, "reply-message" wins over "replyToMessage".
        val replyToMessageData = when {
            metadata.has("reply-message") -> metadata.getJSONObject("reply-message")
            metadata.has("replyToMessage") -> metadata.getJSONObject("replyToMessage")
            else -> JSONObject()
        }

        replyToMessageData.getString("type")
        // The reply object must contain a "data" object. Otherwise getJSONObject throws
        // JSONException, and nothing in this method catches it.
        val data = replyToMessageData.getJSONObject("data")

        // If the quoted message has neither field, or its customData has no text, it is quoted as
        // an empty string.
        val text = when {
            data.has("text") -> data.getString("text")
            data.has("customData") -> data.getJSONObject("customData").let {
                if (it.has("text")) it.getString("text") else ""
            }
            else -> ""
        }

        // parseReplyUserInfo receives currentUserId along with the quoted data. baseMessage must
        // be a TextMessage, since the next line casts it and any other message type throws
        // ClassCastException.
        val replyToMessageUserInfo = DirectMessageUtils.parseReplyUserInfo(data, currentUserId)

        // Bind message data
        msgItemBinding.setTextMessage(baseMessage as TextMessage)
        msgItemBinding.setReplyData(ReplyToMessageData(replyToMessageUserInfo, text))

        // Bind avatar
        val (firstName, lastName) = DirectMessageUtils.splitUsername(baseMessage.sender.name)
        val profileImage = model?.profileImage ?: baseMessage.sender.avatar
        msgItemBinding.avatar.bindUser(
            UserImageModel(firstName, lastName, profileImage),
            12f
        )

        bindDate(
            previousMessage?.sentAt,
            baseMessage.sentAt,
            msgItemBinding.root,
            msgItemBinding.root.findViewById(R.id.tv_date)
        )

        // Only the row-level listener is set; replies get no separate text long press.
        setLongPressListener(msgItemBinding.getRoot(), baseMessage, model, isCustomMessage = false)
    }
}

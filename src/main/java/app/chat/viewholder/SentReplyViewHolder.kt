/*
 * Binds an outgoing reply. The quoted message is read from the reply's JSON metadata, and its text
 * and author info are set on the ReplyMessageBaseBinding together with the reply itself. Then the
 * divider date separator and the row long-press menu are wired. Unlike the received variant, it
 * binds no avatar and uses setMessage and setReplyTo.
 */
package app.chat.viewholder

import androidx.lifecycle.LiveData
import app.chat3.DirectMessageUtils
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.TextMessage
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.model.ReplyToMessageData
import app.databinding2.ReplyMessageBaseBinding
import org.json.JSONObject
import resources.R

/**
 * ViewHolder for sent reply messages.
 */
class SentReplyViewHolder(
    private val msgItemBinding: ReplyMessageBaseBinding,
    private val currentUserId: String,
    itemLongPressClickListener: ItemLongPressClickListener,
    private val longPressEventData: LongPressEventData,
    canUserReplyLiveData: LiveData<Boolean>
) : BaseMessageViewHolder(msgItemBinding, itemLongPressClickListener, longPressEventData, canUserReplyLiveData) {

    private val className = SentReplyViewHolder::class.java.simpleName

    /**
     * Binds sent reply message to view.
     */
    fun bindReplyMessage(
        baseMessage: BaseMessage,
        previousMessage: BaseMessage?,
        model: DMUserModel?
    ) {
        // Parse reply-to info from metadata
        val metadata = baseMessage.metadata
        // "reply-message" is checked first, so it wins when both keys exist.
        val replyToMessageData = when {
            metadata.has("reply-message") -> metadata.getJSONObject("reply-message")
            metadata.has("replyToMessage") -> metadata.getJSONObject("replyToMessage")
            else -> JSONObject()
        }

        replyToMessageData.getString("type")
        // A missing "data" object makes getJSONObject throw JSONException, which propagates to the
        // caller.
        val data = replyToMessageData.getJSONObject("data")

        // The quoted text falls back in this order: the top-level text, then customData.text, then
        // an empty string.
        val text = when {
            data.has("text") -> data.getString("text")
            data.has("customData") -> data.getJSONObject("customData").let {
                if (it.has("text")) it.getString("text") else ""
            }
            else -> ""
        }

        // baseMessage must be a TextMessage, because the next binding call casts it.
        val replyToMessageUserInfo = DirectMessageUtils.parseReplyUserInfo(data, currentUserId)

        // Bind message data
        msgItemBinding.setMessage(baseMessage as TextMessage)
        msgItemBinding.setReplyTo(ReplyToMessageData(replyToMessageUserInfo, text))

        // The divider holds tv_date and is shown only when this message starts a new day.
        bindDate(
            previousMessage?.sentAt,
            baseMessage.sentAt,
            msgItemBinding.divider,
            msgItemBinding.divider.findViewById(R.id.tv_date)
        )

        setLongPressListener(msgItemBinding.root, baseMessage, model, isCustomMessage = false)
    }
}

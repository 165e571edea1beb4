/*
 * Binds an outgoing chat message to the MessageBubbleBaseBinding, then shows or hides the
 * indicator date separator and wires the base class long-press listeners. The message is either a
 * TextMessage or a CustomMessage with its text in customData. No avatar is bound for these
 * messages. Both branches run the same steps in the same order, and other message types are left
 * unbound.
 */
package app.chat.viewholder

import androidx.lifecycle.LiveData
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.TextMessage
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import app.databinding2.MessageBubbleBaseBinding
import app.dispatch.DebugLog
import resources.R

/**
 * ViewHolder for sent messages in direct message chat.
 */
class SentMessageViewHolder(
    private val msgItemBinding: MessageBubbleBaseBinding,
    itemLongPressClickListener: ItemLongPressClickListener,
    private val longPressEventData: LongPressEventData,
    canUserReplyLiveData: LiveData<Boolean>
) : BaseMessageViewHolder(msgItemBinding, itemLongPressClickListener, longPressEventData, canUserReplyLiveData) {

    private val className = SentMessageViewHolder::class.java.simpleName

    /**
     * Binds sent message to view.
     */
    fun bindMessage(
        baseMessage: BaseMessage,
        previousMessage: BaseMessage?,
        model: DMUserModel?
    ) {
        if (baseMessage is TextMessage) {
            msgItemBinding.setTextMessage(baseMessage)

            // The indicator view holds the tv_date label and is the view shown or hidden for each
            // new day.
            bindDate(
                previousMessage?.sentAt,
                baseMessage.sentAt,
                msgItemBinding.indicator,
                msgItemBinding.indicator.findViewById(R.id.tv_date)
            )

            setLongPressListener(msgItemBinding.root, baseMessage, model, isCustomMessage = false)
            // The text long press sits on timeView, while the menu anchors to the row's
            // messageLayout.
            setTextLongPressListener(msgItemBinding.root, msgItemBinding.timeView, baseMessage, model, isCustomMessage = false)
        } else if (baseMessage is CustomMessage) {
            try {
                val customData = baseMessage.customData
                // A missing "text" binds as empty text, so every later binding step still runs.
                val text = customData.optString("text")

                // Resetting the TextMessage clears text-message data left from an earlier binding
                // of this recycled holder.
                msgItemBinding.setTextMessage(null)
                msgItemBinding.setMessageText(text.trim())
                msgItemBinding.setCustomMessage(baseMessage)

                bindDate(
                    previousMessage?.sentAt,
                    baseMessage.sentAt,
                    msgItemBinding.indicator,
                    msgItemBinding.indicator.findViewById(R.id.tv_date)
                )

                // isCustomMessage = true clears both long-press listeners, so custom messages open
                // no menu.
                setLongPressListener(msgItemBinding.root, baseMessage, model, isCustomMessage = true)
                setTextLongPressListener(msgItemBinding.root, msgItemBinding.timeView, baseMessage, model, isCustomMessage = true)
            } catch (e: Exception) {
                // Any exception in this branch is logged and the steps after it are skipped
                // instead of propagating.
                DebugLog.logCaller(e.message)
            }
        }
    }
}

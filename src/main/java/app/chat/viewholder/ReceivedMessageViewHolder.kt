/*
 * Binds an incoming chat message to the MessageBinding: the message data, the sender avatar, the
 * day separator and the long-press menus. The message is either a plain TextMessage or a
 * CustomMessage whose text sits in its customData. Both branches run the same steps in the same
 * order and end by wiring the base class listeners. For custom messages isCustomMessage is true,
 * so their listeners are cleared. Messages of any other type are not bound here.
 */
package app.chat.viewholder

import androidx.lifecycle.LiveData
import app.chat3.DirectMessageUtils
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.TextMessage
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.lwcommonui.model.UserImageModel
import app.databinding2.MessageBinding
import app.dispatch.DebugLog
import resources.R

/**
 * ViewHolder for received messages in direct message chat.
 */
class ReceivedMessageViewHolder(
    private val msgItemBinding: MessageBinding,
    itemLongPressClickListener: ItemLongPressClickListener,
    private val longPressEventData: LongPressEventData,
    canUserReplyLiveData: LiveData<Boolean>
) : BaseMessageViewHolder(msgItemBinding, itemLongPressClickListener, longPressEventData, canUserReplyLiveData) {

    private val className = ReceivedMessageViewHolder::class.java.simpleName

    /**
     * Binds received message to view.
     */
    fun bindMessage(
        baseMessage: BaseMessage,
        previousMessage: BaseMessage?,
        model: DMUserModel?
    ) {
        // A null previousMessage is treated as having no earlier message, so the separator shows
        // for any positive sentAt.
        if (baseMessage is TextMessage) {
            msgItemBinding.setTextMessage(baseMessage)

            // Bind avatar
            val (firstName, lastName) = DirectMessageUtils.splitUsername(baseMessage.sender.name)
            // The model's profile image takes priority. The sender's avatar is used only when the
            // model or its profileImage is null.
            val profileImage = model?.profileImage ?: baseMessage.sender.avatar
            msgItemBinding.userImage.bindUser(
                UserImageModel(firstName, lastName, profileImage),
                12f
            )

            bindDate(
                previousMessage?.sentAt,
                baseMessage.sentAt,
                msgItemBinding.separator,
                msgItemBinding.separator.findViewById(R.id.tv_date)
            )

            setLongPressListener(msgItemBinding.root, baseMessage, model, isCustomMessage = false)
            // The text long press is attached to nameText, while the menu is anchored to the row's
            // messageLayout.
            setTextLongPressListener(msgItemBinding.root, msgItemBinding.nameText, baseMessage, model, isCustomMessage = false)
        } else if (baseMessage is CustomMessage) {
            try {
                val customData = baseMessage.customData
                // optString yields an empty string when customData has no "text", so every later
                // binding step still runs.
                val text = customData.optString("text")

                // Clearing the TextMessage variable removes data left from an earlier TextMessage
                // binding of this recycled holder.
                msgItemBinding.setTextMessage(null)
                msgItemBinding.setText(text.trim())
                msgItemBinding.setCustomMessage(baseMessage)

                // Bind avatar
                val (firstName, lastName) = DirectMessageUtils.splitUsername(baseMessage.sender.name)
                val profileImage = model?.profileImage ?: baseMessage.sender.avatar
                msgItemBinding.userImage.bindUser(
                    UserImageModel(firstName, lastName, profileImage),
                    12f
                )

                bindDate(
                    previousMessage?.sentAt,
                    baseMessage.sentAt,
                    msgItemBinding.separator,
                    msgItemBinding.separator.findViewById(R.id.tv_date)
                )

                // Custom messages get no long-press menu, because both listeners are cleared.
                setLongPressListener(msgItemBinding.root, baseMessage, model, isCustomMessage = true)
                setTextLongPressListener(msgItemBinding.root, msgItemBinding.nameText, baseMessage, model, isCustomMessage = true)
            } catch (e: Exception) {
                // Any exception in the custom branch is logged and the remaining steps are
                // skipped, so bindMessage does not throw for a CustomMessage.
                DebugLog.logCaller(e.message)
            }
        }
    }
}

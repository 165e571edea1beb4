/*
 * Turns a mutable list of chat messages into RecyclerView rows, picking one of four view types
 * from the message type, the sender and the reply metadata. getItemViewType picks the code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and binds the message with the one before it and dmUser. The messages list is the
 * only state they share. Each public mutator edits it and then sends the matching notify call, so
 * RecyclerView positions stay in step with the list.
 */
package app.chat4

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import app.databinding2.BaseEmptyBinding
import app.chat.viewholder.ItemLongPressClickListener
import app.chat.viewholder.ReceivedReplyViewHolder
import app.chat.viewholder.ReceivedMessageViewHolder
import app.chat.viewholder.SentReplyViewHolder
import app.chat.viewholder.SentMessageViewHolder
import app.res.LayoutIds

class ChatMessageAdapter constructor(
    messageList: List<BaseMessage>,
    private val loggedInUserId: String,
    private val itemLongPressClickListener: ItemLongPressClickListener,
    private val longPressEventData: LongPressEventData,
    private val dmUser: DMUserModel?,
    private val canUserReplyLiveData: LiveData<Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logTag = ChatMessageAdapter::class.java.simpleName
    /**
     * Backs every row, and positions sent to notify calls index into it, so it must only change
     * together with those calls.
     */
    private val messages: MutableList<BaseMessage> = arrayListOf()

    init {
        // No notify call is sent here, because no RecyclerView can be observing the adapter while
        // it is being constructed.
        addInitialMessages(messageList)
    }

    /**
     * Integer codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; unsupported messages get -1, which is outside this enum.
     */
    enum class MessageType(val messageType: Int) {
        SENT_TEXT_MESSAGE(1),
        RECEIVED_TEXT_MESSAGE(2),
        SENT_REPLY_TEXT_MESSAGE(3),
        RECEIVED_REPLY_TEXT_MESSAGE(4),
    }

    /**
     * Text messages split four ways: a sender uid equal to loggedInUserId, ignoring case, means
     * sent, and metadata holding "reply-message" or "replyToMessage" picks the reply variant. For
     * example, a text from another user with replyToMessage gives 4. Any type other than text or
     * custom gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val baseMessage = messages[position]
        return if (baseMessage.type == "text") {
            if (baseMessage.getSender().getUid().equals(loggedInUserId, ignoreCase = true)) {
                if ((baseMessage.metadata != null && baseMessage.metadata.has(
                        "reply-message"
                    )) || (baseMessage.metadata != null && baseMessage.metadata.has(
                        "replyToMessage"
                    ))
                ) MessageType.SENT_REPLY_TEXT_MESSAGE.messageType else MessageType.SENT_TEXT_MESSAGE.messageType
            } else {
                if ((baseMessage.metadata != null && baseMessage.metadata.has(
                        "reply-message"
                    )) || (baseMessage.metadata != null && baseMessage.metadata.has(
                        "replyToMessage"
                    ))
                ) MessageType.RECEIVED_REPLY_TEXT_MESSAGE.messageType else MessageType.RECEIVED_TEXT_MESSAGE.messageType
            }
        } else if (baseMessage.type == "custom") {
            // Custom messages only map to plain sent or received, even when their metadata has
            // reply keys.
            if (baseMessage.getSender().getUid().equals(loggedInUserId, ignoreCase = true)
            ) MessageType.SENT_TEXT_MESSAGE.messageType else MessageType.RECEIVED_TEXT_MESSAGE.messageType

        } else -1
    }

    /**
     * Only TextMessage or CustomMessage rows are bound; any other row, including the -1 fallback,
     * keeps its inflated layout. Every branch passes the message just above as previousMessage, or
     * null at position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseMessage = messages[position]
        if ((baseMessage is TextMessage) || (baseMessage is CustomMessage)) {
            // Each cast relies on onCreateViewHolder having built this holder class for the same
            // view type code.
            if (holder.itemViewType == MessageType.SENT_TEXT_MESSAGE.messageType) {
                (holder as SentMessageViewHolder).bindMessage(
                    baseMessage = baseMessage,
                    previousMessage = if (position > 0) messages[position - 1] else null,
                    model = dmUser
                )
            } else if (holder.itemViewType == MessageType.RECEIVED_TEXT_MESSAGE.messageType) {
                (holder as ReceivedMessageViewHolder).bindMessage(
                    baseMessage = baseMessage,
                    previousMessage = if (position > 0) messages[position - 1] else null,
                    model = dmUser
                )
            } else if (holder.itemViewType == MessageType.RECEIVED_REPLY_TEXT_MESSAGE.messageType) {
                (holder as ReceivedReplyViewHolder).bindReplyMessage(
                    baseMessage = baseMessage,
                    previousMessage = if (position > 0) messages[position - 1] else null, model = dmUser
                )
            } else if (holder.itemViewType == MessageType.SENT_REPLY_TEXT_MESSAGE.messageType) {
                (holder as SentReplyViewHolder).bindReplyMessage(
                    baseMessage = baseMessage,
                    previousMessage = if (position > 0) messages[position - 1] else null, model = dmUser
                )
            }
        }
    }

    /**
     * Only the reply holders also get loggedInUserId as currentUserId. All four typed holders
     * share the same long-press listener, event data and reply-permission LiveData.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MessageType.SENT_REPLY_TEXT_MESSAGE.messageType) {
            return SentReplyViewHolder(
                msgItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.sentReplyTextMessage,
                    parent,
                    false
                ),
                currentUserId = loggedInUserId,
                itemLongPressClickListener = itemLongPressClickListener,
                longPressEventData = longPressEventData,
                canUserReplyLiveData = canUserReplyLiveData
            )
        } else if (viewType == MessageType.SENT_TEXT_MESSAGE.messageType) {
            return SentMessageViewHolder(
                msgItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.sentTextMessage,
                    parent,
                    false
                ),
                itemLongPressClickListener = itemLongPressClickListener,
                longPressEventData = longPressEventData,
                canUserReplyLiveData = canUserReplyLiveData
            )
        } else if (viewType == MessageType.RECEIVED_REPLY_TEXT_MESSAGE.messageType) {
            return ReceivedReplyViewHolder(
                msgItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.receivedReplyTextMessage,
                    parent,
                    false
                ),
                currentUserId = loggedInUserId,
                itemLongPressClickListener = itemLongPressClickListener,
                longPressEventData = longPressEventData,
                canUserReplyLiveData = canUserReplyLiveData
            )
        } else if (viewType == MessageType.RECEIVED_TEXT_MESSAGE.messageType) {
            return ReceivedMessageViewHolder(
                msgItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.receivedTextMessage,
                    parent,
                    false
                ),
                itemLongPressClickListener = itemLongPressClickListener,
                longPressEventData = longPressEventData,
                canUserReplyLiveData = canUserReplyLiveData

            )
        } else {
            // Fallback for view type -1: an empty layout that onBindViewHolder never binds.
            return BindingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.baseEmpty,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Holder for the empty fallback row; it keeps the binding but never uses it.
     */
    inner class BindingViewHolder(private val binding: BaseEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return messages.size
    }


    /**
     * method add single message at end of message list
     */
    fun addMessage(baseMessage: BaseMessage) {
        Log.i(logTag, "addMessage: before ${messages.size}")
        messages.add(baseMessage)
        // After the add, the new row's position is the old size, for example 7 when the list held
        // 7 messages.
        notifyItemInserted(messages.size - 1)
    }

    /**
     * method add list of message at end of message list
     */
    fun addMessages(messageList: List<BaseMessage>) {
        // The size is read before addAll so the range starts at the first new position; with 10
        // existing and 3 new, positions 10 to 12 are notified.
        val curSize: Int = itemCount
        messages.addAll(messageList)
        this.notifyItemRangeInserted(curSize, messageList.size)
    }

    /**
     * method remove single message from message list
     */

    fun removeMessage(baseMessage: BaseMessage) {
        // contains and indexOf compare with equals and remove only the first match; a message that
        // is not in the list is ignored and no notify is sent.
        if (this.messages.contains(baseMessage)) {
            val index: Int = this.messages.indexOf(baseMessage)
            this.messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * method take messageReceipt as parameter and mark every message that has no read time
     * as read at the read time of messageReceipt
     */

    fun markAsRead(messageReceipt: MessageReceipt) {
        // Walks from newest to oldest and stamps every message whose readAt is 0 with the
        // receipt's readAt, whoever sent it.
        for (i in messages.size - 1 downTo 0) {
            val message = messages[i]
            if (message.readAt == 0L) {
                // indexOf returns the first equal element, which is i unless an equal message sits
                // earlier in the list.
                val oldMessage = messages.indexOf(message)
                (messages[oldMessage]).readAt = messageReceipt.readAt
                // The message is passed as a payload, but only the two-argument onBindViewHolder
                // is overridden, so the row is fully rebound.
                notifyItemChanged(oldMessage, messages[oldMessage])
            }
        }
    }

    /**
     * method take List of message and add this message at top of message list
     */

    fun prependMessages(messageList: List<BaseMessage>) {
        messages.addAll(0, messageList)
        this.notifyItemRangeInserted(0, messageList.size)
        // The row that used to be first is now at messageList.size and is refreshed, because its
        // previousMessage changed from null to the last prepended message. For example, prepending
        // 5 messages refreshes position 5.
        notifyItemChanged(messageList.size)
    }


    /**
     * takes a BaseMessage object as a parameter
     * and replaces the message that has the same muid
     */

    fun updateMessage(baseMessage: BaseMessage?) {
        // Matches by muid, not by equality. Messages with a null muid are skipped and a null
        // argument changes nothing, and every match is replaced in place, not only the first.
        for (i in messages.size - 1 downTo 0) {
            val oldMessage = messages[i]
            if ((oldMessage.muid != null && baseMessage != null && oldMessage.muid == baseMessage.muid)) {
                messages.removeAt(i)
                messages.add(i, baseMessage)
                notifyItemChanged(i)
            }
        }
    }

    /**
     * method add the initial messages to the message list
     *
     */
    private fun addInitialMessages(baseMessages: List<BaseMessage>) {
        // No notify call here; it is only called from init.
        messages.addAll(baseMessages)
    }

}

/*
 * Shared base for the chat message view holders. It shows or hides a date separator for each new
 * day and puts a long-press popup menu with a copy action on message rows. Subclasses call
 * bindDate with the previous and current message timestamps, then setLongPressListener and, for
 * some rows, setTextLongPressListener. A long press checks the reply LiveData, sends a shown
 * analytics event, highlights the messageLayout child and opens the menu. Choosing the copy item
 * passes the adapter position and the message to the ItemLongPressClickListener and sends an
 * action-clicked event, with both events built from the same LongPressEventData.
 */
package app.chat.viewholder

import app.analytics.events.CTLongPressActionClickedEvent as LongPressActionClickedEvent
import app.analytics.events.CTLongPressShownEvent as LongPressShownEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.chat3.DirectMessageUtils
import com.cometchat.pro.models.BaseMessage
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import java.util.Date
import resources.R
import app.image.DateUtils

abstract class BaseMessageViewHolder(
    private val binding: ViewDataBinding,
    private val itemLongPressClickListener: ItemLongPressClickListener,
    private val longPressEventData: LongPressEventData,
    private val canUserReplyLiveData: LiveData<Boolean>
) : RecyclerView.ViewHolder(binding.root) {

    private val className: String = BaseMessageViewHolder::class.java.simpleName

    /**
     * Tracks long press analytics event.
     */
    private fun trackLongPress() {
        LongPressShownEvent(
            longPressEventData.type,
            longPressEventData.navigatedFrom,
            longPressEventData.userCount,
            longPressEventData.userId
        ).track()
    }

    /**
     * Determines whether to show date separator based on timestamp change.
     */
    private fun shouldShowDate(previousSentAt: Long?, sentAt: Long): Boolean {
        // Timestamps are in seconds and are multiplied by 1000 before formatting. With no previous
        // message, the separator shows for any positive sentAt. A sentAt of 0 or less never shows
        // one.
        if (previousSentAt == null && sentAt > 0) {
            return true
        }
        // Both times are reduced to a yyyy-MM-dd day string and compared. A previous timestamp of
        // 0 or less gives false: for example, previousSentAt=0 and sentAt=100 skip both branches
        // and reach the final return.
        if (previousSentAt != null && previousSentAt > 0 && sentAt > 0) {
            val prevDate = DateUtils.formatTimestamp(
                previousSentAt * 1000L,
                "yyyy-MM-dd"
            )
            val currDate = DateUtils.formatTimestamp(
                sentAt * 1000L,
                "yyyy-MM-dd"
            )
            return !prevDate.equals(currDate, ignoreCase = true)
        }
        return false
    }

    /**
     * Binds date separator to message view.
     */
    fun bindDate(previousSentAt: Long?, sentAt: Long, view: View, dateView: TextView) {
        // Visibility is set on both paths because holders are recycled, so a separator shown for
        // an earlier binding must be hidden again.
        if (shouldShowDate(previousSentAt, sentAt)) {
            dateView.text = DirectMessageUtils.getDateLabel(Date(sentAt * 1000L))
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Sets long press listener for message layout.
     */
    fun setLongPressListener(
        view: View,
        baseMessage: BaseMessage,
        model: DMUserModel?,
        isCustomMessage: Boolean
    ) {
        // A null model or null metadata counts as not deactivated. The listener is cleared rather
        // than left in place so that a recycled holder does not keep the listener of a message it
        // showed before.
        if (model?.metadata?.isDeactivated != true && !isCustomMessage) {
            view.setOnLongClickListener {
                onMessageLongClick(view, baseMessage)
            }
        } else {
            view.setOnLongClickListener(null)
        }
    }

    /**
     * Sets long press listener for text views.
     */
    fun setTextLongPressListener(
        view: View,
        textView: TextView,
        baseMessage: BaseMessage,
        model: DMUserModel?,
        isCustomMessage: Boolean
    ) {
        // Same rule as setLongPressListener, but the listener goes on textView while the menu is
        // still anchored to the messageLayout inside view.
        if (model?.metadata?.isDeactivated != true && !isCustomMessage) {
            textView.setOnLongClickListener {
                onTextMessageLongClick(view, baseMessage)
            }
        } else {
            textView.setOnLongClickListener(null)
        }
    }

    /**
     * Returning true on every path consumes the long press, even when replying is blocked. Only an
     * explicit false blocks the menu, so a LiveData with no value yet lets it open. The view must
     * contain a ConstraintLayout with id messageLayout, which is both the highlight target and the
     * menu anchor.
     */
    private fun onMessageLongClick(view: View, baseMessage: BaseMessage): Boolean {
        // Check if user can reply
        if (canUserReplyLiveData.value == false) {
            return true
        }

        // Track analytics
        trackLongPress()

        // Mark the message layout as selected while the menu is open
        val popup = view.findViewById<ConstraintLayout>(R.id.messageLayout).apply {
            isSelected = true
        }

        // Show menu
        val popupMenu = PopupMenu(view.context, popup)
        popupMenu.inflate(R.menu.message_menu)

        showMessageMenu(popupMenu, baseMessage)
        popupMenu.show()

        // The highlight set above is undone only here, whenever the menu closes.
        popupMenu.setOnDismissListener {
            popup.isSelected = false
        }

        return true
    }

    /**
     * Mirrors onMessageLongClick step for step. The view passed is the row root, not the pressed
     * text view, so the same messageLayout is highlighted.
     */
    private fun onTextMessageLongClick(view: View, baseMessage: BaseMessage): Boolean {
        // Check if user can reply
        if (canUserReplyLiveData.value == false) {
            return true
        }

        // Track analytics
        trackLongPress()

        // Mark the message layout as selected while the menu is open
        val popup = view.findViewById<ConstraintLayout>(R.id.messageLayout).apply {
            isSelected = true
        }

        // Show menu
        val popupMenu = PopupMenu(view.context, popup)
        popupMenu.inflate(R.menu.message_menu)

        showMessageMenu(popupMenu, baseMessage)
        popupMenu.show()
        popupMenu.setOnDismissListener {
            popup.isSelected = false
        }

        return true
    }

    /**
     * Sets the click listener of the long press menu.
     */
    private fun showMessageMenu(popupMenu: PopupMenu, baseMessage: BaseMessage) {
        // Only copyMenuItem is handled. Any other item returns false, so the menu treats that
        // click as not consumed.
        popupMenu.setOnMenuItemClickListener(object :
            PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return if (item?.itemId == R.id.copyMenuItem) {
                    // bindingAdapterPosition is read when the item is clicked, not when the menu
                    // opened. It is RecyclerView.NO_POSITION if the holder is no longer bound to
                    // the adapter.
                    itemLongPressClickListener.onItemLongClick(
                        bindingAdapterPosition,
                        baseMessage
                    )

                    // Track analytics
                    LongPressActionClickedEvent(
                        longPressEventData.type,
                        longPressEventData.navigatedFrom,
                        longPressEventData.userCount,
                        longPressEventData.userId,
                        item.title.toString()
                    ).track()

                    true
                } else {
                    false
                }
            }
        })
    }

}

package com.miretra.android.flow.friendTabNew.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventTagged
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.view.friendship.SeeAllModel
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.ui.common.state.UiProgressState

/**
 * One section of the friends tab: a header (title and count; tapping the count posts code 11 with
 * this adapter's class name, which opens the whole list) over one row per entry. Rows post their
 * taps as bus events under eventTag. viewTypeBase and viewTypeBase + 1 must be unique among the
 * sections of one list.
 */
abstract class FriendSectionAdapter<T : Any>(
    override var eventTag: String,
    var seeAllModel: SeeAllModel?,
    private val showHeader: Boolean
) : BaseListAdapter<T>(), EventTagged {

    abstract val viewTypeBase: Int

    /** The entries shown under the header. */
    open val rows: List<Any?> get() = data.orEmpty()

    private val headerCount get() = if (showHeader && seeAllModel != null) 1 else 0

    override fun getItemCount() = if (rows.isEmpty()) 0 else headerCount + rows.size

    override fun getItemViewType(position: Int) = if (position < headerCount) viewTypeBase else viewTypeBase + 1

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == viewTypeBase) R.layout.row_friend_section_header else R.layout.row_friend_item
        return Row(LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false))
    }

    // A recycled row may come from another section adapter of the same class: it takes this one's tag and header.
    override fun onBindDataWithPosition(holder: BaseViewHolder<T>, position: Int) {
        val row = holder as RecyclerView.ViewHolder as Row
        row.eventTag = eventTag
        if (position < headerCount) row.bindHeader(seeAllModel, javaClass.name)
        else bindRow(row, rows[position - headerCount], position - headerCount)
    }

    abstract fun bindRow(row: Row, item: Any?, position: Int)

    /** Redraws the section, so each row counts as shown again. */
    fun resetVisibility() = notifyDataSetChanged()

    class Row(view: View) : BaseViewHolder<Any?>(view), EventTagged {
        private val title: TextView? = view.findViewById(R.id.tv_section_title)
        private val seeAll: TextView? = view.findViewById(R.id.tv_see_all)
        private val name: TextView? = view.findViewById(R.id.tv_friend_name)
        private val subtitle: TextView? = view.findViewById(R.id.tv_friend_subtitle)
        private val action: TextView? = view.findViewById(R.id.btn_frnd_action)
        private val close: TextView? = view.findViewById(R.id.iv_close)

        override var eventTag: String = ""

        override fun bindData(position: Int, data: Any?) {}

        // The header: the section's title and count; tapping the count posts code 11 with the section's class name.
        fun bindHeader(seeAllModel: SeeAllModel?, section: String) {
            title?.text = seeAllModel?.headerString
            seeAll?.text = seeAllModel?.actionString
            seeAll?.setOnClickListener { postEventForTag(11, section) }
        }

        /** A row: its texts, an optional action button and close button, and a tap on the row. */
        fun show(text: String?, sub: String?, actionText: Int? = null, onAction: (() -> Unit)? = null,
                 onClose: (() -> Unit)? = null, onClick: () -> Unit) {
            name?.text = text
            subtitle?.text = sub
            action?.visibility = if (onAction != null) View.VISIBLE else View.GONE
            actionText?.let { action?.setText(it) }
            action?.setOnClickListener { onAction?.invoke() }
            close?.visibility = if (onClose != null) View.VISIBLE else View.GONE
            close?.setOnClickListener { onClose?.invoke() }
            itemView.setOnClickListener { onClick() }
        }

        /** A suggested user: add (code 17) and close (code 18) post Pair(position, user); a tap opens the profile (8). */
        fun showContact(contact: ContactResponse.Result.MiretraUsers.Data, position: Int, onClosed: () -> Unit) = show(
            fullName(contact.profile), null,
            if (contact.uiProgressState == UiProgressState.SUCCESS) R.string.friends_added else R.string.add_friend,
            onAction = {
                if (contact.uiProgressState == UiProgressState.DEFAULT) {
                    contact.uiProgressState = UiProgressState.STARTED
                    postEventForTag(17, Pair(position, contact))
                }
            },
            onClose = {
                postEventForTag(18, Pair(position, contact))
                onClosed()
            }
        ) { postEventForTag(8, contact.userId) }
    }

    companion object {
        fun fullName(profile: UserProfileModel?) = "${profile?.firstName.orEmpty()} ${profile?.lastName.orEmpty()}".trim()

        fun fullName(profile: com.miretra.android.data.model.UserProfileModel?) = "${profile?.firstName.orEmpty()} ${profile?.lastName.orEmpty()}".trim()
    }
}

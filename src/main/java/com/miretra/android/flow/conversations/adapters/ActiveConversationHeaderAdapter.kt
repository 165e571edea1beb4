/*
 * Supplies one header row for the active-conversation list. The adapter fixes the layout and a
 * constant view type, and its holder binds the header and turns a tap anywhere on the row into
 * event 307.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.data.model.conversations.ConversationGeneralHeader
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.common.setSafeClickListener
import app.dispatch.postEventForTag as postEvent

class ActiveConversationHeaderAdapter(override var contentData: ConversationGeneralHeader?, override var eventTag: String) : BaseSingleRowAdapter<ConversationGeneralHeader>() {
    override val layoutId: Int get() {
        return R.layout.active_conversation_header
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * Every position returns the same constant, and each sibling single-row adapter in this
     * package uses a different one.
     */
    override fun getItemViewType(position: Int): Int {
        return 90
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ConversationGeneralHeader> {
        return ActiveConversationHeaderViewHolder(viewDataBinding)
    }

    class ActiveConversationHeaderViewHolder(var binding: ViewDataBinding) : BaseRowViewHolder<ConversationGeneralHeader>(binding) {
        override fun bindData(position: Int, item: ConversationGeneralHeader) {
            super.bindData(position, item)
            // The event carries a null payload, so receivers learn only that the header was
            // tapped.
            binding.root.setSafeClickListener { postEvent(307, null) }
        }
    }
}

/*
 * Shows one conversation-detail header row. The adapter supplies the layout and a constant view
 * type, and its holder pushes the ConversationDetail into the layout through data binding, with no
 * click handling.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.data.model.conversations.ConversationDetail
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.databinding3.ConversationDetailBinding

class ConversationHeaderAdapter(override var contentData: ConversationDetail?, override var eventTag: String) : BaseSingleRowAdapter<ConversationDetail>() {
    override val layoutId: Int get() {
        return R.layout.conversation_header
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 89
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ConversationDetail> {
        // The cast requires the binding inflated from R.layout.conversation_header to be a
        // ConversationDetailBinding; any other binding class throws ClassCastException here.
        return ConversationHeaderViewHolder(viewDataBinding as ConversationDetailBinding)
    }

    class ConversationHeaderViewHolder(var binding: ViewDataBinding) : BaseRowViewHolder<ConversationDetail>(binding) {
        override fun bindData(position: Int, item: ConversationDetail) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            val view = binding.root

            // Flushing at once keeps a recycled holder from briefly showing the previous detail.
            binding.executePendingBindings()
        }
    }
}

/*
 * Shows a single placeholder row with the shimmer layout while past conversations load, binding a
 * ConversationGeneralHeader into it. Unlike the conversation row, it wires no clicks and posts no
 * events.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import app.databinding3.ConversationHeaderBinding8
import com.miretra.android.R
import com.miretra.android.data.model.conversations.ConversationGeneralHeader
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PastConversationLoaderAdapter(override var contentData: ConversationGeneralHeader?, override var eventTag: String):
        BaseSingleRowAdapter<ConversationGeneralHeader>() {

    override fun getItemViewType(position: Int): Int {
        return 92
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override val layoutId: Int get() {
        return R.layout.past_conversation_shimmer
    }

    override fun createAndReturnRowViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int
    ): BaseRowViewHolder<ConversationGeneralHeader> {
        // Requires a ConversationHeaderBinding8 for this layout; any other binding type throws
        // ClassCastException here.
        return ConversationHeaderViewHolder(
                viewDataBinding as ConversationHeaderBinding8)
    }

    class ConversationHeaderViewHolder( var binding: ViewDataBinding ) :
        BaseRowViewHolder<ConversationGeneralHeader>(binding) {

        /**
         * Binds the model and flushes the bindings at once, so the row shows its data now rather
         * than after the next scheduled binding pass.
         */
        override fun bindData(position: Int, dataModel: ConversationGeneralHeader) {
            super.bindData(position, dataModel)
            binding.setVariable(98, dataModel)
            binding.executePendingBindings()
        }
    }
}

/*
 * Supplies one header row built from a nullable ConversationGeneralHeader in contentData. The base
 * adapter takes the layout from getLayoutId and hands the inflated binding to
 * createAndReturnRowViewHolder. The holder's bindData then sets the model on that binding.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import app.databinding3.ConversationHeaderBinding3
import com.miretra.android.R
import com.miretra.android.data.model.conversations.ConversationGeneralHeader
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ReviewHeaderAdapter(override var contentData: ConversationGeneralHeader?, override var eventTag: String) :
    BaseSingleRowAdapter<ConversationGeneralHeader>() {

    override val layoutId: Int = R.layout.review_header

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ConversationGeneralHeader> {
        // The binding inflated from review_header must be a ConversationHeaderBinding3, or this
        // cast throws ClassCastException.
        return ConversationHeaderViewHolder(viewDataBinding as ConversationHeaderBinding3)
    }

    override fun getItemViewType(position: Int): Int {
        return 90
    }

    class ConversationHeaderViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<ConversationGeneralHeader>(binding) {

        override fun bindData(position: Int, item: ConversationGeneralHeader) {
            super.bindData(position, item)

            // 98 is the data binding variable id for the header model
            binding.setVariable(98, item)
            // Runs the binding now rather than on the next frame, so the row shows this item at
            // once.
            binding.executePendingBindings()
        }

    }

}

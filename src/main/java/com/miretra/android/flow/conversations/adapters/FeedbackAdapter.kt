/*
 * Shows a single feedback row from a FeedbackConversationDto. The row's binding and behaviour are
 * left to FeedbackViewHolder, which receives the event tag and the inflated binding.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.FeedbackConversationDto
import com.miretra.android.flow.conversations.vh.FeedbackViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FeedbackAdapter(
    override var eventTag: String,
    override var contentData: FeedbackConversationDto?
) : BaseSingleRowAdapter<FeedbackConversationDto>() {

    override val layoutId: Int = R.layout.conversation_feedback_view
    override fun getLayoutId(position: Int): Int = layoutId

    /**
     * Same view type for every position, since the adapter serves one row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 95
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FeedbackConversationDto> {
        return FeedbackViewHolder(eventTag, viewDataBinding)
    }
}

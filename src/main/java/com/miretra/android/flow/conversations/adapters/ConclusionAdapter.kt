/*
 * Provides one conclusion row for a conversation screen. The adapter picks the layout and a
 * constant view type, and ConclusionViewHolder does the binding.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.ConclusionConversationDto
import com.miretra.android.flow.conversations.vh.ConclusionViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ConclusionAdapter(override var eventTag: String, override var contentData: ConclusionConversationDto?) : BaseSingleRowAdapter<ConclusionConversationDto>() {

    override val layoutId: Int get() {
        return R.layout.conclusion_view
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 94
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ConclusionConversationDto> {
        // The holder gets the adapter's event tag when it is built, so a later change to eventTag
        // reaches only holders created after it.
        return ConclusionViewHolder(eventTag, viewDataBinding)
    }
}

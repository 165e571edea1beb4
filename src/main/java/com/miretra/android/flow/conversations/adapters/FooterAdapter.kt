/*
 * Shows a single footer row from a FooterConversationDto, with layout and view type fixed and all
 * binding done by FooterViewHolder.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.FooterConversationDto
import com.miretra.android.flow.conversations.vh.FooterViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FooterAdapter(
    override var eventTag: String,
    override var contentData: FooterConversationDto?
) : BaseSingleRowAdapter<FooterConversationDto>() {

    override val layoutId: Int = R.layout.conversation_footer_view
    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int {
        return 100
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FooterConversationDto> {
        // The holder receives this adapter's event tag as it stands when the holder is created.
        return FooterViewHolder(eventTag, viewDataBinding)
    }
}

/*
 * Shows one ShareQuoteDto row from a nullable contentData, using the share_quote_view layout.
 * Binding is left to ShareQuoteViewHolder, which gets this adapter's eventTag along with the
 * inflated binding. A later change to eventTag therefore reaches only holders created afterward.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.ShareQuoteDto
import com.miretra.android.flow.conversations.vh.ShareQuoteViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ShareQuoteAdapter(override var eventTag: String, override var contentData: ShareQuoteDto?) :
    BaseSingleRowAdapter<ShareQuoteDto>() {

    override val layoutId = R.layout.share_quote_view


    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ShareQuoteDto> {
        return ShareQuoteViewHolder(eventTag, viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return 136
    }

}

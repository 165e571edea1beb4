/*
 * Shows a single gift conversation row from a GiftConvoDto and leaves the view work to
 * GiftConvoViewHolder.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.GiftConvoDto
import com.miretra.android.flow.conversations.vh.GiftConvoViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class GiftConvoAdapter(
    override var eventTag: String,
    override var contentData: GiftConvoDto?
) : BaseSingleRowAdapter<GiftConvoDto>() {
    override val layoutId: Int = R.layout.gift_convo_view
    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<GiftConvoDto> {
        // Besides the event tag and binding, the holder gets contentData as it stands at creation
        // time; assigning contentData later does not reach a holder that already exists.
        return GiftConvoViewHolder(eventTag, viewDataBinding, contentData)
    }

    override fun getItemViewType(position: Int): Int {
        return 137
    }
}

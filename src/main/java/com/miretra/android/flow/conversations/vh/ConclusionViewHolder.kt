/*
 * Binds a conclusion row: each bind makes the whole row clickable, and a click posts a sticky
 * event tagged with the holder's eventTag whose payload is the item's locked value.
 */
package com.miretra.android.flow.conversations.vh

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.response.conversation.ConclusionConversationDto
import com.miretra.android.lwbase.BaseRowViewHolder

class ConclusionViewHolder(
    override var eventTag: String, private val viewDataBinding: ViewDataBinding
) : BaseRowViewHolder<ConclusionConversationDto>(viewDataBinding) {

    override fun bindData(position: Int, item: ConclusionConversationDto) {
        super.bindData(position, item)
        viewDataBinding.root.setSafeClickListener {
            EventBus.postStickyTagged(168,item.locked,eventTag)
        }
    }
}

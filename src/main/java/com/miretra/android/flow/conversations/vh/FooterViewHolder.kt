/*
 * Binds the conversation footer row: on each bind, the finish_conversation and tv_cta1 text views
 * get click listeners that post two distinct sticky events with no payload, both tagged with the
 * holder's eventTag.
 */
package com.miretra.android.flow.conversations.vh

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.conversation.FooterConversationDto
import com.miretra.android.lwbase.BaseRowViewHolder

class FooterViewHolder(
    override var eventTag: String, private val viewDataBinding: ViewDataBinding
) : BaseRowViewHolder<FooterConversationDto>(viewDataBinding){

    override fun bindData(position: Int, item: FooterConversationDto) {
        super.bindData(position, item)
        viewDataBinding.root.findViewById<TextView>(ResourceIds.finish_conversation).apply {
            setSafeClickListener {
                EventBus.postStickyTagged(159,null,eventTag)
            }
        }

        viewDataBinding.root.findViewById<TextView>(ResourceIds.tv_cta1).apply {
            setSafeClickListener {
                EventBus.postStickyTagged(182,null,eventTag)
            }
        }
    }
}

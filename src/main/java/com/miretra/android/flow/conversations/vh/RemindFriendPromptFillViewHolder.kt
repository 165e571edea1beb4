/*
 * Binds a reminder row so that tapping its remind label, while the item's remindStatus is false,
 * posts the item on EventBus as sticky event 163 tagged with eventTag and restyles the label in
 * place as sent.
 */
package com.miretra.android.flow.conversations.vh

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.RemindToFillPromptModel
import com.miretra.android.lwbase.BaseRowViewHolder

class RemindFriendPromptFillViewHolder(override var eventTag : String, private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<RemindToFillPromptModel>(viewDataBinding) {
    override fun bindData(pos: Int, item: RemindToFillPromptModel) {
        super.bindData(pos, item)
        // The click listener captures the item bound in this call, so a tap acts on that item.
        viewDataBinding.root.findViewById<TextView>(ResourceIds.tvRemind).setSafeClickListener {
            // The check reads remindStatus when the label is tapped, not when the row is bound;
            // while it stays false, each tap posts again.
            if(!item.remindStatus){
                EventBus.postStickyTagged(163, item, eventTag)
                // The text and colour change is applied to the view only; item.remindStatus is not
                // changed here.
                viewDataBinding.root.findViewById<TextView>(ResourceIds.tvRemind).text = "REMINDER SENT"
                viewDataBinding.root.findViewById<TextView>(ResourceIds.tvRemind).setTextColor(viewDataBinding.root.context!!.resources.getColor(R.color.black_sixty))
            }
        }
    }
}

/*
 * Renders a sent letter as a single row on the shared item_sent_letter layout. The holder binds
 * the model and picks its label from the member count. It shows the creation day and month and
 * tints the edit icon. A tap posts event 206 with the adapter's content and the group and section
 * names.
 */
package com.miretra.android.flow.conversations.letter.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding3.ConversationHistoryBinding
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.PastConversationModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SentLetterAdapter(
    override var contentData: PastConversationModel?,
    override var eventTag: String,
    var groupName: String?, var sectionName: String?
) : BaseSingleRowAdapter<PastConversationModel>() {

    override fun getItemViewType(position: Int): Int {
        return 132
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override val layoutId: Int get() {

        return R.layout.item_sent_letter
    }

    override fun createAndReturnRowViewHolder(
        dataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PastConversationModel> {
        // The cast requires item_sent_letter to produce a ConversationHistoryBinding, or it throws
        // ClassCastException.
        return ConversationHeaderViewHolder(dataBinding as ConversationHistoryBinding)
    }

    inner class ConversationHeaderViewHolder(dataBinding: ViewDataBinding) :
        BaseRowViewHolder<PastConversationModel>(dataBinding) {
        var binding: ViewDataBinding = dataBinding

        override fun bindData(id: Int, data: PastConversationModel) {
            super.bindData(id, data)
            binding.setVariable(98, data)
            // A null or empty member list counts as 0 and yields "Shared externally". One member
            // or more yields "Sent to:".
            val title=if((data?.members?.size?:0)>0)"Sent to:" else  "Shared externally"
            binding.setVariable(52,title)

            val sdfTime = SimpleDateFormat(" dd MMM", Locale.US)
            // The pattern's leading space gives dates like " 03 Mar". createdAt must be non-null
            // epoch milliseconds.
            val modifiedTime = sdfTime.format(Date(data.createdAt!!))
            binding.root.findViewById<TextView>(R.id.tv_date).text = modifiedTime
            // Sent rows tint the edit icon with marine_color_three, where draft rows use
            // line_grey.
            binding.root.findViewById<TextView>(R.id.edit_image).backgroundTintList = ColorStateList.valueOf(
                binding.root.resources.getColor(
                    R.color.marine_color_three
                )
            )
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The payload carries the adapter's contentData, not the data passed to bindData.
                this.postEventForTag(
                    206,
                    Triple(contentData, groupName, sectionName)
                )
            }
        }
    }
}

/*
 * Renders a received letter as a single row. It shares the item_sent_letter layout with the sent
 * adapter but reports its own view type. The holder binds the model and a fixed label and shows
 * the creation day and month. A tap posts event 206 with the adapter's content and the group and
 * section names.
 */
package com.miretra.android.flow.conversations.letter.adapter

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

class ReceivedLetterAdapter(
    override var contentData: PastConversationModel?,
    override var eventTag: String,
    var groupName: String?, var sectionName: String?
) : BaseSingleRowAdapter<PastConversationModel>() {

    override fun getItemViewType(position: Int): Int {
        return 134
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
            val sender=data.members?.find { it.userId==data.organiserUserId }
            binding.setVariable(98, data)

            // The label is the same for every received row, whoever the members are.
            binding.setVariable(52, "Received from:")


            // The pattern keeps a leading space, so a date renders like " 03 Mar". createdAt must
            // be non-null epoch milliseconds.
            val sdfTime = SimpleDateFormat(" dd MMM", Locale.US)
            val modifiedTime = sdfTime.format(Date(data.createdAt!!))
            binding.root.findViewById<TextView>(R.id.tv_date).text = modifiedTime

            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // Posts the adapter's contentData rather than the row's bound data.
                this.postEventForTag(
                    206,
                    Triple(contentData, groupName, sectionName)
                )
            }
        }
    }
}

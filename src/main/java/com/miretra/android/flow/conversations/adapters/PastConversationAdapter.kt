/*
 * Renders one past conversation as a single list row, through an inner holder that reads the
 * adapter's groupName, sectionName, isBinxGroup and contentData. The holder fills in the date,
 * prompt progress and question counter, then wires three taps. The row posts a tagged event only
 * once the conversation is joined. The join and close buttons post the same sticky event, whose
 * Boolean tells joining (true) from dismissing (false).
 */
package com.miretra.android.flow.conversations.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.databinding3.PastConversationsBinding
import app.dispatch.EventBus
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.PastConversationModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PastConversationAdapter(
    override var contentData: PastConversationModel?,
    override var eventTag: String,
    var groupName: String?,
    var sectionName: String?,
    val isBinxGroup: Boolean
):
    BaseSingleRowAdapter<PastConversationModel>() {

    override fun getItemViewType(position: Int): Int {
        return 93
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override val layoutId: Int get() {
        return R.layout.conversation_item
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<PastConversationModel> {
        // The cast requires the inflated binding to be a PastConversationsBinding, or it throws
        // ClassCastException.
        return ConversationHeaderViewHolder(
            viewDataBinding as PastConversationsBinding)
    }

    /**
     * Declared inner so that binding and clicks can reach the adapter's fields. The click lambdas
     * read groupName and sectionName when they run, so changes to them show up in events posted
     * afterwards.
     */
    inner class ConversationHeaderViewHolder( var binding: ViewDataBinding ) :
        BaseRowViewHolder<PastConversationModel>(binding) {

        override fun bindData(position: Int, dataModel: PastConversationModel) {
            super.bindData(position, dataModel)
            binding.setVariable(98, dataModel)
            binding.setVariable(64, isBinxGroup)
            // createdAt must be non-null and is read as epoch milliseconds. It is shown in the
            // default time zone as a leading space, the day of month and the short month name.
            val sdf = SimpleDateFormat(" dd MMM", Locale.US)
            val resultdate = Date(dataModel.createdAt!!)
            binding.root.findViewById<TextView>(R.id.time_date).text = sdf.format(resultdate)
            dataModel.prompts!!.apply {
                // Integer percentage rounded down, for example 3 filled of 8 gives 300 / 8 = 37.
                // prompts must be non-null and total above zero.
                val progress = (filled * 100) / (total)
                binding.root.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                binding.root.findViewById<TextView>(R.id.quest_stats_text).text = "Question $filled of $total"
            }
            binding.executePendingBindings()
            binding.root.apply {
                setOnClickListener {

                    if ( dataModel.joined == true ) {
                        postEventForTag(
                            this@ConversationHeaderViewHolder,
                            154,
                            Triple(contentData, groupName, sectionName)
                        )

                    }
                }
            }
            binding.root.findViewById<TextView>(R.id.tv_join).setSafeClickListener {
                EventBus.postSticky(
                    158,
                    Triple(dataModel.groupId, true, groupName)
                )
            }

            // Like the join button, the close button shows only on an invitation not joined yet.
            binding.root.findViewById<ImageView>(R.id.iv_close).visibility = if (dataModel.joined == true) View.GONE else View.VISIBLE
            binding.root.findViewById<ImageView>(R.id.iv_close).setSafeClickListener {
                EventBus.postSticky(
                    158,
                    Triple(dataModel.groupId, false, groupName)
                )
            }

        }
    }

}

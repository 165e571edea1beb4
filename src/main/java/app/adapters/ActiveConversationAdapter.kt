/*
 * Shows the home screen's active conversations as one container row inside a CompositeAdapter.
 * Binding that row builds a nested ConversationListAdapter over the model's response data and
 * passes this adapter to it as its action listener. Join, cancel and dismiss callbacks from the
 * nested list refresh the whole container adapter. Removal and the view-all tap go out as sticky
 * EventBus posts tagged with eventTag.
 */
package app.adapters

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.data.model.home.ActiveConversationHomeModel
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwbase.CompositeAdapter
import conversation.ui.ConversationHeaderHolder

class ActiveConversationAdapter(
    eventTag: String,
    contentData: ActiveConversationHomeModel?,
    private val containerAdapter: CompositeAdapter
) : BaseSingleRowAdapter<ActiveConversationHomeModel>(),
    ConversationHeaderHolder.ConversationActionListener {

    /**
     * Set from the constructor in init, so a null model gives the nested list null data.
     */
    override var contentData: ActiveConversationHomeModel? = null
    override val layoutId: Int
        get() = R.layout.active_conversation_container

    override var eventTag: String = ""

    init {
        this.eventTag = eventTag
        this.contentData = contentData
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ActiveConversationHomeModel> {
        return ContainerHolder(viewDataBinding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 104
    }

    /**
     * Refreshes the parent CompositeAdapter rather than this one, so the container row rebinds and
     * gets a new nested list.
     */
    override fun onJoinConversation(item: HeaderDataItem?, position: Int) {
        containerAdapter.notifyDataSetChanged()
    }

    override fun removeCallBack() {
        // Sends this adapter instance itself as the sticky payload under eventTag.
        EventBus.postStickyTagged(170, this, eventTag)
    }

    override fun onCancelled(item: HeaderDataItem?, position: Int) {
        containerAdapter.notifyDataSetChanged()
    }

    override fun onDismissed(item: HeaderDataItem?, position: Int) {
        containerAdapter.notifyDataSetChanged()
    }

    inner class ContainerHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<ActiveConversationHomeModel>(binding) {
        override fun bindData(position: Int, item: ActiveConversationHomeModel) {
            super.bindData(position, item)
            // A new layout manager and adapter are created on every bind, so nothing from an
            // earlier bind is reused.
            this@ContainerHolder.binding.root
                .findViewById<RecyclerView>(ResourceIds.conversationList).apply {
                    this.layoutManager =
                        LinearLayoutManager(this@ContainerHolder.binding.root.context)
                    this.adapter = ConversationListAdapter(eventTag, contentData?.response?.data, this@ActiveConversationAdapter)
                    // A limit of zero keeps no spare holders of view type 111 in this list's pool.
                    this.recycledViewPool.setMaxRecycledViews(111, 0)
                    isNestedScrollingEnabled = false
                }

            this@ContainerHolder.binding.root
                .findViewById<TextView>(ResourceIds.viewAll).apply {
                    this.setSafeClickListener {
                        // The payload reads contentData at the moment of the tap, not when the row
                        // was bound.
                        EventBus.postStickyTagged(
                            192,
                            contentData?.response?.data,
                            eventTag
                        )
                    }
                }
        }
    }
}

/*
 * Lists the single previews inside a preview section. The list given to the constructor is loaded
 * through setData during init. Each row binds one Preview and, when tapped, posts it as a sticky
 * tagged event with code 291. The adapter also keeps a reference to the RecyclerView it is
 * attached to.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.data.model.conversations.ConversationPreviewModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.repository.ConversationRepo
import org.koin.core.component.KoinComponent
import app.common.setSafeClickListener
import app.dispatch.EventBus

class ConversationPreviewInnerAdapter(override var eventTag: String, list: List<ConversationPreviewModel.Preview>) : BaseDataBindingAdapter<ConversationPreviewModel.Preview>(), KoinComponent {
    init {
        setData(list)
    }

    /**
     * Resolved from Koin on first access. LazyThreadSafetyMode.NONE does no locking, so that first
     * access must happen on a single thread.
     */
    private val conversationRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ConversationRepo>()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.convo_preview_item
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ConversationPreviewModel.Preview> {
        return ViewHolder(viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return 181
    }

    private var rvTemplate: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the most recent RecyclerView this adapter was attached to.
        rvTemplate = recyclerView
    }

    inner class ViewHolder(private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<ConversationPreviewModel.Preview>(viewDataBinding) {

        override fun bindData(position: Int, item: ConversationPreviewModel.Preview) {
            super.bindData(position, item)
            viewDataBinding.setVariable(98, item)
            // Holds the item bound last, so it changes each time the holder is recycled onto
            // another row.
            mdata = item

            val view = viewDataBinding.root

            view.setSafeClickListener {
                EventBus.postStickyTagged(291, item, eventTag)
            }

            viewDataBinding.executePendingBindings()
        }

        private var mdata: ConversationPreviewModel.Preview? = null
    }
}

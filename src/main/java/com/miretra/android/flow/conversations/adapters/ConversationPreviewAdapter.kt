/*
 * Shows one collapsible preview section. The outer row binds the ConversationPreviewModel, builds
 * a vertical nested list of its previews with ConversationPreviewInnerAdapter, and lets a tap on
 * the heading or avatar show or hide that list. The collapsed flag lives in the model, so it
 * survives rebinding, and each toggle makes this adapter rebind.
 */
package com.miretra.android.flow.conversations.adapters

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.data.model.conversations.ConversationPreviewModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.common.setSafeClickListener

class ConversationPreviewAdapter(override var contentData: ConversationPreviewModel?, override var eventTag: String) : BaseSingleRowAdapter<ConversationPreviewModel>() {
    override val layoutId: Int get() {
        return R.layout.conversation_preview_vertical_list_layout
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 180
    }

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<ConversationPreviewModel> {
        return PreviewViewHolder(viewDataBinding)
    }

    /**
     * This is an inner class so the holder can read this adapter's eventTag and call its
     * notifyDataSetChanged.
     */
    inner class PreviewViewHolder(var binding: ViewDataBinding) : BaseRowViewHolder<ConversationPreviewModel>(binding) {
        override fun bindData(position: Int, item: ConversationPreviewModel) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            val view = binding.root
            // Each bind creates a new layout manager and inner adapter, so the nested list always
            // matches the current item.previews.
            view.findViewById<RecyclerView>(R.id.rv_preview_list).layoutManager = LinearLayoutManager(view.context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            view.findViewById<RecyclerView>(R.id.rv_preview_list).adapter = ConversationPreviewInnerAdapter(eventTag, item.previews)
            view.findViewById<RecyclerView>(R.id.rv_preview_list).visibility = if (item.isCollapsed) View.GONE else View.VISIBLE
            listOf<TextView>(view.findViewById(R.id.preview_haading), view.findViewById(R.id.conversation_preview_avatar)).forEach {
                it.setSafeClickListener {
                    // For example, with isCollapsed false the list shows; one tap sets it true and
                    // hides the list, and a second tap shows it again. Visibility changes at once,
                    // then the full rebind applies the same value.
                    item.isCollapsed = !item.isCollapsed
                    view.findViewById<RecyclerView>(R.id.rv_preview_list).visibility = if (item.isCollapsed) View.GONE else View.VISIBLE
                    this@ConversationPreviewAdapter.notifyDataSetChanged()
                }
            }

            binding.executePendingBindings()
        }
    }
}

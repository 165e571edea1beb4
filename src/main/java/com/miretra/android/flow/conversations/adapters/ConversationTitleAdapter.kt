/*
 * Shows one conversation title row by handing its content object to the conversation_title layout
 * through data binding.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import app.databinding3.GuidelineBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ConversationTitleAdapter(
    override var contentData: Any?,
    override var eventTag: String
) : BaseSingleRowAdapter<Any>() {

    class ConversationTitleViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<Any>(binding) {
        override fun bindData(position: Int, item: Any) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.root
            binding.executePendingBindings()
        }
    }

    /**
     * Declared as a getter, so the resource id is read on each access rather than stored in a
     * field.
     */
    override val layoutId: Int
        get() = R.layout.conversation_title

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<Any> =
        ConversationTitleViewHolder(viewDataBinding as GuidelineBinding)

    override fun getItemViewType(position: Int): Int = 127
}

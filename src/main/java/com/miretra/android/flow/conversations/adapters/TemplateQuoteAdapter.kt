/*
 * Shows one TemplateQuoteModel row from a nullable contentData using template_quote_layout, and
 * leaves binding to TemplateQuoteViewHolder.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.data.model.conversations.TemplateQuoteModel
import com.miretra.android.flow.conversations.vh.TemplateQuoteViewHolder
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class TemplateQuoteAdapter(override var eventTag: String, override var contentData: TemplateQuoteModel?) :
    BaseSingleRowAdapter<TemplateQuoteModel>() {

    override val layoutId = R.layout.template_quote_layout


    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<TemplateQuoteModel> {
        // The holder receives the eventTag value current at creation; reassigning eventTag later
        // does not reach holders already built.
        return TemplateQuoteViewHolder(eventTag, viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type stays fixed, just as the layout ignores position.
        return 106
    }

}

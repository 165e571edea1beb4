/*
 * Binds a template quote row by handing the model to the layout as binding variable 98 and
 * applying it at once.
 */
package com.miretra.android.flow.conversations.vh

import androidx.databinding.ViewDataBinding
import com.miretra.android.data.model.conversations.TemplateQuoteModel
import com.miretra.android.lwbase.BaseRowViewHolder

class TemplateQuoteViewHolder (override var eventTag : String, private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<TemplateQuoteModel>(viewDataBinding) {
    override fun bindData(pos: Int, item: TemplateQuoteModel) {
        super.bindData(pos, item)
        viewDataBinding.setVariable(98, item)
        // Applies the binding immediately, so a recycled row shows this item's values in the same
        // frame rather than the previous item's.
        viewDataBinding.executePendingBindings()
    }
}

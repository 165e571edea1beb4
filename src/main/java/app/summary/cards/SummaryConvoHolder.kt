/*
 * Binds a conversation summary card whose root, when tapped, posts the bound model under event
 * code 213, then applies the binding at once.
 */
package app.summary.cards

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import com.miretra.android.appdata.dto.response.user.SummaryConvoCardModel
import com.miretra.android.lwbase.BaseRowViewHolder

class SummaryConvoHolder(override var eventTag: String, private val viewDataBinding: ViewDataBinding) :
    BaseRowViewHolder<SummaryConvoCardModel>(viewDataBinding) {
    override fun bindData(position: Int, item: SummaryConvoCardModel) {
        super.bindData(position, item)
        viewDataBinding.root.setSafeClickListener {
            postEventForTag(213, item)
        }
        viewDataBinding.executePendingBindings()
    }
}

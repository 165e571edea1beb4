/*
 * Binds the empty-state summary card. Only the tv_samples text view reacts to taps, posting event
 * code 235 with a null payload, so nothing from the bound item is passed on.
 */
package app.summary.cards

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.user.SummaryEmptyCardModel
import com.miretra.android.lwbase.BaseRowViewHolder

class SummaryEmptyHolder(override var eventTag: String, private val viewDataBinding: ViewDataBinding) :
    BaseRowViewHolder<SummaryEmptyCardModel>(viewDataBinding) {
    override fun bindData(position: Int, item: SummaryEmptyCardModel) {
        super.bindData(position, item)
        viewDataBinding.root.findViewById<TextView>(ResourceIds.tv_samples).setSafeClickListener {
            postEventForTag(235, null)
        }
        viewDataBinding.executePendingBindings()
    }
}

/*
 * Binds a weekly summary card. Taps on the root and on tv_content both post event code 195 with
 * the template id and the row's adapter position. Only a tap on the root also tracks a
 * WeeklySummaryOpenedEvent for the profile screen.
 */
package app.summary.cards

import analytics.Screen
import analytics4.WeeklySummaryOpenedEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.user.SummaryCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class SummaryCardHolder(override var eventTag: String, private val viewDataBinding: ViewDataBinding) :
    BaseRowViewHolder<SummaryCardModel<BlankGeneralModel>>(viewDataBinding) {
    override fun bindData(position: Int, item: SummaryCardModel<BlankGeneralModel>) {
        super.bindData(position, item)
        viewDataBinding.root.setSafeClickListener {
            WeeklySummaryOpenedEvent(item.template.id, item.weekNo, Screen.PROFILE.screenName).track()
            // bindingAdapterPosition is read at tap time, not at bind time, so it reflects moves
            // made since binding. It is NO_POSITION (-1) if the row is not bound to an adapter at
            // that moment.
            postEventForTag(195, Pair(item.template.id, bindingAdapterPosition))
        }
        viewDataBinding.root.findViewById<AppCompatTextView>(ResourceIds.tv_content).setSafeClickListener { postEventForTag(195, Pair(item.template.id, bindingAdapterPosition)) }
        viewDataBinding.executePendingBindings()
    }
}

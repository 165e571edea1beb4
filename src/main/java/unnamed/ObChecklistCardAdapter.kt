/*
 * Shows one onboarding checklist card as the only row of a list, with a view holder that fills it
 * from the card's title and task counts. The adapter only stores the card and hands its event tag
 * and event data to each view holder it creates. Binding sets the title and progress bar, shows
 * either a done image or an arrow, and posts sticky tagged events through EventBus when the card
 * or the done image is tapped.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import app.analytics4.ObChecklistEventData
import app.binding.setVisible
import app.common.hide
import app.databinding3.ProgressCardBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.ob_checklist.OBCheckListCard
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ObChecklistCardAdapter(
    private var card: OBCheckListCard?,
    override var eventTag: String,
    private val eventData: ObChecklistEventData,
    ) : BaseSingleRowAdapter<OBCheckListCard>() {

    override fun getLayoutId(position: Int) = layoutId
    override val layoutId = R.layout.ob_progress_view

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<OBCheckListCard> {
        return ObChecklistCardViewHolder(viewDataBinding, eventTag, eventData)
    }

    /**
     * Reads and replaces the stored card; assigning a new card here does not itself rebind any
     * view holder.
     */
    override var contentData: OBCheckListCard?
        get() = card
        set(model) {
            this.card = model
        }

    class ObChecklistCardViewHolder(
        private var binding: ViewDataBinding,
        override var eventTag: String,
        private val obChecklistEventData: ObChecklistEventData
    ) : BaseRowViewHolder<OBCheckListCard>(binding) {

        override fun bindData(position: Int, item: OBCheckListCard) {
            super.bindData(position, (item))
            // The layout above is assumed to inflate a ProgressCardBinding; any other binding type
            // makes this cast throw.
            val itemBinding = binding as ProgressCardBinding

            itemBinding.root.setOnClickListener {
                EventBus.postStickyTagged(
                    1110,
                    obChecklistEventData,
                    tag = eventTag
                )
            }

            itemBinding.actionText.text = item.title
            // Percentage of finished tasks. For example 3 of 4 gives 75.0, shown as 75. toInt
            // truncates, so 199 of 200 gives 99.5 and then 99, and only equal completed and total
            // counts reach the 100 that swaps the arrow for the done image.
            val progress = ((item.completedTask!!.toFloat() / item.totalTask!!.toFloat()) * 100)

            itemBinding.progressBar.progress = progress.toInt()
            if (progress.toInt() == 100) {
                itemBinding.imgObProgressDone.setVisible()
                itemBinding.icArrow.hide()
            } else {
                itemBinding.imgObProgressDone.hide()
                itemBinding.icArrow.setVisible()

            }
            // This listener is set on every bind, even while the done image is hidden, and posts
            // its event with no payload.
            itemBinding.imgObProgressDone.setOnClickListener {
                EventBus.postStickyTagged(
                    1116,
                    null,
                    tag = eventTag
                )
            }
        }
    }
}

/*
 * Shows a plain text model in the newer layout. Tapping the row records an analytics event and
 * posts the item's id and title as a sticky tagged event, but only when the item has both detail
 * and title text.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import java.util.HashMap
import analytics.AnalyticsTracker

internal class PlainNewTextRow(
    override var contentData: PlainTextModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<PlainTextModel>() {

    override val layoutId: Int = R.layout.plain_new_layout

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 99

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        rowType: Int,
    ): BaseRowViewHolder<PlainTextModel> {
        return PlainNewTextHolder(viewDataBinding)
    }

    class PlainNewTextHolder(
        private val binding: ViewDataBinding,
    ) : BaseRowViewHolder<PlainTextModel>(binding) {

        override fun bindData(position: Int, item: PlainTextModel) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            binding.root.setSafeClickListener {
                item.apply {
                    // title is nullable, so it is compared with true. A null or empty title, or an
                    // empty detail, makes the tap do nothing.
                    if (detail.isNotEmpty() && title?.isNotEmpty() == true) {
                        // The event is tracked with an empty property map.
                        AnalyticsTracker.trackEvent(
                            "Day Info Clicked", HashMap()
                        )
                        // Event 181 carries a Pair of the item's id and title and is posted under
                        // the holder's eventTag.
                        EventBus.postStickyTagged(
                            181,
                            Pair(id, title),
                            eventTag
                        )
                    }
                }
            }
            binding.executePendingBindings()
        }
    }
}

/*
 * Shows a single-row summary of pending follow requests from one FollowRequestResponse. The holder
 * puts the response into the layout's binding variable, fills in the count and requester names
 * itself, and then flushes the bindings. Tapping the root posts event 1066 with the whole response
 * under the eventTag that the adapter passes to the holder when creating it.
 */
package app.feed4

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.FollowRequestResponse
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FollowRequestSummaryItem(
    override var eventTag: String,
    override var contentData: FollowRequestResponse?
) : BaseSingleRowAdapter<FollowRequestResponse>() {

    override val layoutId = R.layout.layout_follow_request

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FollowRequestResponse> {
        return FollowRequestViewHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 27
    }

    class FollowRequestViewHolder(
        override var eventTag: String,
        private val viewDataBinding: ViewDataBinding
    ) : BaseRowViewHolder<FollowRequestResponse>(viewDataBinding) {

        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int, item: FollowRequestResponse) {
            super.bindData(position, item)
            // 98 is the binding variable id of the layout's request data
            viewDataBinding.setVariable(98, item)

            viewDataBinding.root.apply {
                findViewById<ConstraintLayout>(ResourceIds.clRoot).setSafeClickListener {
                    postEventForTag(
                        this@FollowRequestViewHolder,
                        1066,
                        item
                    )
                }

                // The count is wrapped in parentheses, so a count of 4 shows "(4)".
                findViewById<TextView>(ResourceIds.requestCountText).text = "(${item.count})"

                // Names come from the first one or two entries of data. A count of 1 shows the
                // first first name, and a count of 2 gives "A & B". Every other count, including 0
                // and anything above 2, gives "A, B & others". Any null along a chain prints as
                // "null" inside the string templates.
                findViewById<TextView>(ResourceIds.requesterNamesText).text = when (item.count) {
                    1 -> item.data?.get(0)?.member?.profile?.firstName
                    2 -> "${item.data?.get(0)?.member?.profile?.firstName} & ${item.data?.get(1)?.member?.profile?.firstName}"
                    else -> "${item.data?.get(0)?.member?.profile?.firstName}, ${item.data?.get(1)?.member?.profile?.firstName} & others"
                }
            }

            // Applies the variable set above right away rather than on the next frame, so the row
            // is measured with its data.
            viewDataBinding.executePendingBindings()
        }
    }
}

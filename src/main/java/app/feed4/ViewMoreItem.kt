/*
 * A single-row view-all item. Tapping its root first tracks an analytics ScreenPositionEvent and
 * then posts event 1064 with an empty string payload through postEventForTag.
 */
package app.feed4

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsEvent
import analytics.Screen
import analytics.events.ScreenPositionEvent
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ViewMoreItem(override var eventTag: String, header: String) :
    BaseSingleRowAdapter<String>() {
    override var contentData: String? = header
    override val layoutId = R.layout.view_more_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<String> {
        return ViewMoreViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 30
    }

    class ViewMoreViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<String>(viewDataBinding) {

        @Suppress("UNUSED_PARAMETER")
        private fun onViewAllClicked(view: View) {
            viewMoreClick()
            postEventForTag(this, 1064, "")
        }

        override fun bindData(position: Int, item: String) {
            super.bindData(position, item)
            // The listener is reattached on every bind; the holder never reads the bound string.
            viewDataBinding.root.findViewById<ConstraintLayout>(ResourceIds.clRoot).setOnClickListener { view -> onViewAllClicked(view) }
        }

        private fun viewMoreClick() {
            // The position is bindingAdapterPosition plus one, so the row at index 0 is reported
            // as 1. day is sent empty, and the screen is fixed to ACTIVITY.
            ScreenPositionEvent(
                position = bindingAdapterPosition + 1,
                day = "",
                screen = Screen.ACTIVITY,
                mEventName = AnalyticsEvent.DISCOVER_PEOPLE_VIEW_ALL_CLICKED
            ).track()
        }
    }
}

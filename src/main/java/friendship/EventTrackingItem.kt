/*
 * Posts sticky event 1057 each time the row is bound, whatever the position or item. Scrolling the
 * row back into view posts it again.
 */
package friendship

import androidx.databinding.ViewDataBinding
import com.miretra.android.lwbase.ContentViewHolder
import app.dispatch.EventBus

class EventTrackingItem(
    private val binding: ViewDataBinding,
    private val eventTag: String
) : ContentViewHolder(binding.root) {

    override fun bindData(position: Int, item: Any?) {
        EventBus.postSticky(1057, "")
    }


}

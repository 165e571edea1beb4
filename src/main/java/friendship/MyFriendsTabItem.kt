/*
 * Binds an untyped item into the row's layout variable and makes the my-friends card clickable. A
 * tap logs an analytics event for the search screen, then posts a sticky event tagged with this
 * row's eventTag.
 */
package friendship

import analytics.AnalyticsTracker
import analytics.Screen
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.miretra.android.lwbase.ContentViewHolder
import app.common.setSafeClickListener
import app.resources2.ResourceIds
import app.dispatch.EventBus

class MyFriendsTabItem(
    private val binding: ViewDataBinding,
    val eventTag: String
) : ContentViewHolder(binding.root) {

    override fun bindData(position: Int, item: Any?) {
        // setVariable returns false and binds nothing if the layout declares no variable with id
        // 98.
        binding.setVariable(98, item)
        binding.root.findViewById<CardView>(ResourceIds.cv_my_friends)?.setSafeClickListener {
            val map = HashMap<String, Any>()
            map["screen"] = Screen.SEARCH
            AnalyticsTracker.trackEvent("My Friends Tab Clicked", map)
            EventBus.postStickyTagged(6, 1, eventTag)
        }

    }


}

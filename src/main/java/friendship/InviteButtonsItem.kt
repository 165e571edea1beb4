/*
 * Wires two views found by id in the bound layout. The connect-contacts tap logs an analytics
 * event, then calls the adapter's listener with the view and position. The privacy-policy tap
 * posts sticky event 1097 carrying the row's tag.
 */
package friendship

import analytics.Screen
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.miretra.android.lwbase.ContentViewHolder
import app.common.setSafeClickListener
import app.analytics.events3.ConnectContactsClickedEvent
import app.resources2.ResourceIds
import app.dispatch.EventBus

class InviteButtonsItem(
    private val binding: ViewDataBinding,
    private val clickListener: (view: View, position: Int) -> Unit,
    val eventTag: String
) :
    ContentViewHolder(binding.root) {


    private fun onInviteButtonClick(view: View) {
        ConnectContactsClickedEvent(Screen.INVITE).track()
        // adapterPosition is read at tap time, so it reflects moves since binding. It can be
        // NO_POSITION if the row was removed.
        clickListener(view, adapterPosition)
    }

    override fun bindData(position: Int, item: Any?) {

        val rootView = binding.root
        // Both lookups are null-safe, so a layout lacking either view just skips that listener.
        rootView.findViewById<TextView>(ResourceIds.tv_connect_contacts)?.let {
            it.setOnClickListener { onInviteButtonClick(it) }
        }

        rootView.findViewById<TextView>(ResourceIds.tv_privacy_policy)?.let {
            it.setSafeClickListener {
                EventBus.postSticky(1097,eventTag)
            }
        }
    }


}

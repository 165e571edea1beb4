/*
 * Header row for the invite-friends list. The companion inflates its layout, and bindData attaches
 * the constructor callback to the invite text. The contents of the header model do not affect what
 * bindData does.
 */
package friendship

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miretra.android.R
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.lwcommonui.BaseViewHolder
import app.resources2.ResourceIds

class InviteFriendsHeaderHolder(itemView: View, private val callback: () -> Unit) :
    BaseViewHolder<HeaderModel<String, String>>(itemView) {

    companion object FACTORY {
        fun createView(parent: ViewGroup): View {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.invite_friends_empty_view, parent, false)

            return view
        }
    }


    private fun onInviteClick(view: View) {
        callback()
    }


    override fun bindData(position: Int, model: HeaderModel<String, String>) {
        // The view is assumed present, so a layout lacking tv_invite_friends throws on bind.
        itemView.findViewById<TextView>(ResourceIds.tv_invite_friends).setOnClickListener { onInviteClick(it) }
    }
}

/*
 * Binds one relationship row: it shows the action label and the user's full name, and a tap posts
 * a sticky event carrying the row's user id for a subscriber to handle.
 */
package app.friends.ui

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.lwbase.BaseRowViewHolder

class FriendActionViewHolder(
    private val binding: ViewDataBinding
) : BaseRowViewHolder<RelationShipModel.Result.Data>(binding) {

    override fun bindData(
        position: Int,
        item: RelationShipModel.Result.Data
    ) {
        super.bindData(position, item)
        binding.root.apply {
            findViewById<TextView>(ResourceIds.btn_frnd_action).text = item.relationShipActionText
            // The two names are joined with one space, so an empty last name leaves a trailing
            // space, e.g. "A" + " " + "" gives "A ".
            findViewById<TextView>(ResourceIds.tv_user_name).text =
                item.profile.firstName + " " + item.profile.lastName
            val actionButton = findViewById<TextView>(ResourceIds.btn_frnd_action)
            actionButton.setSafeClickListener {
                // Post the friend action event for this user
                EventBus.postSticky(1035, item.userId)
            }
        }
        // Applies pending binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override val bindingVariable: Int get() {
        return 98
    }
}

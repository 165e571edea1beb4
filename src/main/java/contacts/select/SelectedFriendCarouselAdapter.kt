/*
 * Shows each picked ContactModel as a row, loading its image with Glide over a placeholder; the
 * remove button posts an EventBus event with this adapter's eventTag attached, and the picker acts
 * on that event rather than the adapter changing its own list.
 */
package contacts.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventBus
import com.bumptech.glide.Glide
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

/**
 * The contacts picked so far, each with its photo, name and a remove button. Removing posts code
 * 37 with the contact, unchecked, for the picker to drop it.
 */
class SelectedFriendCarouselAdapter(private val eventTag: String) : BaseListAdapter<ContactModel>() {

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SelectedFriendViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.view_invite_selected_friends_view, viewGroup, false)
        )

    override fun onBindDataWithPosition(holder: BaseViewHolder<ContactModel>, position: Int) {
        holder.bindData(position, data[position])
    }

    inner class SelectedFriendViewHolder(view: View) : BaseViewHolder<ContactModel>(view) {
        override fun bindData(position: Int, data: ContactModel?) {
            // A null item returns early, leaving the row's views as they were last bound.
            val contact = data ?: return
            itemView.findViewById<TextView>(R.id.tv_user_name).text = contact.name
            Glide.with(itemView).load(contact.image).placeholder(R.drawable.avatar_placeholder)
                .into(itemView.findViewById<ImageView>(R.id.contact_img))
            itemView.findViewById<View>(R.id.iv_remove_user).setOnClickListener {
                // The event carries the position the row was bound at and the contact, with false
                // as its checked state.
                EventBus.postTagged(37, PositionAndListItem(position, contact, false), eventTag)
            }
        }
    }
}

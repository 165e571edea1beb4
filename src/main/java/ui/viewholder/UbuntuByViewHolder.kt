/*
 * A row holder showing a profile: a circle-cropped photo loaded with Glide when an image URL is
 * given, otherwise the person's initials, plus the full name, with row clicks forwarded to the
 * base listener.
 */
package ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.R.id as ViewIds
import com.miretra.android.appdata.dto.comments.UbuntuBy

class UbuntuByViewHolder(itemView: View) : BaseViewHolder<UbuntuBy>(itemView) {
    companion object {
        fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ubuntuby_list_item_view, parent, false)
    }

    override fun bind(fragment: Fragment?, data: UbuntuBy?) {
        // With no data or no profile, nothing in the row is changed.
        data?.profile.let { profile ->
            if (profile != null) {
                val url : String? = profile.profileImageURL
                // Only an empty string selects initials; any other value, null included, goes to
                // Glide.
                if (url != "") {
                    itemView.findViewById<ImageView>(ResourceIds.profileImage).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ResourceIds.profileInitials).visibility = View.GONE

                    Glide.with(itemView.context)
                        .load(profile.profileImageURL)
                        .apply(RequestOptions().circleCrop())
                        .into(itemView.findViewById<ImageView>(ResourceIds.profileImage))

                } else {
                    // No image: show the initials instead
                    val imageView = itemView.findViewById<ImageView>(ResourceIds.profileImage)
                    // Clearing the pending load keeps an image from a previously bound profile
                    // from appearing in this reused view.
                    Glide.with(itemView.context).clear(imageView)
                    imageView.visibility = View.GONE
                    val firstName = profile.firstName
                    val lastName = profile.lastName
                    // Initials keep the first-name letter as typed and uppercase only the
                    // last-name letter, e.g. "ana" and "smith" give "aS".
                    val first = firstName[0]
                    val last = lastName[0].uppercaseChar()
                    itemView.findViewById<TextView>(ResourceIds.profileInitials).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ResourceIds.profileInitials).text = "$first$last"
                }
                itemView.findViewById<TextView>(ResourceIds.profileName).text = profile.firstName
                // The name is written as the first name, a space, then the last name.
                itemView.findViewById<TextView>(ResourceIds.profileName).append(" ${profile.lastName}")

                // The position is stored under the cl_root tag key, so the click listener must
                // read it with that key.
                itemView.findViewById<ConstraintLayout>(ResourceIds.profileRoot).setTag(ViewIds.cl_root, adapterPosition)
                itemView.findViewById<ConstraintLayout>(ResourceIds.profileRoot).setOnClickListener(this)
            }
        }

    }

    override fun unbind() {
    }
}

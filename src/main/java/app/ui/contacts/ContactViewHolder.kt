/*
 * Row for one contact. `bindData` stores the `ContactModel`, shows either its photo or its
 * initials, sets its name and attaches a click listener to the action icon. Tapping the icon posts
 * a sticky `PositionAndListItem` built from the bound position and contact.
 */
package app.ui.contacts

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.lwbase.ContentViewHolder
import contacts.select.PositionAndListItem
import java.util.Locale

class ContactViewHolder(private val rootView: View?) : ContentViewHolder(rootView!!) {

    private var contact: ContactModel? = null

    override fun bindData(position: Int, o: Any?) {
        contact = o as ContactModel
        loadPhoto(o!!)
        itemView.findViewById<TextView>(ResourceIds.contactName).text = contact?.name
        // The listener captures the position passed to this bind, so a tap reports the position
        // from the latest bind.
        itemView.findViewById<ImageView>(ResourceIds.contactAction)
            .setOnClickListener { view -> onItemClick(position, view) }
    }

    private fun onItemClick(position: Int, view: View) {
        if (contact != null) {
            EventBus.postSticky(
                37, PositionAndListItem(
                    position, contact!!, false
                )
            )
        }
    }


    private fun loadPhoto(contact: ContactModel) {
        if (!TextUtils.isEmpty(contact.image) && !contact.image
                .startsWith("content://", true)
        ) {
            Glide.with(itemView.context).load(contact.image).apply(
                RequestOptions().circleCrop()
            )
                .into(itemView.findViewById<ImageView>(ResourceIds.contactPhoto))

            itemView.findViewById<ImageView>(ResourceIds.contactPhoto).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ResourceIds.contactInitials).visibility = View.GONE

        } else {
            setInitials(contact.name)
        }
    }

    private fun setInitials(name: String) {
        // `INVISIBLE` keeps the photo's space in the layout while the initials show.
        itemView.findViewById<ImageView>(ResourceIds.contactPhoto).visibility = View.INVISIBLE

        // The first initial is the name's first character, so `name` must be non-empty.
        val fname = StringBuilder().append(name[0])

        var i = 0
        // Advances `i` to the first space; stepping once more lands on the first letter of the
        // second word. For "Ann Lee", `i` stops at 3, becomes 4, and `name[4]` is 'L'. For "Ann",
        // `i` ends at 4, which is out of range, so only "A" is used.
        while (i < name.length && name[i] != ' ') {
            i++
        }
        i++

        if (i < name.length) fname.append(name[i].uppercaseChar())
        itemView.findViewById<TextView>(ResourceIds.contactInitials).visibility = View.VISIBLE
        // Upper-cases the whole result, so a lowercase first letter is covered: "ann lee" gives
        // "aL", then "AL".
        itemView.findViewById<TextView>(ResourceIds.contactInitials).text = fname.toString().uppercase(Locale.getDefault())
    }
}

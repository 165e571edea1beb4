package contacts.select

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.databinding3.ContactItemBinding2
import app.dispatch.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import java.util.Locale
import kotlinx.android.synthetic.main.row_user_selectable.view.*
import org.koin.core.component.KoinComponent

/**
 * Rows come in two kinds: a non-null header string makes a header-style row, otherwise groupData
 * picks a contact or custom-group row.
 */
class ContactListAdapter(data: MutableList<HeaderModel<ContactModel?, String>>) :
    BaseListAdapter<HeaderModel<ContactModel?, String>>(), KoinComponent {
    init {
        setData(data)
    }

    /**
     * Returns the view type of the item at position for the purposes of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * position. Type codes need not be contiguous.
     */
    override fun getItemViewType(position: Int): Int {
        // The header is checked first, so a row with both a header and groupData renders as a
        // header.
        if (data[position].header != null) {
            val header = data[position].header

            // Only the two marker strings get their own cards; any other header text becomes a
            // plain section header.
            return when (header) {
                "SYNC_CONTACTS" -> {
                    SYNC_CONTACTS
                }
                "INVITE_VIA_LINK" -> {
                    INVITE_VIA_LINK
                }
                else -> {
                    HEADER
                }
            }
        }

        // A row with null groupData also falls through to ITEM, and ContactViewHolder then leaves
        // it unbound.
        return if (data[position].groupData?.type == "typeCustomGroup") CUSTOM_GROUP else ITEM
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [.findViewById] calls.
     *
     * @param viewGroup The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch builds the sync card for SYNC_CONTACTS and for any unrecognised view
        // type.
        return when (viewType) {
            ITEM -> ContactViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context), R.layout.row_user_selectable, viewGroup, false
                )
            )
            HEADER -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.view_group_header,
                    viewGroup,
                    false
                )
            )
            CUSTOM_GROUP -> CustomGroupViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_custom_group_selectable,viewGroup,
                    false
                    )
            )

            INVITE_VIA_LINK -> InviteLinkViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_invite_via_link,
                    viewGroup,
                    false
                )
            )

            else -> SyncContactsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.view_sync_contact_card,
                    viewGroup,
                    false
                )
            )
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindDataWithPosition(
        holder: BaseViewHolder<HeaderModel<ContactModel?, String>>?, position: Int
    ) {
        // A null holder is skipped, so nothing is bound for that position.
        holder?.bindData(position, data[position])
    }

    inner class HeaderViewHolder(private val viewDataBinding: ViewDataBinding) :
        ContentViewHolder(viewDataBinding.root) {
        override fun bindData(position: Int, data: Any?) {
            // 98 is the generated binding variable id of the header layout
            viewDataBinding.setVariable(98, data)

        }
    }

    inner class InviteLinkViewHolder(private val viewDataBinding: ViewDataBinding): ContentViewHolder(viewDataBinding.root) {
        override fun bindData(position: Int, data: Any?) {
            with(viewDataBinding.root) {
                // Setting the listener on every bind replaces the one from the holder's previous
                // item.
                setOnClickListener {onInviteClick(it)}
            }
        }

        private fun onInviteClick(view: View) {
            // invite-via-link event
            EventBus.postSticky(274, null)
        }
    }

    inner class SyncContactsViewHolder(private val viewDataBinding: ViewDataBinding) :
        ContentViewHolder(viewDataBinding.root) {
        override fun bindData(position: Int, data: Any?) {
            with(viewDataBinding.root) {
                val tv: TextView = findViewById(R.id.disableSyncTV)
                tv.setOnClickListener {onSyncClick(it)}
            }
        }

        private fun onSyncClick(view: View) {
            // sync-contacts event
            EventBus.postSticky(35, null)
        }

    }

    inner class CustomGroupViewHolder(private val viewDataBinding: ViewDataBinding): ContentViewHolder(viewDataBinding.root) {
        override fun bindData(position: Int, data: Any?) {
            // The cast assumes every CUSTOM_GROUP row holds a HeaderModel, which getItemViewType
            // ensures.
            data as HeaderModel<ContactModel,String>
            (viewDataBinding as ContactItemBinding2).setContact(data.groupData)
            viewDataBinding.root.setSafeClickListener {
                // A null group id is posted as an empty string.
                val id = data.groupData?.id
                // custom-group click event, carries the group id
                EventBus.postSticky(308, id?: "")
            }
            viewDataBinding.executePendingBindings()
        }
    }

    inner class ContactViewHolder(private val viewDataBinding: ViewDataBinding) :
        ContentViewHolder(viewDataBinding.root) {
        override fun bindData(position: Int, data: Any?) {
            (data as HeaderModel<ContactModel, String>)
            // With null groupData nothing is rebound, so a recycled view keeps the text, check
            // state and listeners of its previous row.
            if (data.groupData != null) {
                bindAvatar(data.groupData!!)
                itemView.contactNameTV.text = data.groupData?.name
                itemView.contactCheckBoxCB.isChecked = data.groupData!!.isSelected
                // The listeners capture the position from bind time, and that position is what the
                // selection event carries.
                itemView.rootView.contactUserRL.setOnClickListener { onRowClick(data, position, it) }
                itemView.contactCheckBoxCB.setOnClickListener {
                    onCheckBoxClick(
                        data, position, it
                    )
                }
            }
        }

        private fun onRowClick(data: Any?, position: Int, view: View) {
            // The checkbox is toggled before it is read, so isChecked in the event is the new
            // state.
            itemView.contactCheckBoxCB.isChecked = !itemView.contactCheckBoxCB.isChecked
            val isChecked = itemView.contactCheckBoxCB.isChecked
            (data as HeaderModel<ContactModel, String>).groupData!!.isSelected = isChecked

            // contact selection event
            EventBus.postSticky(
                36, (PositionAndListItem(
                    position, data.groupData!!, isChecked
                ))
            )
        }

        private fun onCheckBoxClick(data: Any?, position: Int, view: View) {
            // A CheckBox toggles itself before its click listener runs, so this already reads the
            // new state.
            val isChecked = itemView.contactCheckBoxCB.isChecked
            (data as HeaderModel<ContactModel, String>).groupData!!.isSelected = isChecked

            // contact selection event
            EventBus.postSticky(
                36, (PositionAndListItem(
                    position, data.groupData!!, isChecked
                ))
            )
        }

        private fun setNameInitial(name: String) {
            val imageView = itemView.contactItemIV
            val initialsTV = itemView.contactInitialsTV
            // INVISIBLE rather than GONE keeps the image's space in the layout while the initials
            // show.
            imageView.visibility = View.INVISIBLE
            // The name must not be empty, because name[0] throws on an empty string.
            val str = "${name[0]}"
            val sb = StringBuilder(str)

            var index = 0
            //loop over the string and take the first letter after the first white space
            while (index < name.length && name[index] != ' ') {
                index++
            }
            // With no space, or only a trailing one, index + 1 is past the end and the initials
            // stay a single letter, e.g. "ada" gives "A".
            try {
                val firstLetterAfterSpace = name[index + 1]
                sb.append(firstLetterAfterSpace.uppercaseChar())
            } catch (exception: IndexOutOfBoundsException) {
                //cannot distinguish between the name field not having a space or a space at the end
            }

            initialsTV.visibility = View.VISIBLE
            // Uppercasing the whole string also capitalises the first letter, which was taken as
            // it was.
            initialsTV.text = sb.toString().uppercase(Locale.getDefault())
        }

        private fun bindAvatar(contact: ContactModel) {
            if (TextUtils.isEmpty(contact.image) || contact.image?.startsWith("content://", true) == true) {
                setNameInitial(contact.name)

            } else {
                val requestOptions: RequestBuilder<Drawable> =
                    Glide.with(itemView.context).load(contact.image).apply(RequestOptions().circleCrop())

                requestOptions.into(itemView.contactItemIV)
                itemView.contactItemIV.visibility = View.VISIBLE
                // GONE, unlike the INVISIBLE in setNameInitial, lets the image take the initials'
                // place.
                itemView.contactInitialsTV.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * These codes only need to be distinct, because getItemViewType and onViewHolderCreated
         * match on them.
         */
        const val ITEM = 1
        const val CUSTOM_GROUP = 9
        const val HEADER = 0
        const val SYNC_CONTACTS = 3
        const val INVITE_VIA_LINK = 4
    }
}

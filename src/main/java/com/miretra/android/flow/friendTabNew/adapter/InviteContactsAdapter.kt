package com.miretra.android.flow.friendTabNew.adapter

import app.dispatch.postEventForTag
import com.miretra.android.R

/** The invite row that ends the friends tab: a tap posts code 223, which shares the app link. */
class InviteContactsAdapter(eventTag: String) : FriendSectionAdapter<Boolean>(eventTag, null, false) {

    override val viewTypeBase = 1260

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) =
        row.show(row.itemView.context.getString(R.string.invite_row_friends), null) { row.postEventForTag(223, true) }
}

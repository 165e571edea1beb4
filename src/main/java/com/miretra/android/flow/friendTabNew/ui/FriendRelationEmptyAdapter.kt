package com.miretra.android.flow.friendTabNew.ui

import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.flow.friendTabNew.adapter.FriendSectionAdapter

/** The full-list screen with nothing to list: one row whose tap opens the invite screen (code 15). */
class FriendRelationEmptyAdapter(eventTag: String) : FriendSectionAdapter<Boolean>(eventTag, null, false) {

    init {
        data = listOf(true)
    }

    override val viewTypeBase = 1280

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) =
        row.show(row.itemView.context.getString(R.string.invite_row_friends), null) { row.postEventForTag(15, true) }
}

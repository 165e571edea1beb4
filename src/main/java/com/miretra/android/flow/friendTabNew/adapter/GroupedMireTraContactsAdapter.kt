/*
 * Turns grouped suggested users into one headerless section: each HeaderModel entry becomes either
 * a title row (when groupData is null) or a user row. Closed users drop out of a private copy of
 * the list.
 */
package com.miretra.android.flow.friendTabNew.adapter

import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.view.friendship.HeaderModel

/** The whole suggested-users list by group: a title row (header) before each group's users (groupData). */
class GroupedMireTraContactsAdapter(
    eventTag: String,
    private val groups: List<HeaderModel<ContactResponse.Result.MiretraUsers.Data, String>>
) : FriendSectionAdapter<HeaderModel<ContactResponse.Result.MiretraUsers.Data, String>>(eventTag, null, false) {

    /**
     * A copy, so closing a user removes it here and leaves the passed-in groups list unchanged.
     */
    private val shown = groups.toMutableList()

    override val viewTypeBase = 1270

    /**
     * Counting and binding read shown, so a removal appears on the next redraw.
     */
    override val rows: List<Any?> get() = shown

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) {
        val entry = item as HeaderModel<ContactResponse.Result.MiretraUsers.Data, String>
        val user = entry.groupData
        // Title rows show only the header text and ignore taps.
        if (user == null) row.show(entry.header, null) {}
        else row.showContact(user, position) {
            // Only the user's entry goes; its group's title row stays even after the group's last
            // user is closed.
            shown.remove(entry)
            notifyDataSetChanged()
        }
    }
}

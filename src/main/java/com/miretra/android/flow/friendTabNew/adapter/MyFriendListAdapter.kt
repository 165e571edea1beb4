/*
 * Binds the user's friends into a FriendSectionAdapter section; each row shows the friend's
 * trimmed first and last name over the friend's display text.
 */
package com.miretra.android.flow.friendTabNew.adapter

import app.dispatch.postEventForTag
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.view.friendship.SeeAllModel

/** The user's friends; a tap opens the friend's profile (code 8). */
class MyFriendListAdapter(eventTag: String, seeAllModel: SeeAllModel?, showHeader: Boolean) :
    FriendSectionAdapter<RelationShipModel.Result.Data>(eventTag, seeAllModel, showHeader) {

    /**
     * Header rows use view type 1220 and friend rows 1221.
     */
    override val viewTypeBase = 1220

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) {
        val friend = item as RelationShipModel.Result.Data
        // Only the friend's userId goes with the event.
        row.show(fullName(friend.profile), friend.displayText) { row.postEventForTag(8, friend.userId) }
    }
}

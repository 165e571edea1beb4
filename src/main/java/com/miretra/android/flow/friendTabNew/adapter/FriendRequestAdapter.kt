/*
 * Fills a FriendSectionAdapter section with pending requests; the base lays out the header and
 * count, and each row shows the requester's full name over the request's display text.
 */
package com.miretra.android.flow.friendTabNew.adapter

import app.dispatch.postEventForTag
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.view.friendship.SeeAllModel

/** Pending friend requests; a tap opens the requester's profile (code 24). */
class FriendRequestAdapter(eventTag: String, seeAllModel: SeeAllModel?, showHeader: Boolean) :
    FriendSectionAdapter<RelationShipModel.Result.Data>(eventTag, seeAllModel, showHeader) {

    /**
     * Header rows use view type 1250 and request rows 1251.
     */
    override val viewTypeBase = 1250

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) {
        val request = item as RelationShipModel.Result.Data
        // Only the requester's userId goes with the event.
        row.show(fullName(request.profile), request.displayText) { row.postEventForTag(24, request.userId) }
    }
}

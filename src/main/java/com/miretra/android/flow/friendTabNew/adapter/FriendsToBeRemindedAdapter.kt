/*
 * Lists invited contacts in a FriendSectionAdapter section; each row shows the contact's name over
 * the phone number, with a Remind button.
 */
package com.miretra.android.flow.friendTabNew.adapter

import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind
import com.miretra.android.appdata.view.friendship.SeeAllModel

/** Invited contacts who have not joined yet; Remind posts the contact (code 16). */
class FriendsToBeRemindedAdapter(eventTag: String, seeAllModel: SeeAllModel?, showHeader: Boolean) :
    FriendSectionAdapter<FriendListApplicableToRemind.Result.Data>(eventTag, seeAllModel, showHeader) {

    /**
     * Header rows use view type 1240 and contact rows 1241.
     */
    override val viewTypeBase = 1240

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) {
        val contact = item as FriendListApplicableToRemind.Result.Data
        // No close button is shown, and a tap on the row does nothing; only the Remind button
        // posts.
        row.show(contact.contactName, contact.phone, R.string.remind, onAction = { row.postEventForTag(16, contact) }) {}
    }
}

/*
 * Plugs birthday entries into FriendSectionAdapter: the base supplies the header, the count and
 * the event tag, and this class only fills each row with the friend's full name and the birthday's
 * description.
 */
package com.miretra.android.flow.friendTabNew.adapter

import app.dispatch.postEventForTag
import com.miretra.android.appdata.dto.response.UpcomingBirthdayData
import com.miretra.android.appdata.view.friendship.SeeAllModel

/** Friends' upcoming birthdays; a tap posts the birthday (code 70), which opens the birthday template. */
class BirthdayUpcomingRequestAdapter(eventTag: String, seeAllModel: SeeAllModel?, showHeader: Boolean) :
    FriendSectionAdapter<UpcomingBirthdayData>(eventTag, seeAllModel, showHeader) {

    /**
     * Header rows use view type 1230 and birthday rows 1231.
     */
    override val viewTypeBase = 1230

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) {
        // Any entry that is not an UpcomingBirthdayData fails this cast.
        val birthday = item as UpcomingBirthdayData
        row.show(fullName(birthday.profile), birthday.description) { row.postEventForTag(70, birthday) }
    }
}

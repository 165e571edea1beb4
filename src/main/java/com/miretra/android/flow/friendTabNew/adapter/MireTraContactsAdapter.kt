package com.miretra.android.flow.friendTabNew.adapter

import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.view.friendship.SeeAllModel
import com.miretra.android.ui.common.state.UiProgressState

/** The friends tab's suggested users (people from the contacts who use the app): data holds one element, the whole list. */
class MireTraContactsAdapter(eventTag: String, seeAllModel: SeeAllModel?) :
    FriendSectionAdapter<List<ContactResponse.Result.MiretraUsers.Data>>(eventTag, seeAllModel, true) {

    override val viewTypeBase = 1210

    override val rows: List<ContactResponse.Result.MiretraUsers.Data> get() = data?.firstOrNull().orEmpty()

    override fun bindRow(row: FriendSectionAdapter.Row, item: Any?, position: Int) =
        row.showContact(item as ContactResponse.Result.MiretraUsers.Data, position) {
            (rows as? MutableList)?.remove(item)
            notifyDataSetChanged()
        }

    /** The user's add request got an answer: its row shows the new state. */
    fun changeData(user: ContactResponse.Result.MiretraUsers.Data, state: UiProgressState) {
        rows.filter { it.userId == user.userId }.forEach { it.uiProgressState = state }
        notifyDataSetChanged()
    }
}

/** The suggested-users list under the name the full-list screen uses for it. */
typealias SuggestedContactsAdapter = MireTraContactsAdapter

/*
 * A single-card adapter for the invite-friends card. It stores the data given at construction as
 * contentData and inflates the card layout. It then creates an InviteFriendCardViewHolder that
 * carries the tag, and bindContent passes the data to that holder's bindData.
 */
package com.miretra.android.lwbase

import android.view.View
import com.miretra.android.R
import com.miretra.android.lwcommonui.AdapterContract
import com.miretra.android.lwcommonui.BaseViewHolder

class InviteFriendsCardItem constructor(
    private val tag: String,
    data: Any?,
) :
    SingleContentAdapter<AdapterContract>() {

    init {
        contentData = data
    }

    // view type of the invite-friends card
    override fun getItemViewType(position: Int) = 8
    override fun createViewHolder(view: View?): ContentViewHolder {
        return InviteFriendCardViewHolder(tag, view)
    }

    override fun bindContent(c: BaseViewHolder<Any>?, position: Int, data: Any?) {
        // The !! throws if the holder is null.
        c!!.bindData(position, data)
    }

    override fun obtainLayoutResId() = R.layout.view_invite_friends_card_view
}

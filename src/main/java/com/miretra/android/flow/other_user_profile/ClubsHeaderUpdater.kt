package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.clubs.model.ClubsModel

/** Passes the joined clubs headers to the profile's clubs view. */
internal class ClubsHeaderUpdater(
    private val fragment: OtherUserDetailsFragment, private val model: ClubsModel
) : Runnable {
    override fun run() {
        // Any one of private, blocked by me or suspended sets the flag passed to bindHeaders.
        val isHeaderVisibilityRequired = fragment.isPrivateAccount || fragment.isBlockedByMe || fragment.isAccountSuspended
        fragment.binding.clubList.updateClubs(model.headers, isHeaderVisibilityRequired)
    }
}

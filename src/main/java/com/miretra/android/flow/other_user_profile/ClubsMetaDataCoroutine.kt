/*
 * Fetches a user's clubs metadata, routes errors to dispatchOnError, and returns the result, which
 * may be null.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.clubs.model.ClubsModel

internal suspend fun OtherUserDetailsViewModel.loadClubsMetaData(userId: String): ClubsModel? {
    return clubsRepo.getUserAssociatedClubsMetaData(userId) {
            dispatchOnError(it)
        }.let {
            it
        }
}

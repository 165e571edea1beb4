/*
 * Fetches suggested people for a user, passing an empty string as the first argument, and returns
 * the repository result unchanged.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import com.miretra.android.longwalksnetwork.model.NetworkResult

internal suspend fun OtherUserDetailsViewModel.loadSuggestedPeople(
    userId: String
): NetworkResult<DorbeDorListResponseDTO>? {
    return userRepo.fetchSuggestedPeople("", userId).let {
        it
    }
}

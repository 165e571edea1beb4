/*
 * Fetches a club's details on the IO dispatcher and returns the service's ClubDetailsResponse as
 * it arrives.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.notjoined.ClubDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.getClubDetails(
    clubId: String,
    filterId: Int?,
    clubRevampEnabled: Int,
): ClubDetailsResponse {
    return withContext(Dispatchers.IO) {
        // A null filterId is passed on as null, and clubRevampEnabled is forwarded as given; this
        // function checks neither value.
        NewNetworkManager.retrofit.clubDetails(
            clubId, filterId, clubRevampEnabled
        )
    }
}

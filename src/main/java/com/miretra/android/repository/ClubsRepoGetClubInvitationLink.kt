/*
 * Fetches a club's invitation details through the service's invitationClubDetails call, which runs
 * on the IO dispatcher, and returns the response unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.getClubInvitationLink(clubId: String): ClubInvitationDetailsResponse {
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.invitationClubDetails(clubId)
    }
}

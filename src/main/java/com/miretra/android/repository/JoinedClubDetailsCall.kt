/*
 * Fetches joined-club details for clubId, passing next unchanged to the shared
 * NewNetworkManager.retrofit object; request errors propagate uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.joined.JoinedClubDetailsResponse

internal suspend fun fetchJoinedClubDetails(
    clubId: String,
    next: String
): JoinedClubDetailsResponse {
    return NewNetworkManager.retrofit.getjoinedDetails(
        clubId,
        next
    )
}

/*
 * Fetches the clubs associated with userId from the shared NewNetworkManager.retrofit object;
 * request errors propagate uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.ClubInfoListResponse

internal suspend fun fetchUserAssociatedClubs(userId: String): ClubInfoListResponse {
    return NewNetworkManager.retrofit.getUserAssociatedClubs(userId)
}

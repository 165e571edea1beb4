/*
 * Fetches a club's welcome data through the shared NewNetworkManager.retrofit object; request
 * errors propagate uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.ClubObWelcomeData

internal suspend fun fetchClubObWelcomeDetails(clubId: String): ClubObWelcomeData {
    return NewNetworkManager.retrofit.getClubObWelcomeData(clubId)
}

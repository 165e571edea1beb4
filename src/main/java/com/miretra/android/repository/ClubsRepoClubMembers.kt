/*
 * Fetches a club's members on the IO dispatcher, passing clubId and the next value straight to the
 * service call without checks.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.ClubMembers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.clubMembers(clubId: String, next: String): ClubMembers{
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.clubMembers(clubId, next)
    }
}

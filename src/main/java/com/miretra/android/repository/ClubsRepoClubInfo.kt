/*
 * Fetches a club's header information by its id, running the network call on the IO dispatcher and
 * returning the result unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.ClubInfoHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.clubInfo(clubId: String): ClubInfoHeader{
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.clubInfo(clubId)
    }
}

/*
 * Sends a delete request for the given answerId off the calling thread and returns the service's
 * JalnoRaResponse as it arrives.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.deleteJalnoRa(answerId: String): JalnoRaResponse{
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.deleteJalnoRa(answerId)
    }
}

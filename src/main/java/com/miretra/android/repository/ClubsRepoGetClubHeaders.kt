/*
 * Loads club headers, forwarding both integer flags unchanged to the service on the IO dispatcher;
 * any exception the call throws reaches the caller.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.ClubsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.getClubHeaders(isClubOverHaul: Int, clubRevampEnabled: Int): ClubsModel {
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.getClubHeaders(isClubOverHaul, clubRevampEnabled)
    }
}

/*
 * Sends the join request through the shared Retrofit client and returns its ClubJoinedResponse;
 * thrown errors reach the caller uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest

suspend fun ClubsRepo.joinClub(request: JoinLeftClubRequest): ClubJoinedResponse =
    NewNetworkManager.retrofit.joinClub(request)

/*
 * Suspends on the Retrofit leftClub call for clubId; thrown errors reach the caller uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.longwalksnetwork.model.BaseResponse

suspend fun ClubsRepo.leftClub(clubId: String): BaseResponse = NewNetworkManager.retrofit.leftClub(clubId)

/*
 * Suspends on the Retrofit resetClubEmojiRequest call for feedId; thrown errors reach the caller
 * uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.longwalksnetwork.model.BaseResponse

suspend fun ClubsRepo.resetClubEmojiRequest(feedId: String): BaseResponse =
    NewNetworkManager.retrofit.resetClubEmojiRequest(feedId)

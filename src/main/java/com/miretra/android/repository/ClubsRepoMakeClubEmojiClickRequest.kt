/*
 * Forwards the emoji click request unchanged to the shared Retrofit client and suspends until its
 * BaseResponse arrives; errors propagate uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.ClubEmojiClickRequest
import com.miretra.android.longwalksnetwork.model.BaseResponse

suspend fun ClubsRepo.makeClubEmojiClickRequest(emojiClickRequest: ClubEmojiClickRequest): BaseResponse =
    NewNetworkManager.retrofit.makeClubEmojiClickRequest(emojiClickRequest)

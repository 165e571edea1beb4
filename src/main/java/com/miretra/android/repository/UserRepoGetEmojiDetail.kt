/*
 * Passes type and answerId unchanged to the shared Retrofit service's getEmojiDetail and returns
 * its response.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse

suspend fun UserRepo.getEmojiDetail(type: String, answerId: String): EmojiListResponse =
    NewNetworkManager.retrofit.getEmojiDetail(type, answerId)

/*
 * Forwards an EmojiClickRequest unchanged to the shared Retrofit service and suspends until the
 * call returns.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.EmojiClickRequest

suspend fun makeEmojiClickRequest(emojiClickRequest: EmojiClickRequest) =
  NewNetworkManager.retrofit.makeEmojiClickRequest(emojiClickRequest)

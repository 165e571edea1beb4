/*
 * Forwards an EmojiResetRequest to the service's resetEmojiRequest call under the name
 * makeEmojiRequest.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.EmojiResetRequest

suspend fun makeEmojiRequest(emojiResetRequest: EmojiResetRequest) =
  NewNetworkManager.retrofit.resetEmojiRequest(emojiResetRequest)

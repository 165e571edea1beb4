/*
 * Carries a result message, the affected club ID and an optional popup payload that defaults to
 * null.
 */
package com.miretra.android.appdata.dto.response.clubs.joined

import com.miretra.android.lwcore.model.PostJournalResponse

data class BaseResponseResult(
   val message: String,
   val clubId: String,
   val popupData: PostJournalResponse.PopupData? = null
)

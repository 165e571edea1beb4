/*
 * Pairs a feed id with a boolean status, and both are required.
 */
package com.miretra.android.appdata.dto.request.conversation

data class HideConversationRequest(
    val feedId: String,
    val status : Boolean
)

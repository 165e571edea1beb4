/*
 * Share request: a typed item with optional ids, plus an invite link that stays reassignable.
 */
package com.miretra.android.appdata.dto.request.conversation

data class ConversationEndShareQuoteRequest(val shareItem: ShareItem,var inviteLink:String) {
    data class ShareItem(val type: String, val id:String?, val secondaryId:String? = null)
}

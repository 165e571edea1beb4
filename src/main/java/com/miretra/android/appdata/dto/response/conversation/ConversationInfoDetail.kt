/*
 * Plain holder for a conversation's optional id, title, image URL and url, each defaulting to
 * null.
 */
package com.miretra.android.appdata.dto.response.conversation

data class ConversationInfoDetail (
    val id: String? = null,
    val title: String? = null,
    val imageURL: String? = null,
    val url: String? = null,
)

/*
 * Holds a conversation conclusion's title, description, image URL and locked flag.
 */
package com.miretra.android.appdata.dto.response.conversation

data class ConclusionConversationDto(
    val title: String,
    val description: String,
    val locked: Boolean,
    val imageURL: String,
)

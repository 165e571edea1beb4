/*
 * Holds a footer's title and two action labels, all non-null strings.
 */
package com.miretra.android.appdata.dto.response.conversation

data class FooterConversationDto (
    val title: String,
    val primaryCTA: String,
    val secondaryCTA: String
)

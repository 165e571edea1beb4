/*
 * Immutable pair of a feedback conversation's title and its edit box text.
 */
package com.miretra.android.appdata.dto.response.conversation

data class FeedbackConversationDto(val title: String, val editBoxText: String)

/*
 * Wraps an integer rating and text feedback with the group id it is saved under.
 */
package com.miretra.android.appdata.dto.request.conversation

data class ConversationFeedbackSaveRequest(
    val feedback: Feedback,
    val groupId: String
) {
    data class Feedback(
        val rating: Int,
        val content: String,
    )
}

/*
 * Carries a group id with a flag saying whether feedback is public.
 */
package com.miretra.android.appdata.dto.request.conversation

data class GroupFeedbackShareAction(
    val groupId: String,
    val isFeedbackpublic: Boolean
)

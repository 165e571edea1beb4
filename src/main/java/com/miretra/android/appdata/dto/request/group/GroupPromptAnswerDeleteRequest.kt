/*
 * Carries the single id of the group prompt answer to delete.
 */
package com.miretra.android.appdata.dto.request.group

data class GroupPromptAnswerDeleteRequest(
    val id: String,
)

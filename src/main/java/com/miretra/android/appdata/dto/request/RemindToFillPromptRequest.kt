/*
 * Request body naming the content, user and group for a prompt reminder.
 */
package com.miretra.android.appdata.dto.request

data class RemindToFillPromptRequest(
        val contentId: String,
        val userId: String,
        val groupId: String,
)

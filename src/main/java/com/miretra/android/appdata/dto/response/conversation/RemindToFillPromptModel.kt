/*
 * Describes a reminder prompt as one user, a message, one labelled action and a remind flag, with
 * the user and action types nested so they belong only to this prompt.
 */
package com.miretra.android.appdata.dto.response.conversation

import com.miretra.android.lwcore.model.UserProfileModel

data class RemindToFillPromptModel(
    val user: User,
    val message: String,
    val cta: Cta,
    val remindStatus: Boolean,
) {
    data class User(
        val userId: String,
        val profile: UserProfileModel,
    )

    data class Cta(
        val label: String,
    )
}

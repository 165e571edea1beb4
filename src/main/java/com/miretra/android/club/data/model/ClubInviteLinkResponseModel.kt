/*
 * Holds a club invite link plus optional share text to send alongside it.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

@Keep
data class ClubInviteLinkResponseModel(
        val inviteLink: String,
        val shareText: String?
)

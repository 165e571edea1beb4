/*
 * Pairs an invited club with a message and two entries of the shared Cta type.
 */
package com.miretra.android.appdata.dto.response.clubs

import com.miretra.android.appdata.dto.response.Cta

data class ClubInvitationDetailsResponse(
    val clubInfo: ClubInfo,
    val message: String,
    val cta1: Cta,
    val cta2: Cta
)

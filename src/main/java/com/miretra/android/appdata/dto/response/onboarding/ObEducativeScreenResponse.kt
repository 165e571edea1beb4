/*
 * Educative screen payload, mapped one to one into ObEducativeScreenDomainModel.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.profile.Cta

data class ObEducativeScreenResponse(
    val cta: Cta,
    val htmlDetails: String,
    val title: String,
)

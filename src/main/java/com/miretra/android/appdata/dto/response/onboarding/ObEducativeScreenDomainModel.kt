/*
 * Domain form of the educative screen; title is mutable here.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.profile.Cta

data class ObEducativeScreenDomainModel(
    val cta: Cta,
    val htmlDetails: String,
    var title: String,
)

/*
 * Holds intro screen content; only title can be reassigned after construction.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.response.Cta

data class ObIntroScreenDomainModel(
    val bottomText: String?,
    val cta: Cta,
    val htmlDetails: String,
    var title: String,
)

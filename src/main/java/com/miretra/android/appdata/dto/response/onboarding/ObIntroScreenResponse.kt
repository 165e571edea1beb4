/*
 * Holds intro screen fields as received; all are read-only, bottomText nullable.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.response.Cta

data class ObIntroScreenResponse(
    val bottomText: String?,
    val cta: Cta,
    val htmlDetails: String,
    val title: String,
)

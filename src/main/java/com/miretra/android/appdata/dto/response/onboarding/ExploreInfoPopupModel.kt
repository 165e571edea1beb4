/*
 * Explore info popup content: required texts plus a Cta from the profile package.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.profile.Cta

data class ExploreInfoPopupModel(
    val bottomText: String,
    val cta: Cta,
    val description: String,
    val title: String
)

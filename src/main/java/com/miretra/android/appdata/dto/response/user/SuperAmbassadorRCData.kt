/*
 * Carries a title, a description and one call-to-action for display.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.Cta

data class SuperAmbassadorRCData(
    val title: String,
    val description: String,
    val cta: Cta,
)

/*
 * Two-action welcome popup content with a LiveCardWrapper and, unlike WelcomePopup1, no image.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.appdata.dto.response.clubs.report.CTAData

data class WelcomePopup2(
    val title: String,
    val subTitle: String,
    val cta1: CTAData,
    val cta2: CTAData,
    val liveCard: LiveCardWrapper
)

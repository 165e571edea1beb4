/*
 * Single-action welcome popup content: image, title, subtitle and one CTAData.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.appdata.dto.response.clubs.report.CTAData

data class WelcomePopup1(
    val imageURL: String,
    val title: String,
    val subTitle: String,
    val cta1: CTAData,
)

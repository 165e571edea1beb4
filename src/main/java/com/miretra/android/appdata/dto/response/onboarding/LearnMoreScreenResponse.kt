/*
 * Learn-more screen payload with the same fields and types as LearnMoreResponseModel.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.response.Cta

data class LearnMoreScreenResponse(
    val bottomText: String,
    val cta: Cta,
    val data: List<LearnMoreItemModel>,
    val title: String
)

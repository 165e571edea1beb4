/*
 * Learn-more payload: title, bottom text, call-to-action and a list of typed items.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.appdata.dto.response.Cta

data class LearnMoreResponseModel(
    val bottomText: String,
    val cta: Cta,
    val data: List<LearnMoreItemModel>,
    val title: String
)

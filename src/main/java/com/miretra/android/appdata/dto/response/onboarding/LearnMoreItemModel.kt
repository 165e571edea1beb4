/*
 * Pairs a learn-more entry's type string with its item details.
 */
package com.miretra.android.appdata.dto.response.onboarding

data class LearnMoreItemModel(
    val type: String,
    val data: ItemDetailsModel
)

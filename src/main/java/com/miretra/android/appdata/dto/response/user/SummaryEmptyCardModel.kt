/*
 * Holds the title, description and cta text for an empty summary card.
 */
package com.miretra.android.appdata.dto.response.user

data class SummaryEmptyCardModel(
    val title: String,
    val description: String,
    val cta: String
)

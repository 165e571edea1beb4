/*
 * Groups an image URL, an id and a list of DetailScreen entries.
 */
package com.miretra.android.appdata.dto.response.daily

data class HowItWorksCardModel(
        val imageURL: String,
        val detailScreen: List<DetailScreen>,
        val id: String,
)

/*
 * Groups a category's id, text, image URL and its list of clubs.
 */
package com.miretra.android.flow.clubs.model

data class ClubCategoryResponseDto(
    val categoryId: String,
    val clubs: List<ClubCategoryDetailModel>,
    val description: String,
    val imageUrl: String,
    val title: String
)

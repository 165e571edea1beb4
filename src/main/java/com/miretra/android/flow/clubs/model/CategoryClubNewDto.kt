/*
 * Wraps an optional list of ClubCategoryResponseDto entries, which may be null.
 */
package com.miretra.android.flow.clubs.model

data class CategoryClubNewDto(
    val data: List<ClubCategoryResponseDto>?
)

/*
 * Carries one spotlight card: a title, texts, two image URLs, a profile and detail screens.
 */
package com.miretra.android.appdata.dto.response.daily

data class SpotlightCardModel(
    val title: String,
    val profile: Profile,
    val description: String,
    val imageURL: String,
    val detailImageURL: String,
    val detailScreen: List<DetailScreen>,
    val contentBrief: String?
) {
    /**
     * Only the profile image URL is nullable here.
     */
    data class Profile(
        val firstName: String,
        val detail: String,
        val profileImageURL: String?
    )
}

/*
 * Carries the id and links for a detail screen, with optional invite text.
 */
package com.miretra.android.appdata.dto.response.daily

data class DetailScreen(
    val id: String,
    val webLink: String,
    val shareableImageURL: String,
    val inviteText: String? = null,
)

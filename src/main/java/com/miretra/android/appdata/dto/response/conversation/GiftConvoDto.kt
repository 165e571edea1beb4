/*
 * Carries a heading, an image URL string and one action label.
 */
package com.miretra.android.appdata.dto.response.conversation

data class GiftConvoDto(
    val heading: String,
    val imageURL: String,
    val cta: String
)

/*
 * Holds a quote with its author, a background image reference, a heading and an action label.
 */
package com.miretra.android.appdata.dto.response.conversation

data class ShareQuoteDto(
    val heading: String,
    val author: String,
    val bgImage: String,
    val quote: String,
    val cta: String
)

/*
 * Immutable value holding a title, call-to-action text and web URL.
 */
package com.miretra.android.flow.clubs.model

data class ClubSuggestionModel(
    val title: String,
    val cta: String,
    val webUrl: String
)

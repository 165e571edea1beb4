/*
 * Carries the url, title, id and optional image of a clicked category.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoCategoryDetailClickModel(
    val url: String,
    val title: String,
    val id: String,
    val imageURL: String?
)

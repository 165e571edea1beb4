/*
 * A plain class compared by reference; only id and title may be null.
 */
package com.miretra.android.appdata.dto.response.conversation

class PlainTextModel(
    val id: String?,
    val title: String?,
    val description: String,
    val detail: String,
    val imageURL: String
)

/*
 * Holds a template record: its text content and blanks, a Quote, an image URL, and boolean flags
 * for media and trimming, with separate trimmed content for media and non-media.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined.models

import com.miretra.android.appdata.dto.response.Quote

data class JalnoRaTemplate(
    val clubId: String,
    val templateId: String,
    val content: String,
    val currentBlanks: String,
    val id: String,
    val imageUrl: String,
    val quote: Quote,
    val replaceWith: String,
    val type: String,
    val media: Boolean,
    val mediaOptional: Boolean,
    val trim: Boolean,
    val trimContent: String,
    val trimContentNonMedia: String
)

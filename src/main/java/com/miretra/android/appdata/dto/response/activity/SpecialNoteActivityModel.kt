/*
 * Holds a note's icon, its text, and how many lines to show.
 */
package com.miretra.android.appdata.dto.response.activity

data class SpecialNoteActivityModel(
    val noteIcon: String,
    val textNote: String,
    val visibleNumberOfLines: Int
)

/*
 * Describes one conversation card in a summary, with a nested sub-section that holds its own id,
 * title and image URL.
 */
package com.miretra.android.appdata.dto.response.user

data class SummaryConvoCardModel(
    val id: String,
    val subSection: SubSection,
    val membersText: String,
    val sort: Long,
    val dateTag: String
) {
    data class SubSection(
        val id: String,
        val title: String,
        val imageURL: String
    )
}

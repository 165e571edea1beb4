/*
 * Holds one moments card: its image, an editable title and details, and its journal entries.
 */
package com.miretra.android.appdata.dto.response.daily

data class MomentsListModel(
    val imageURL: String,
    var title: String,
    val subTitle: String?,
    val cardTitle: String?,
    var details: String,
    val data: List<MomentsJournalModel>
)

/*
 * Type string plus a nested Data that wraps a BlankGeneralModel template; this nested Data is
 * separate from the Data used by Feed.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.BlankGeneralModel

data class MomentsJournalModel(
        val type: String,
        val data: Data
) {

    data class Data(
            val template: BlankGeneralModel
    )
}

/*
 * Pairs a type string with pop-up content whose fields match SummaryCardModel, except that the
 * template is always BlankGeneralModel and title has no default.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel

data class SummaryPopUpData(val data: Data, val type: String) {
    data class Data(
        val answers: Answers,
        val template: BlankGeneralModel,
        val type: String,
        val title: String?,
        val backgroundImage: String,
        val backgroundColor: String,
        val textColor: String,
        val weekNo: String,
        val dateRange: String
    )
}

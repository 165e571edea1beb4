/*
 * Holds one summary card's answers, generic template, styling, week label and date range, and
 * derives the bare week number from the week label.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.lwcore.model.Answers

data class SummaryCardModel<T>(
    val answers: Answers,
    val template: T,
    val type: String,
    val backgroundImage: String,
    val backgroundColor: String,
    val textColor: String,
    val weekNo: String,
    val title: String? = null,
    val dateRange: String
){
    // Always derived from the second space-separated part of weekNo; the stored value is never read.
    var weekNoOnly: String = ""
        get() {
            var no = ""
            if (weekNo.isNotEmpty()) {
                val list = weekNo.split(" ")
                if (list.isNotEmpty() && list.size > 1) {
                    // "Week 12" gives "12"; a label with no space gives an empty string.
                    no = list[1]
                }
            }
            return no
        }
        set(value) {
            field = value
        }
}

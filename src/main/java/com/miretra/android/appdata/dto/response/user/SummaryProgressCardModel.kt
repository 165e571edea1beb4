/*
 * Models a progress card with filled and total counts, a date, per-journal released and filled
 * flags, and a week label whose second word is derived.
 */
package com.miretra.android.appdata.dto.response.user

data class SummaryProgressCardModel(
    val filledCount: Int,
    val totalCount: Int,
    val date: String,
    val journalStatus: List<JournalStatusModel>,
    val weekNo: String,
) {

    // Second space-separated part of weekNo, or "" when there is none
    var weekNoOnly: String = ""
        get() {
            return if (weekNo?.isNotEmpty() == true) {
                val myList = weekNo.split(" ")
                if (myList.isNotEmpty() && myList.size > 1) {
                    // For example, "Week 3" splits into ["Week", "3"] and yields "3".
                    myList[1]
                } else ""
            } else ""
        }

    data class JournalStatusModel(
        val released: Boolean,
        val filled: Boolean,
    )
}

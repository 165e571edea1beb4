/*
 * Summarises progress as filled over total counts, with a date, per-journal flags and an optional
 * week label.
 */
package com.miretra.android.appdata.dto.response.user

data class ProfileSummaryProgressCardModel(
    val filledCount: Int,
    val totalCount: Int,
    val date: String,
    val journalStatus: List<JournalStatusModel>,
    val weekNo: String?
) {
   /**
    * Returns the second space-separated word of weekNo, so "Week 3" gives "3"; null, empty or
    * one-word values give "".
    */
   var weekNoOnly = ""
   get() {
       var week  = ""
       weekNo?.let {
           if (it.isNotEmpty()) {
               val split = it.split(" ")
               if (split.isNotEmpty()) {
                   if (split.size > 1) {
                       week = split[1]
                   }
               }
           }
       }
       return week
   }

    data class JournalStatusModel(val released: Boolean, val filled: Boolean)
}

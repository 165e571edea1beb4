/*
 * Models a club week's header: its id, a previous value, per-day statuses and a theme carrying a
 * quote, as nested data classes whose mutable fields all sit in WeekStatus.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

@Keep
data class ClubWeeklyHeader(
    val previous: String,
    val weekId: String,
    val weekStatus: List<WeekStatus>,
    val weekTheme: WeekTheme
) {
    @Keep
    data class WeekStatus(
        val current: Boolean = false,
        val date: String? = null,
        val day: String? = null,
        var done: Boolean = false,
        val id: String? = null,
        val label: String,
        val month: String? = null,
        var released: Boolean = false,
        @Transient var _id: Long = -1,
        @Transient var isLoaded: Boolean = false,
        @Transient var newUpdate: Boolean = false,
        @Transient var selected: Boolean = false
    )

    @Keep
    data class WeekTheme(
        val content: String,
        val imageURL: String,
        val quote: Quote,
        val title: String
    ) {
        @Keep
        data class Quote(
            val author: String,
            val quote: String
        )
    }
}

/*
 * Models a titled filter group in which each option pairs a string id with a display label.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

@Keep
data class ClubFeedFilter(
        val data: List<Data>,
        val title: String
) {
    @Keep
    data class Data(
            val _id: String,
            val label: String
    )
}

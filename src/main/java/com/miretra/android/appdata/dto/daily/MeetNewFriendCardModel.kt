/*
 * Card content with a title, description, background image URL and a nested Cta of label and type.
 */
package com.miretra.android.appdata.dto.daily

import androidx.annotation.Keep

@Keep
data class MeetNewFriendCardModel(
    val cta: Cta,
    val description: String,
    val title: String,
    val bgImageURL: String
) {
    @Keep
    data class Cta(
        val label: String,
        val type: String
    )
}

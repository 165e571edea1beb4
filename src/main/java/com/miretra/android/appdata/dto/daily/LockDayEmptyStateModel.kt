/*
 * Three required strings: title, description and image URL, marked with @Keep.
 */
package com.miretra.android.appdata.dto.daily

import androidx.annotation.Keep

@Keep
data class LockDayEmptyStateModel(
    val title: String,
    val description: String,
    val imageURL: String
)

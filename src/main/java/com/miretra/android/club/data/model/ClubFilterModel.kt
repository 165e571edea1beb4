/*
 * One filter option with a label, a numeric id and a mutable selected flag that starts false.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

@Keep
data class ClubFilterModel(
        var label: String? = "",
        var _id: Int?= null,
        var selected: Boolean = false
)

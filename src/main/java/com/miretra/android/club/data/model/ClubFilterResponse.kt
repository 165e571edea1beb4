/*
 * A titled group of filter options with an enabled flag. Filters defaults to null, so callers must
 * handle a missing list.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

@Keep
data class ClubFilterResponse(
        var title: String? = "",
        var enabled: Boolean = false,
        var filters: ArrayList<ClubFilterModel>? = null
)

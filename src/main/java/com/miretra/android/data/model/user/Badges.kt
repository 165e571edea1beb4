/*
 * Groups a mutable list of BadgeInfo entries with an optional remaining count.
 */
package com.miretra.android.data.model.user

import java.util.ArrayList

data class Badges(
    var values : ArrayList<BadgeInfo>,
    val remaining: Int?
)

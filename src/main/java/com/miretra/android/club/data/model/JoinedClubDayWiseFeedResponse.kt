/*
 * Holds one page of joined-club feeds with a cursor, a filter and a total count, each of which may
 * be null.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class JoinedClubDayWiseFeedResponse(
    val cursor: String?,
    val feeds: ArrayList<ClubFeed>?,
    val filter: ClubFeedFilter?,
    val totalFeedsCount: Int? = null
)

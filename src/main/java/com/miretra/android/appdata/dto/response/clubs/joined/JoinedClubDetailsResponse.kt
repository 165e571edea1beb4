/*
 * Holds a cursor and feed list that may both be null, plus a total feed count that defaults to
 * null.
 */
package com.miretra.android.appdata.dto.response.clubs.joined

import com.miretra.android.club.data.model.ClubFeed

data class JoinedClubDetailsResponse(
    val cursor: String?,
    val feeds: ArrayList<ClubFeed>?,
    val totalFeedsCount: Int? = null
)

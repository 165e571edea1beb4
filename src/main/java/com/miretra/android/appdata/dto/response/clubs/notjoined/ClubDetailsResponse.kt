/*
 * Wraps club feeds under details, which is non-nullable, unlike the joined variant's feed list.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined

import com.miretra.android.club.data.model.ClubFeed

data class ClubDetailsResponse(
    val details: ArrayList<ClubFeed>
)

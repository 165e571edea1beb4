/*
 * Wraps the list of joined clubs, which may be null rather than empty.
 */
package com.miretra.android.appdata.dto.response.clubs

data class ClubInfoListResponse(
    val joinedClubs: List<ClubInfo>?
)

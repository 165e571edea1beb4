/*
 * Carries a club id and a date, both kept as plain strings.
 */
package com.miretra.android.flow.clubs.model

data class JoinedClubFeedRequest(
    val clubId: String,
    val date: String
)

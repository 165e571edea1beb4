/*
 * Holds a badge count for each club plus a separate total.
 */
package com.miretra.android.appdata.socket.model

data class ClubsBadgeUpdateModel(
    val clubs: List<Club>,
    val total: Int
) {
    data class Club(val clubId: String, val count: Int)
}

package com.miretra.android.appdata.socket.model.response

/**
 * Unlike the other socket models, userId here may be null; total is its own field, not computed
 * from clubs.
 */
data class ClubBadgeCountUpdateModel(
    val clubs: List<Club>,
    val total: Int,
    val userId: String?
) {
    data class Club(
        val count: Int,
        val feedCreatedAt: Int?,  // feedCreatedAt be kadar nevedem null ahtemal dare
        val clubId: String,
        val feedId: String
    )
}

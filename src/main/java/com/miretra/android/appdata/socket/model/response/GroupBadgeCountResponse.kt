/*
 * Wraps one user's record: per-group counts from GroupActivityCountModel, plus __v, created_at and
 * updated_at strings.
 */
package com.miretra.android.appdata.socket.model.response

data class GroupBadgeCountResponse(
    val nameValuePairs: NameValuePairs
) {
    data class NameValuePairs(
        val userId: String,
        val __v: Int,
        val created_at: String,
        val groups: GroupActivityCountModel,
        val updated_at: String
    )
}

/*
 * Holds an outer type plus nested data with its own type and id.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

data class GroupFeedTypeDetailModel(
    val type: String,
    val data: Data
) {
    data class Data(
        val type: String,
        val id: String
    )
}

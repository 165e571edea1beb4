/*
 * Ties a user id to a start and end index range.
 */
package com.miretra.android.appdata.dto

data class TaggedUserSpanDataModel(
    val startIndex: Int,
    val endIndex: Int,
    val userId: String
)

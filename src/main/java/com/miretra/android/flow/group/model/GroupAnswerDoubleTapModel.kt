/*
 * Names a feed item by id and type; emojiCount defaults to zero.
 */
package com.miretra.android.flow.group.model

data class GroupAnswerDoubleTapModel(
    val feedId: String,
    val feedType: String,
    val emojiCount: Int = 0
)

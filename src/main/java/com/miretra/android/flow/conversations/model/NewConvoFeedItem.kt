/*
 * Pairs an optional NewConvoDataItem with a type string that defaults to empty.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoFeedItem(
    val data: NewConvoDataItem?,
    val type: String = "",
)

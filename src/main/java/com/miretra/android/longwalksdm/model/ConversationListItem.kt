/*
 * Immutable row data: user image URL, user name, last message text and a Long time value, compared
 * by value.
 */
package com.miretra.android.longwalksdm.model

data class ConversationListItem(
    val userImageUrl: String,
    val userName: String,
    val lastMessage: String,
    val time: Long
)

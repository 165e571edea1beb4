package com.miretra.android.flow.conversations.model

/**
 * The members of a conversation group who have not yet answered a card, to be reminded.
 */
data class RemindList(
    val friends: List<FriendsItem>? = null
)

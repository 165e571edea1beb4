/*
 * Carries the type, message and relation text for an add-friend card.
 */
package com.miretra.android.appdata.dto.response

data class AddFriendCardModel(
    val type: String,
    val message: String,
    val relation : String
)

/*
 * Holds an id and a user_id string together as one request object.
 */
package com.miretra.android.appdata.dto.request

data class CloseFriendSuggestion(
        val id:String,
        val user_id: String
)

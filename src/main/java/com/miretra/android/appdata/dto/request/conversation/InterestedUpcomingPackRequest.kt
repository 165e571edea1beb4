/*
 * Wraps a single required string id as an immutable value.
 */
package com.miretra.android.appdata.dto.request.conversation

data class InterestedUpcomingPackRequest(
    val id : String
)

/*
 * Carries only the id of the other user to remove.
 */
package com.miretra.android.appdata.dto.discover_people

data class RemoveSuggestedUserDto(
    val otherUserId : String
)

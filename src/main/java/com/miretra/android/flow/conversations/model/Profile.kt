/*
 * Stores a name, timezone, profile image URL and integer date of birth, all non-null with empty or
 * zero defaults.
 */
package com.miretra.android.flow.conversations.model

data class Profile(
    val firstName: String = "",
    val lastName: String = "",
    val timezone: String = "",
    val dateOfBirth: Int = 0,
    val profileImageURL: String = ""
)

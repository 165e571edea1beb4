/*
 * Profile display fields, all held as non-null strings.
 */
package com.miretra.android.flow.clubs.model

data class Profile(
    val firstName: String,
    val lastName: String,
    val profileImageURL: String,
    val title: String,
    val description: String
) {
    /**
     * Recomputed on each access; an empty lastName leaves a trailing space.
     */
    val fullName: String
        get() = "$firstName $lastName"
}

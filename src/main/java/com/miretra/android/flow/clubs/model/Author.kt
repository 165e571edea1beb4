/*
 * Holds the user id of the person who wrote a club post.
 */
package com.miretra.android.flow.clubs.model

data class Author(
    val userId: String
)

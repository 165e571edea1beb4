/*
 * Holds an image URL, a title and a nullable description as immutable values.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined.models

data class ClubFooter(
    val imageUrl: String,
    val title: String,
    val description: String?
)

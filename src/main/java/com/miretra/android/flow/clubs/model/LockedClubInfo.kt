/*
 * Carries locked-club screen content; all five top-level fields are nullable, so callers must
 * handle each one being absent.
 */
package com.miretra.android.flow.clubs.model

data class LockedClubInfo(
    val heading: String?,
    val message: String?,
    val imageURL: String?,
    val cta1: Cta1?,
    val club: Club?
) {
    data class Cta1(
        val type: String,
        val label: String,
        val url: String
    )

    data class Club(
        val name: String,
        val id: String
    )
}

/*
 * Carries a club's title, weekly title and theme, plus a guest writer that may be null.
 */
package com.miretra.android.flow.clubs.model

data class ClubDetailModel(
    val title: String,
    val weeklyTitle: String,
    val weekTheme: String,
    val guestWriter: GuestWriter?
)

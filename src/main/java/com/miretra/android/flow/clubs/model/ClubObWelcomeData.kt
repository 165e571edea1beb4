/*
 * Holds two welcome popups, either of which may be null.
 */
package com.miretra.android.flow.clubs.model

data class ClubObWelcomeData(
    val welcomePopup1: WelcomePopup1?,
    val welcomePopup2: WelcomePopup2?
)

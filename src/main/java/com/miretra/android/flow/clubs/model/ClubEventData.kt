/*
 * Pairs a screen name with a section position for a club event.
 */
package com.miretra.android.flow.clubs.model

import app.screen2.ScreenName

data class ClubEventData(
    val screenName: ScreenName,
    val sectionPosition: Int
)

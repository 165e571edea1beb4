/*
 * Holds a coach-mark title and description plus its own nested Cta, a different type from the
 * shared response Cta.
 */
package com.miretra.android.appdata.dto.response.clubs

data class ClubWelcomeCoachMarkModel(
    val title: String,
    val description : String,
    val cta : Cta
) {
    data class Cta(
        val type: String,
        val label: String
    )
}

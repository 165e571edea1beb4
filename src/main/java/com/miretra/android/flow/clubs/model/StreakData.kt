/*
 * Streak values that can be passed whole through Java serialization.
 */
package com.miretra.android.flow.clubs.model

import java.io.Serializable

data class StreakData(
    val daysCompleted: Int,
    val title: String,
    val message: String,
    val ctaText: String
) : Serializable {
    /**
     * Turns the count into text, so 5 becomes "5".
     */
    val stringDaysCompleted: String
        get() = daysCompleted.toString()
}

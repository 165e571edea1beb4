/*
 * Holds two integer streak counts, current and longest, both required.
 */
package com.miretra.android.data.model.user

data class Streaks(
    val current: Int,
    val longest: Int
)

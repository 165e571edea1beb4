/*
 * Describes one streak step: its value, colors given as strings, and whether it is reached.
 */
package com.miretra.android.appdata.dto.response.clubs.streak

import java.io.Serializable

data class Streak(
    val value: Int,
    val bgColor: String,
    val textColor: String?,
    val isAchieved: Boolean
) : Serializable

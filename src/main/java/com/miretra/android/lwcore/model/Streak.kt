/*
 * Serializable streak entry with value, colours, a nullable text colour and an achieved flag.
 */
package com.miretra.android.lwcore.model

import java.io.Serializable

data class Streak(
    val value: Int,
    val bgColor: String,
    val textColor: String?,
    val isAchieved: Boolean
) : Serializable

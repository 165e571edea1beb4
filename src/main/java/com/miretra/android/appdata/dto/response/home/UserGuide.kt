/*
 * Pairs a guide item's type and completion flag with its Content.
 */
package com.miretra.android.appdata.dto.response.home

data class UserGuide(
    val type: String,
    val completed: Boolean,
    val content: Content
)

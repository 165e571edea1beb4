/*
 * Nullable settings that default to hidden (false) and a count of 10.
 */
package com.miretra.android.appdata.dto

data class TopPostConfig(
    val visibility: Boolean? = false,
    val count: Int? = 10
)

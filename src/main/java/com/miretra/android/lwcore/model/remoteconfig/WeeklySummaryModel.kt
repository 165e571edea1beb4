/*
 * Carries one nullable exposure flag, which defaults to false when omitted.
 */
package com.miretra.android.lwcore.model.remoteconfig

data class WeeklySummaryModel(
    val exposure: Boolean? = false
)

/*
 * Pairs a count, stored as a String rather than a number, with its description.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

data class PromptsSharedStatsModel(
    val count:String,
    val description:String
)

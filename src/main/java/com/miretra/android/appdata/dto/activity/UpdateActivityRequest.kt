/*
 * Serializable payload holding a single activity id string.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable  data class UpdateActivityRequest (
    val activityId:String,

)

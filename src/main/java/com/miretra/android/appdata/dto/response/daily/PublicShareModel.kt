/*
 * Title and cta text, serializable with kotlinx.serialization into matching keys.
 */
package com.miretra.android.appdata.dto.response.daily

import kotlinx.serialization.Serializable

@Serializable
data class PublicShareModel(
    val title: String,
    val cta: String
)

/*
 * Holds three required strings: a type, an experimentId and signed_up_post.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class RCIsContentExposedModel(
    val type: String,
    val experimentId: String,
    val signed_up_post: String
)

/*
 * Pairs a required exposure flag with a required post string, without defaults.
 */
package com.miretra.android.lwcore.model.remoteconfig

data class SharePostJsFlow(
    val exposure: Boolean,
    val signed_up_post: String
)

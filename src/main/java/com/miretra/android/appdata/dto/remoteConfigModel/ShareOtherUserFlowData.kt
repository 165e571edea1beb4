package com.miretra.android.appdata.dto.remoteConfigModel

/**
 * Pairs a boolean exposure flag with a required signed_up_post string.
 */
data class ShareOtherUserFlowData(
    val exposure: Boolean,
    val signed_up_post: String
)

/*
 * Holds an optional visibility flag and post string, each with defaults.
 */
package com.miretra.android.lwcore.model.remoteconfig

data class OBCheckList(
    val visibility: Boolean? = false,
    val signed_up_post: String? = ""
)

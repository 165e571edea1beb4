/*
 * Holds a nullable exposure flag defaulting to false and a non-null post string.
 */
package com.miretra.android.lwcore.model.remoteconfig

data class ShareQuestionModel(
    val exposure: Boolean? = false,
    val signed_up_post: String = ""
)

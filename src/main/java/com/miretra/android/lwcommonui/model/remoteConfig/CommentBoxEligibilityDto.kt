/*
 * Pairs a signed_up_post string with a visibility flag as immutable data.
 */
package com.miretra.android.lwcommonui.model.remoteConfig

data class CommentBoxEligibilityDto(

    val signed_up_post: String,

    val visibility: Boolean
)

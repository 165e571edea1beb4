/*
 * Name and uId are required; avatar defaults to null, so a caller that omits it must pass uId by
 * name.
 */
package com.miretra.android.longwalksdm.model

data class ReplyToUserInfo(
    val name: String,
    val avatar: String? = null,
    val uId: String
)

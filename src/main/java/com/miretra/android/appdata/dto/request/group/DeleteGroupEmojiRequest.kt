/*
 * Names an entity by id, and type is "feed" when not given.
 */
package com.miretra.android.appdata.dto.request.group

data class DeleteGroupEmojiRequest(
    val entityId : String,
    val type : String = "feed"
)

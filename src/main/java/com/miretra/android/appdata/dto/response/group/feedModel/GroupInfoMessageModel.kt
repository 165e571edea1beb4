/*
 * Wraps a single info message text shown in a group.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

data class GroupInfoMessageModel(
    val message: String
)

/*
 * Carries the group id, other and action as three required strings.
 */
package com.miretra.android.appdata.dto.request.group

data class GroupAdminActionRequest(
    val groupId : String,
    val other: String,
    val action : String
)

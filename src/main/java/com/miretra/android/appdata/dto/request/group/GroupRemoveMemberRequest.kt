/*
 * Only groupId is required, because other defaults to null when left out.
 */
package com.miretra.android.appdata.dto.request.group

data class GroupRemoveMemberRequest(
    val other: String? = null,
    val groupId : String
)

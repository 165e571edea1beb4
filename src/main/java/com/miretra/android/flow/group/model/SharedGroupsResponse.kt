/*
 * Holds a total count and a nullable group list; total is stored apart from the list size.
 */
package com.miretra.android.flow.group.model

import com.miretra.android.appdata.dto.response.group.GroupItem

data class SharedGroupsResponse(
    val total: Int,
    val groups: List<GroupItem>?,
)

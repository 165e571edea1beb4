/*
 * Wraps a list of group entries with a total count and a coach-mark value that may be null.
 */
package com.miretra.android.appdata.dto.response.group

import com.miretra.android.data.model.GroupListCoachMark

data class GroupListResponse(
        val total: Int,
        val list: List<GroupItem>,
        val groupsCoachmark: GroupListCoachMark?
)

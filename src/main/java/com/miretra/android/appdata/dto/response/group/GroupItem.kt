/*
 * Describes one group entry: its identity and content fields are fixed, while the activity count
 * and selection flags can change.
 */
package com.miretra.android.appdata.dto.response.group

data class GroupItem(
        val groupId: String,
        val name: String,
        val profileImageURL: String?,
        val updatedAt: Long,
        val message: String,
        val isMember: Boolean,
        var activityCount: Int,
        var isSelected: Boolean = false,
        var isViewItemCreateGroup: Boolean = false
)

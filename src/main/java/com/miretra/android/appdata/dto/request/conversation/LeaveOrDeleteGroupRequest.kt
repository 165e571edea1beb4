/*
 * Wraps one required group id, and equality compares that id alone.
 */
package com.miretra.android.appdata.dto.request.conversation

data class LeaveOrDeleteGroupRequest(
    val groupId: String
)

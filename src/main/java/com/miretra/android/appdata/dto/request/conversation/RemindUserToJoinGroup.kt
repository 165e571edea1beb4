/*
 * Pairs a group id with a recipient string, and both are required.
 */
package com.miretra.android.appdata.dto.request.conversation

data class RemindUserToJoinGroup(
    val groupId: String,
    val recipient: String
)

/*
 * Carries two required user ID strings, cometChatUserId and lwUserId, as an immutable value type.
 */
package com.miretra.android.longwalksdm.model

data class DmNotificationPayloadDto(
    val cometChatUserId: String,
    val lwUserId: String
)

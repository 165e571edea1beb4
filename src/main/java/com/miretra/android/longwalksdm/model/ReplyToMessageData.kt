/*
 * Links a required ReplyToUserInfo with the required text of the message being replied to.
 */
package com.miretra.android.longwalksdm.model

data class ReplyToMessageData(
    val replyToMsgUser: ReplyToUserInfo,
    val replyToMessage: String
)

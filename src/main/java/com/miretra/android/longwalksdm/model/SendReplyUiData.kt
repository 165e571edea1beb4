/*
 * Flat form of reply data: the user here is a plain String rather than a ReplyToUserInfo.
 */
package com.miretra.android.longwalksdm.model

data class SendReplyUiData(
    val replyToMessage: String,
    val replyToMsgUser: String
)

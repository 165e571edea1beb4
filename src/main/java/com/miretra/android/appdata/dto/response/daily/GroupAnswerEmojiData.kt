/*
 * Holds an emoji id, an Int count, a user id and a Long updatedAt.
 */
package com.miretra.android.appdata.dto.response.daily

data class GroupAnswerEmojiData(
   val emojiId:String,
   val count:Int,
   val userId:String,
   val updatedAt:Long
)

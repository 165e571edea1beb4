/*
 * Pairs a friend list with remindedCount, which is 0 unless given.
 */
package com.miretra.android.appdata.dto.response.remind

import com.miretra.android.lwcore.model.AnswerByWithRemindStatus

data class ToBeRemindedFriends(
    val friends: List<AnswerByWithRemindStatus>,
    val remindedCount: Int = 0,
)

/*
 * Describes one group activity entry: its id, type and subtype, display text with answers, a
 * timestamp and seen count, plus data linking the answer, content, group and answering user.
 */
package com.miretra.android.appdata.dto.activity

import com.miretra.android.appdata.dto.response.AnsweredBy
import com.miretra.android.data.model.home.Answers

data class GroupActivityModel(
    val activityId: String,
    val type: String,
    val subType: String,
    val display: Display,
    val timestamp: Long,
    val seen: Int,
    val data: Data
) {
    data class Display(
        val content: String,
        val answers: Answers
    )

    data class Data(
        val answerId: String,
        val contentId: String,
        val answerType: String,
        val groupId: String,
        val user: AnsweredBy
    )
}

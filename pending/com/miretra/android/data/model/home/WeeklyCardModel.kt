/*
 * Groups a weekly card with its answer's text, id, author, time, recipient text and answers, all
 * optional and mutable.
 */
package com.miretra.android.data.model.home

import com.miretra.android.lwcore.model.Answers

data class WeeklyCardModel(
    var answerText: String?=null,
    var answerId: String?=null,
    var answeredBy: AnsweredBy?=null,
    var answeredAt: String?=null,
    var weeklyCard: WeeklyCard?=null,
    var recipientText:String?=null,
    var answers: Answers?=null
)

/*
 * Holds one answer submission; every field is nullable and defaults to null, so any of them may be
 * left out.
 */
package com.miretra.android.data.model.sparkanswer

import com.miretra.android.data.model.home.Answers

data class AnswerPostRequest(
    val answeredAt: Long? = null,
    val answers: Answers? = null,
    val type: String? = null,
    val sparkId: String? = null
)

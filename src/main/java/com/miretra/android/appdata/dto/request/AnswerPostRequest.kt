/*
 * Carries an answer submission; every field defaults to null, so callers set only what applies.
 */
package com.miretra.android.appdata.dto.request

import com.miretra.android.data.model.home.Answers

data class AnswerPostRequest(
    val answeredAt: Long? = null,
    val answers: Answers? = null,
    val type: String? = null,
    val sparkId: String? = null,

)

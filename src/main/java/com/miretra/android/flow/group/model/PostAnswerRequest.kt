/*
 * Pairs a RandomQuestionTemplate with a feed id for posting an answer.
 */
package com.miretra.android.flow.group.model

data class PostAnswerRequest(
    val data: RandomQuestionTemplate,
    val feedId: String,
)

/*
 * Wraps one content string, used by the answer, question and random question models.
 */
package com.miretra.android.flow.group.model

data class RandomQuestionTemplate(
    val content: String,
)

/*
 * Holds a record id, question id, category and content template for one question.
 */
package com.miretra.android.flow.group.model

data class RandomQuestionResponse(
    val _id: String,
    val questionId: String,
    val category: String,
    val template: RandomQuestionTemplate,
)

/*
 * Pairs a question with a group id; the question id and template are both nullable.
 */
package com.miretra.android.flow.group.model

data class PostQuestionRequest(
    val question: Question,
    val groupId: String,
) {
    data class Question(
        val questionId: String?,
        val template: RandomQuestionTemplate?,
    )
}

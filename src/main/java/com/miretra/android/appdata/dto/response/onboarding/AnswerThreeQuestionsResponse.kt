/*
 * Wraps the three-questions payload; data stays null when the response carries none.
 */
package com.miretra.android.appdata.dto.response.onboarding

data class AnswerThreeQuestionsResponse(
    val data: AnswerThreeQuestionsData? = null
)

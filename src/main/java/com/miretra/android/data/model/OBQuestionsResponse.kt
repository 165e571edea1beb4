/*
 * Holds a question, two optional sub-strings, its answer options and a default message.
 */
package com.miretra.android.data.model

data class OBQuestionsResponse (
    val question: String? = "",
    val subString1: String? = "",
    val subString2: String? = "",
    val options: List<Option>,
    val defaultMessage: DefaultMessage
)

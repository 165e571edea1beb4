/*
 * Summary page: next and html default to empty, total to zero, and screenIds must be passed.
 */
package com.miretra.android.flow.conversations.model

data class ConversationSummaryResponse(
    val next : String? = "",
    val total : Int = 0,
    val html : String? = "",
    val screenIds : List<String>?
)

/*
 * Holds intro text and a quote with author; membersCount is stored separately from membersString
 * and nothing keeps them in step.
 */
package com.miretra.android.appdata.dto.response.conversation

data class GroupIntroResponse(
    val title: String,
    val subTitle:String,
    val quote: String,
    val author: String,
    val membersString: String,
    val membersCount: Int
)

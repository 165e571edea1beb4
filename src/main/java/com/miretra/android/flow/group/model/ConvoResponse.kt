/*
 * Wraps a list of conversation items in which every field may be null.
 */
package com.miretra.android.flow.group.model

data class ConvoResponse(
    val list: List<ConvoItem>
) {
    data class ConvoItem(
        val id: String?,
        val title: String?,
        val imageURL: String?,
        val level: String?,
        val prompts: String?,
        val ageGroup: String?
    )
}

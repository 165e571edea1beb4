/*
 * Category detail payload; both the title and the item list may be null.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoCategoryDetailResponse(
    val title: String?,
    val list: List<NewConvoDataItem>?

)

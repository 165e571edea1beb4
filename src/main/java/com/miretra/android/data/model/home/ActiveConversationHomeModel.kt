/*
 * Holds an optional title and a mutable, nullable active packs library response.
 */
package com.miretra.android.data.model.home

import com.miretra.android.flow.conversations.model.PacksLibraryActiveResponse

data class ActiveConversationHomeModel(
    val title: String? = null,
    var response: PacksLibraryActiveResponse? = null,
)

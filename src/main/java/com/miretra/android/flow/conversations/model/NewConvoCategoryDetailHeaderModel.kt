/*
 * Title and image URL shown in a category detail header.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoCategoryDetailHeaderModel(
    val title: String,
    val imageUrl: String
)

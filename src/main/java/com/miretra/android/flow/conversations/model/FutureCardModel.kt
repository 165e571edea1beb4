/*
 * Card text with a required, non-null title and description.
 */
package com.miretra.android.flow.conversations.model

data class FutureCardModel(
    val description : String,
    val title : String
)

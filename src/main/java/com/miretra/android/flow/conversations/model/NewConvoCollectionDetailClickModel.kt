/*
 * Click data for a collection item, marking whether it is a collection pack.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoCollectionDetailClickModel(
    val url: String,
    val title: String,
    val id: String,
    val isCollectionPack: Boolean
)

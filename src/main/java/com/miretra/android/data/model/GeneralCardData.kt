/*
 * Holds a card's content, creation time, title and description; content, type and canComment stay
 * mutable after construction.
 */
package com.miretra.android.data.model

data class GeneralCardData(var content: String,
                           val createdAt: Long,
                           val title: String,
                           val description: String,
                           var type: String? = null,
                           var canComment: Boolean = true,
                           val contentNonMedia: String?)

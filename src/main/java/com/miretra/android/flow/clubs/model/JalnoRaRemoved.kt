/*
 * Wraps a single post id as its only field.
 */
package com.miretra.android.flow.clubs.model

data class JalnoRaRemoved(
    val postId: String
)

/*
 * Immutable pair of author and quote text, both required and non-null.
 */
package com.miretra.android.data.model.conversations

data class Quote (

    val author: String,
    val quote: String

)

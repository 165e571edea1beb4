/*
 * Wraps a required Quote with an optional title that may be null.
 */
package com.miretra.android.data.model.conversations

data class TemplateQuoteModel(
        val quote: Quote,
    val title: String?

)

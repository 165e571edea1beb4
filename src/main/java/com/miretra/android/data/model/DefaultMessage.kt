/*
 * Three optional texts, each defaulting to empty rather than null.
 */
package com.miretra.android.data.model

data class DefaultMessage(
        val cta: String? = "",
        val details: String? = "",
        val title: String? = ""
)

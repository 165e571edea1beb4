/*
 * Immutable record of a done flag and its details text, both required.
 */
package com.miretra.android.data.model.conversations

data class Upcoming (

        val done: Boolean,
        val details: String

)

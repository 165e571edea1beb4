/*
 * Immutable title and subtitle pair; data class equality compares both strings.
 */
package com.miretra.android.data.model.conversations

data class PackRating (

        val title: String,
        val subTitle: String

)

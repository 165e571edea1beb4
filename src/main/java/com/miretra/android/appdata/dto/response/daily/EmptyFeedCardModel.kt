/*
 * Wraps one required message string, with data-class equality and copy.
 */
package com.miretra.android.appdata.dto.response.daily

data class EmptyFeedCardModel(
        val message: String
)

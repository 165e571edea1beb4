/*
 * Model pairing a quote card with its id, card id, type and timestamp.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.appdata.dto.response.home.SparkQuoteModel

data class SparkModelMyCard(
    val id: String,
    val cardId: String,
    val type: String,
    val timestamp: Long,
    val card: SparkQuoteModel
)

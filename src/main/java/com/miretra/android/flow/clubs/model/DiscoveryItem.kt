/*
 * Discovery entry with string type and card size and an untyped Gson JSON payload.
 */
package com.miretra.android.flow.clubs.model

import com.google.gson.JsonObject

data class DiscoveryItem(
    val type: String,
    val cardSize: String,
    val data: JsonObject?
)

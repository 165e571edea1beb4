package com.miretra.android.longwalksdm.data.dto

import app.analytics.events.ChatType

/**
 * Long-press event payload; nothing here ties userCount to the size of userId.
 */
data class LongPressEventData(
    val navigatedFrom: String,
    val type: ChatType,
    val userCount: Int,
    val userId: List<String>
)

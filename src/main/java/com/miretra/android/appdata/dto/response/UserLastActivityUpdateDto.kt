/*
 * Carries a single integer, priorityProcessing, for a last-activity update.
 */
package com.miretra.android.appdata.dto.response

data class UserLastActivityUpdateDto (
    val priorityProcessing: Int
)

/*
 * Describes one interest with its icon URL, display text, priority and the id of its parent
 * category.
 */
package com.miretra.android.lwcommonui.model

/**
 * Only the two flags are var and default to false, so they can change after creation, and changing
 * them changes equals and hashCode.
 */
data class UserInterestModel(
    val iconUrl: String,              // 1
    val id: Int,                      // 2
    val parentCategoryId: Int,        // 3
    val priority: Int,                // 4
    val text: String,                 // 5
    var isMutualInterest: Boolean = false,           // 6
    var isInterestSelected: Boolean = false,          // 7
)

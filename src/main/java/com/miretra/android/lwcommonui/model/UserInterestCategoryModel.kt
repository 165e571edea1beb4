/*
 * Holds one interest category: its id, display text and the UserInterestModel entries under it.
 */
package com.miretra.android.lwcommonui.model

data class UserInterestCategoryModel(
    val id: Int,
    val interest: List<UserInterestModel>,
    val text: String
)

/*
 * Holds a category's id, image URL and title as plain strings.
 */
package com.miretra.android.flow.clubs.model

data class CategoryInfoModel(
    val categoryId: String,
    val imageUrl: String,
    val title: String
)

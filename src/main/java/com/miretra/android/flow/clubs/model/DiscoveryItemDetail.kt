/*
 * Category detail with title and id, optional image and text, and two optional lists of club
 * entries.
 */
package com.miretra.android.flow.clubs.model

data class DiscoveryItemDetail(
    val title: String,
    val categoryId: String,
    val imageUrl: String?,
    val description: String?,
    val clubs: List<DiscoveryItemData>?,
    val data: List<DiscoveryItemData>?
)

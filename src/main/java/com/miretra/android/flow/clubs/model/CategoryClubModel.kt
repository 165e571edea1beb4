/*
 * Wraps an optional list of DiscoveryItemDetail entries for a club category.
 */
package com.miretra.android.flow.clubs.model

data class CategoryClubModel(
    val data: List<DiscoveryItemDetail>?
)

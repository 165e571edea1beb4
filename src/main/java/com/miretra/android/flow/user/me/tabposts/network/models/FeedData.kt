/*
 * Carries a feed item's title, description, image URL and optional Cta, all nullable.
 */
package com.miretra.android.flow.user.me.tabposts.network.models

data class FeedData(
    val title: String?,
    val description: String?,
    val imageURL: String?,
    val cta: Cta?
)

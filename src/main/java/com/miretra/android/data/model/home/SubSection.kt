package com.miretra.android.data.model.home

/**
 * A featured conversation's sub-section as its list row shows it: image, title and the parent section's title.
 */
data class SubSection(
    val title: String? = null,
    val parentTitle: String? = null,
    val imageURL: String? = null
)

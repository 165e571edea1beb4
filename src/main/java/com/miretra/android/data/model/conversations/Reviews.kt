/*
 * Bundles a PackRating, total, title and review list, plus a mutable collapsed flag that starts
 * false.
 */
package com.miretra.android.data.model.conversations

data class Reviews (

        val rating: PackRating,
        val total: Int,
        val title: String,
        val data: List<PackReview>,
        var isCollapsed: Boolean = false

)

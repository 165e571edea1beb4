/*
 * Pairs an untyped item list with two integer totals.
 */
package com.miretra.android.data.model.user.getUserDetail

data class PublicAnswers(
    val count: Int,
    val data: List<Any>,
    val total: Int
)

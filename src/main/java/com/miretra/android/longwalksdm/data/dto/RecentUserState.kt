/*
 * Pairs one user id with its state string; both fields are non-null.
 */
package com.miretra.android.longwalksdm.data.dto

data class RecentUserState(
    val userId: String,
    val state: String
)

/*
 * Pairs an optional type string with optional Data for ApiError.
 */
package com.miretra.android.longwalksnetwork.model

data class Info(
    val type: String?,
    val data: Data?
)

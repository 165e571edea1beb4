/*
 * Error fields, all non-null, unlike the nullable fields in ApiError.
 */
package com.miretra.android.longwalksnetwork.model

data class Error(
    val title: String,
    val message: String,
    val type: String,
    val code: String,
)

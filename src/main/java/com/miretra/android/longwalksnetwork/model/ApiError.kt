/*
 * Holds a server error with nullable fields; only httpCode stays mutable.
 */
package com.miretra.android.longwalksnetwork.model

data class ApiError(
    val title: String?,
    val message: String?,
    val info: Info?,
    val type: String?,
    val code: String?,
    var httpCode:Int?
)

/*
 * Describes an API failure with nullable fields; only httpCode can be reassigned.
 */
package com.miretra.android.appdata.dto.response.base

data class ApiError(
    val title: String?,
    val message: String?,
    val info: Info?,
    val type: String?,
    val code: String?,
    var httpCode: Int?
)

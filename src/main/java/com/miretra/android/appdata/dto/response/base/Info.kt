/*
 * Optional type and Data detail, nested inside ApiError's info field.
 */
package com.miretra.android.appdata.dto.response.base

data class Info(val type: String?, val data: Data?)

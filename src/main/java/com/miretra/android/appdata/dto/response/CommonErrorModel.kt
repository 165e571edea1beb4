/*
 * Top-level error with title, message, type, code and nested info, all declared non-null.
 */
package com.miretra.android.appdata.dto.response

data class CommonErrorModel(
 val title: String,
 val message: String,
 val info: CommonErrorInfoModel,
 val type: String,
 val code: String
)

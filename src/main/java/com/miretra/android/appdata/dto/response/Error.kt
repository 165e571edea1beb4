/*
 * Error details that Gson matches by property name, as none are annotated.
 */
package com.miretra.android.appdata.dto.response

data class Error(
    val title: String,
    val message: String,
    val type: String,
    val code: String
)

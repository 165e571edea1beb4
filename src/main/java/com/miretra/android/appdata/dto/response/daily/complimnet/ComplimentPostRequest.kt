/*
 * Immutable value holder of four plain strings: id, type, to and date.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

data class ComplimentPostRequest(
    val id: String,
    val type: String,
    val to: String,
    val date: String,
)

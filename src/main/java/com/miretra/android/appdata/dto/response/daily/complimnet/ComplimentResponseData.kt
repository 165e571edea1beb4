/*
 * Pairs one ComplimentResponse with an outer type string kept apart from the inner one.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

data class ComplimentResponseData(
    val data: ComplimentResponse, val type: String
)

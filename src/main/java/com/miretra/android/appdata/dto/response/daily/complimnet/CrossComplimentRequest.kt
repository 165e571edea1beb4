/*
 * Holds two strings, toRemove and date, with no format checks on either.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

data class CrossComplimentRequest(
    val toRemove: String, val date: String
)

/*
 * Wraps a single string feed identifier, with data-class equality and copy.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

data class ComplimentPostResponse(
    val feedId: String
)

/*
 * Wraps a single non-null message string.
 */
package com.miretra.android.appdata.dto.response

data class ComplimentedBy(
 val message: String,
)

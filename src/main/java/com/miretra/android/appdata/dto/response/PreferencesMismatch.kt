/*
 * Flags whether recommendations mismatch the user's preferences, with optional prompt text.
 */
package com.miretra.android.appdata.dto.response

data class PreferencesMismatch(
    val mismatched: Boolean = false,
    val title: String? = null,
    val btnText: String? = null
)

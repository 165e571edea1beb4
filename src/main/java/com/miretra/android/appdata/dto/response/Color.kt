/*
 * Background and title colors as hex strings, with defaults when arguments are omitted.
 */
package com.miretra.android.appdata.dto.response

data class Color(
 val bg: String = "#F8F5F2",
 val title: String = "#062540"
)

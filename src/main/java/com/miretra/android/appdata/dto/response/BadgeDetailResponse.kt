/*
 * Badge detail payload whose fields all default to null, so absent keys stay null.
 */
package com.miretra.android.appdata.dto.response

data class BadgeDetailResponse(
    var label: String? = null,
    var stepsRequired: Int? = null,
    var quote: Quote? = null,
    var description: String? = null,
    var icon: String? = null,
    var color: Color? = null
)

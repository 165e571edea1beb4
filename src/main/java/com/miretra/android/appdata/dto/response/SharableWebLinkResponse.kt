/*
 * Carries a shareable web URL together with the text to share alongside it.
 */
package com.miretra.android.appdata.dto.response

data class SharableWebLinkResponse(
    val sharableUrl: String,
    val shareText: String
)

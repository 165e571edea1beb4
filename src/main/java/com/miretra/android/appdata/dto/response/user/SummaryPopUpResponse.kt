/*
 * Holds a summary pop-up's title, description, optional data and week id, plus two call-to-action
 * types that share the same fields.
 */
package com.miretra.android.appdata.dto.response.user

data class SummaryPopUpResponse(
    val title: String,
    val description: String,
    val data: SummaryPopUpData?,
    val cta1: Cta1,
    val cta2: Cta2,
    val weekId: String?,
) {
    data class Cta1(
        val type: String,
        val label: String,
    )

    data class Cta2(
        val type: String,
        val label: String,
    )
}

/*
 * Holds the content of a profile invite card: two required integers, plus display strings that
 * default to empty when omitted.
 */
package com.miretra.android.appdata.dto.profile

data class AppProfileInviteCardDetailsModel(
    val card_validity: Int,
    val journal_count: Int,
    val title: String = "",
    val description: String = "",
    val cta1Label: String = "",
    val cta2Label: String = "",
    val bottomText: String = "",
    val imageURL: String = ""
) {
}

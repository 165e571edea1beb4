/*
 * Pairs a card type string with its parsed template and a selection flag.
 */
package com.miretra.android.appdata.dto.response

data class InviteTemplateType(
    var type: String,
    val templateType: Any,
    var isSelected: Boolean = false
)

/*
 * Groups a title and description with a call-to-action that carries only a label.
 */
package com.miretra.android.appdata.dto.response

data class MomentCoachMarkModel(
    val title: String,
    val description: String,
    val cta: Cta
) {
    data class Cta(
        val label: String
    )
}

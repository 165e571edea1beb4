/*
 * Coach mark title and description with an optional call-to-action whose type and label are
 * nullable.
 */
package com.miretra.android.data.model

data class GroupListCoachMark(
    val title: String = "",
    val description: String = "",
    val cta: Cta?
) {
    data class Cta(
        val type: String? = "",
        val label: String? = ""
    )
}

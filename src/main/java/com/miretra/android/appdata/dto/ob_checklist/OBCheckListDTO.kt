/*
 * Describes a checklist with its texts, task totals and a list of typed elements, all non-null and
 * with no defaults.
 */
package com.miretra.android.appdata.dto.ob_checklist

data class OBCheckListDTO(
    val obDetails: List<OBDataElement>,
    val ctaText: String,
    val showChecklist: String,
    val title: String,
    val subTitle: String,
    val totalTask: Int,
    val completedTask: Int
) {
    /**
     * Pairs a type string with its OBData payload.
     */
    data class OBDataElement(
        val type: String,
        val data: OBData
    )
    data class OBData(
        val title: String,
        val subTitle: String,
        val imageUrl: String,
        val isCompleted: Boolean
    )
}

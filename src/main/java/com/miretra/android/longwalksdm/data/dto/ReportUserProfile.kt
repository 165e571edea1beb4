/*
 * Carries a report's id and text, plus a nullable SubCategory of the same id/text shape.
 */
package com.miretra.android.longwalksdm.data.dto

data class ReportUserProfile(
    val id: String,
    val text: String,
    val sub: SubCategory?
)

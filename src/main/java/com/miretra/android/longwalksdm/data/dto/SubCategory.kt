/*
 * An id and text pair, nested as the nullable sub field of ReportUserProfile.
 */
package com.miretra.android.longwalksdm.data.dto

data class SubCategory(
    val id: String,
    val text: String
)

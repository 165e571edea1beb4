/*
 * Bundles a ReportUserProfile with feedback, to and type strings; actionThrough defaults to null.
 */
package com.miretra.android.longwalksdm.data.dto

data class ReportUserRequest(
    val report: ReportUserProfile,
    val userFeedback: String,
    val to: String,
    val type: String,
    val actionThrough: String? = null
)

/*
 * Wraps a single ReportUserResponseData value in the data field.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportUserResponse(
    val data: ReportUserResponseData
)

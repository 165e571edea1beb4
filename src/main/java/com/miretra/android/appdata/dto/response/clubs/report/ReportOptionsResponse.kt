/*
 * Wraps a flat list of top-level report options in one data field.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportOptionsResponse(
    val data: List<ReportOption>
)

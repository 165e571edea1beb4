/*
 * Wraps a single ReasonData value in the data field.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportReasonsResponse(val data: ReasonData)

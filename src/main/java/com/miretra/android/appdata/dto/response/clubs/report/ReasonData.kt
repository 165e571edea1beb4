/*
 * Couples one header with the list of report options used as categories.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReasonData(val header: ReportBottomSheetHeader, val category: List<ReportOption>)

/*
 * Groups a report sheet header with its top-level list of report options.
 */
package com.miretra.android.longwalksdm.domain.model

data class ReasonData(
    val header: ReportBottomSheetHeader, val category: List<ReportOption>
)

/*
 * Holds the title and subtitle text for a report bottom sheet.
 */
package com.miretra.android.longwalksdm.domain.model

data class ReportBottomSheetHeader(val title: String, val subTitle: String)

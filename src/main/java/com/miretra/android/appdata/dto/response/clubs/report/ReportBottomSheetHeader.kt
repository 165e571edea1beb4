/*
 * Holds a title and subtitle pair, used by ReasonData and ReportOption.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportBottomSheetHeader(val title: String, val subTitle: String)

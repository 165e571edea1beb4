/*
 * Recursive option node: subCategories nests child options, so leaves carry an empty list.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class ReportOption(
    val id: String,
    val text: String,
    val action: Int = -1,
    val header: ReportBottomSheetHeader? = null,
    val subCategories: List<ReportOption>
)

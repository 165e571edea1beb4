/*
 * Forms a tree, since each option may nest further options; action defaults to -1.
 */
package com.miretra.android.longwalksdm.domain.model

data class ReportOption(
    val id: String,
    val text: String,
    val action: Int = -1,
    val header: ReportBottomSheetHeader? = null,
    val subCategories: List<ReportOption>
)

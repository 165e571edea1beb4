/*
 * Wraps the report reason data carried in the response's data field.
 */
package com.miretra.android.longwalksdm.domain.model

data class ReportReasonsResponse(
    val data: ReasonData,
)

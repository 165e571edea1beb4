/*
 * Wraps the non-null ReportUserResponseData under a single data field.
 */
package com.miretra.android.longwalksdm.data.dto

data class ReportUserResponse(
    val data: ReportUserResponseData
)

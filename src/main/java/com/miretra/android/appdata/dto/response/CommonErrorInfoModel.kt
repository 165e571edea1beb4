/*
 * Pairs an error type string with its detail model, both required.
 */
package com.miretra.android.appdata.dto.response

data class CommonErrorInfoModel(
 val type: String,
 val data: CommonErrorDetailModel,
)

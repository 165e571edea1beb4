/*
 * Pairs an error type string with its CommonErrorDetailModel payload.
 */
package com.lw.longwalkslibrary.model

data class CommonErrorInfoModel(val type: String, val data: CommonErrorDetailModel)

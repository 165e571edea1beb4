/*
 * Top-level error with its text, type, restriction, code and info.
 */
package com.lw.longwalkslibrary.model

data class CommonErrorModel(
    val title: String,
    val message: String,
    val info: CommonErrorInfoModel,
    val type: String,
    val restrictionType: String,
    val code: String
)

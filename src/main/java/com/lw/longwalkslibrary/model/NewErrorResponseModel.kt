package com.lw.longwalkslibrary.model

/**
 * The whole error payload is read from the single key "error".
 */
data class NewErrorResponseModel(
    val error: CommonErrorModel
)

/*
 * Error reply that wraps one CommonErrorModel under the error key.
 */
package com.miretra.android.appdata.dto.response

data class NewErrorResponseModel(
    val error: CommonErrorModel
)

/*
 * Carries a single messageId string as a value-equality data class.
 */
package com.miretra.android.appdata.dto.response

data class GenerateOtpResponse(
    val messageId: String
)

/*
 * Request pairing a message id with the one-time password to verify.
 */
package com.miretra.android.appdata.dto.request

data class VerifyOtpRequest(
    val messageId: String,
    val otp: String
)

/*
 * Submits an OTP verification request through the shared network client and returns its sign-in
 * result; no checksum is added here.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.VerifyOtpRequest
import com.miretra.android.appdata.dto.response.SignInResultModel

@Suppress("RedundantSuspendModifier")
private suspend fun verifyOtpNetworkCall(verifyOtpRequest: VerifyOtpRequest): SignInResultModel {
    return NewNetworkManager.retrofit.verifyOtp(verifyOtpRequest)
}

/*
 * Signs an OTP resend request with a pair computed from the phone, app version, device id and
 * login hash, then sends it.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.ResendOtpRequest
import app.binding.AppSession
import app.binding.ChecksumUtils

@Suppress("RedundantSuspendModifier")
private suspend fun resendOtpNetworkCall(resendOtpRequest: ResendOtpRequest) {
    val countryCode = resendOtpRequest.phone.countryCode
    val loginCredentials = ChecksumUtils.createLoginCredentials(
        countryCode,
        AppSession.getAppVersionName(),
        AppSession.getAndroidId(),
        resendOtpRequest.phone.nationalNumber,
        resendOtpRequest.loginHash
    )
    val otpHash = loginCredentials.first
    // The second value must be set on the request before the call below, because that call sends
    // the request object itself.
    loginCredentials.second.let {
        resendOtpRequest.finalCheckSum = it
    }
    NewNetworkManager.retrofit.resendOtp(resendOtpRequest, AppSession.getAndroidId(), otpHash)
}

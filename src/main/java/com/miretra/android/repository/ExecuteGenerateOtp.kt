/*
 * Requests an OTP by first deriving a checksum pair from the phone's country code and national
 * number, the app version, the Android id and the request's login hash, then sending the request
 * with the Android id and checksum.
 */
package com.miretra.android.repository

import app.binding.AppUtils
import app.binding.LoginTokenGenerator
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.GenerateOtpRequest
import com.miretra.android.appdata.dto.response.GenerateOtpResponse

suspend fun executeGenerateOtp(generateOtpRequest: GenerateOtpRequest): GenerateOtpResponse {
    // The first value goes out with the request call, the second is stored on the request body
    val (checkSum, loginHash) = LoginTokenGenerator
        .createLoginCredentials(
            generateOtpRequest.phone.countryCode,
            AppUtils.getAppVersionName(),
            AppUtils.getAndroidId(),
            generateOtpRequest.phone.nationalNumber,
            generateOtpRequest.loginHash
        )
    // This changes the caller's request object and has to happen before the call so the value is
    // serialized into the body.
    generateOtpRequest.finalCheckSum = loginHash
    return NewNetworkManager.retrofit.generateOtp(generateOtpRequest, AppUtils.getAndroidId(), checkSum )}

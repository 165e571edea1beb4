/*
 * Sends the email sign-in request together with the device's Android id and returns the sign-in
 * result straight from the Retrofit service.
 */
package com.miretra.android.repository

import app.binding.AppUtils
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.EmailAuthRequest
import com.miretra.android.appdata.dto.response.SignInResultModel

suspend fun executeEmailAuthentication(emailAuthRequest: EmailAuthRequest): SignInResultModel {
    return NewNetworkManager.retrofit.authEmail(emailAuthRequest, AppUtils.getAndroidId())
}

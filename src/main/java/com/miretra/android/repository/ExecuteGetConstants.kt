/*
 * Loads app constants, forwarding the caching flag and adding the device's Android id to the
 * request.
 */
package com.miretra.android.repository

import app.binding.AppUtils
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.GetConstantsResponse

suspend fun executeGetConstants(isNeedToCache: Boolean): GetConstantsResponse {
    return NewNetworkManager.retrofit.getConstants(isNeedToCache, AppUtils.getAndroidId())
}

package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.GetEventsKeysResponse
import app.binding.AppUtils

/**
 * Repository function getEventKeys.
 */
suspend fun UserRepo.getEventKeys(): GetEventsKeysResponse =
    NewNetworkManager.retrofit.getEventKeys(AppUtils.getUserIdentifier())

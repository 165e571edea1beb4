package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.activity.GetNewActivityModel

/**
 * Repository function getNewUpdate.
 */
suspend fun UserRepo.getNewUpdate(id: String): GetNewActivityModel =
    NewNetworkManager.retrofit.getNewUpdate(id)

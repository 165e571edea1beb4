package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse

/**
 * Repository function getSummaryPopUp.
 */
suspend fun UserRepo.getSummaryPopUp(): SummaryPopUpResponse =
    NewNetworkManager.retrofit.getSummaryPopUp()

package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.onboarding.ObConstantResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult

/**
 * Repository function getOnboardingConstant.
 */
suspend fun UserRepo.getOnboardingConstant(): NetworkResult.Success<ObConstantResponse> =
    NetworkResult.Success(NewNetworkManager.retrofit.getOnboardingConstant())

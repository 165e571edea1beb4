/*
 * Forwards the ReferralsJoined body unchanged to the shared Retrofit service and returns its
 * result.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.ReferralsJoined

suspend fun referralJoined(referralsJoined: ReferralsJoined) =
  NewNetworkManager.retrofit.referralJoined(referralsJoined)

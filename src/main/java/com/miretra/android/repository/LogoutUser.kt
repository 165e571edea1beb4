/*
 * Sends a SignOutRequest body through the shared Retrofit service's logoutUser call.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.SignOutRequest

suspend fun logoutUser(id: SignOutRequest) =
  NewNetworkManager.retrofit.logoutUser(id)

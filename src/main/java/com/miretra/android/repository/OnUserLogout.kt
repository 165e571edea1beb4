/*
 * Posts a SignOutRequest through onUserLogout, a separate service call from logoutUser.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.SignOutRequest

suspend fun onUserLogout(id: SignOutRequest) =
  NewNetworkManager.retrofit.onUserLogout(id)

/*
 * Takes the same SignUpRequest type but calls the service's getUserRegister instead.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.SignUpRequest

suspend fun registerUser(singUpRequest: SignUpRequest) =
  NewNetworkManager.retrofit.getUserRegister(singUpRequest)

/*
 * Hands a SignUpRequest to the service's registerGmailUser call and returns its result unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.SignUpRequest

suspend fun registerGmailUser(singUpRequest: SignUpRequest) =
  NewNetworkManager.retrofit.registerGmailUser(singUpRequest)

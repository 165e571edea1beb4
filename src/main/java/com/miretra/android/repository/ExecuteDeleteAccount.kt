/*
 * Sends the delete-account request through the shared Retrofit service and returns the server's
 * response as it comes, adding nothing to the call.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.DeleteAccountRequest
import com.miretra.android.appdata.dto.response.user.DeleteAccountResponse

suspend fun executeDeleteAccount(request: DeleteAccountRequest): DeleteAccountResponse {
    return NewNetworkManager.retrofit.deleteAccount(request)
}

/*
 * Asks the Retrofit service to delete one answer, pairing the given answer id with the current
 * user's id from AppUtils.
 */
package com.miretra.android.repository

import app.binding.AppUtils
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.longwalksnetwork.model.BaseResponse

suspend fun executeDeleteAnswer(answerId: String): BaseResponse {
    return NewNetworkManager.retrofit.deleteAnswer(
        AppUtils.getUserId(),
        answerId
    )
}

/*
 * Fetches the weekly post summary for the given date and user id, passing both unchanged to
 * Retrofit.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse

suspend fun executeGetAllWeekPost(date: String, otherUserId: String): WeeklySummaryResponse {
    return NewNetworkManager.retrofit.getAllWeekPost(date, otherUserId)
}

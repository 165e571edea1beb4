/*
 * Fetches previous-week header data and a previous daily feed through NewNetworkManager.retrofit,
 * with each call made inside runOnIo. Errors never reach the caller: any Throwable is handed to
 * onError and the method returns null.
 */
package com.miretra.android.repository.previousPath

import app.binding.runOnIo
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.PreviousWeekResponse

class PreviousPathRepo {

    suspend inline fun getDatesResponse(
        fetchDayData: Boolean,
        next: String?,
        crossinline onError: (Throwable) -> Unit
    ): PreviousWeekResponse? {
        return try {
            runOnIo {
                NewNetworkManager.retrofit.getPreviousWeeklyHeader(
                    fetchDayData,
                    next = next,
                )
            }
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, so a cancelled caller still
            // has onError invoked and gets null back.
            onError(e)
            null
        }
    }

    suspend inline fun getPreviousFeedResponse(
        sparkId: String?,
        userId: String?,
        isForced: Boolean,
        crossinline onError: (Throwable) -> Unit
    ): DailyFeedResponse? {
        return try {
            runOnIo {
                // userId is passed before sparkId, the reverse of this method's parameter order,
                // and the third argument is always true.
                NewNetworkManager.retrofit.getPreviousFeedResponse(
                    userId,
                    sparkId,
                    true,
                    isForced
                )
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }
}

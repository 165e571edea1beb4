/*
 * Fetches post detail for an answer id and activity id pair, returning the Retrofit service's
 * PostDetailResponse unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.PostDetailResponse

suspend fun DailyContentRepo.getJalnoRaDetailData(answerId:String,activityId:String): PostDetailResponse = NewNetworkManager.retrofit.getJalnoRaDetailData(answerId,activityId)

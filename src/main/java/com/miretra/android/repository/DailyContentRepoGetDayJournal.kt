/*
 * Loads the FeedData journal for one day id straight from the shared Retrofit service.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.lwcore.model.FeedData

suspend fun DailyContentRepo.getDayJournal(dayId:String): FeedData = NewNetworkManager.retrofit.getDayJournal(dayId)
